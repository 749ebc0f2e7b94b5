/*
 * Shows pages from a BaseListAdapter in a ViewPager2 it creates itself, with a row of indicator
 * dots laid over the bottom centre. Before adapter positions reach the indicators or the page
 * listener, the adapter turns them into real page positions. Turning is driven by one Runnable on
 * a main-thread Handler. scheduleTurn clears any pending turn and posts a new one only while
 * autoPlay and infinite are on, there are at least two pages and the view is attached, and each
 * turn reposts itself. Page transformers are rebuilt as one composite whenever the scale, gap or
 * extra transformer changes.
 */
package com.dravator.carousel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.core.R;

import java.util.List;

import carousel.BannerHolder;
import carousel.BaseListAdapter;
import carousel.ScalePageTransformer;
import carousel.ViewPagerHelper;

/**
 * A carousel of pages on a ViewPager2 (id viewPager2_carousel) with a row of indicator dots. With
 * infinite on, the pages loop and turn by themselves every play duration; sizes are in dp.
 */
public class CarouselView2<E> extends FrameLayout {

    /**
     * Created in the constructor with a fixed id. The margin setters cast its layout params to
     * this FrameLayout's, which holds because it is added with them.
     */
    protected final ViewPager2 viewPager2;
    protected final LinearLayout indicatorLayout;
    /**
     * One instance for the view's life, so setScale changes the transformer that every rebuilt
     * composite reuses.
     */
    protected final ScalePageTransformer scaleTransformer = new ScalePageTransformer();
    protected ViewPager2.PageTransformer extraTransformer;
    protected BaseListAdapter<E> adapter;
    protected OnItemClickListener<E> itemClickListener;
    protected OnPageChangeListener pageChangeListener;
    /**
     * Read by turnTask, scheduleTurn and every place that sets the adapter's loop; false until
     * setInfinite is called.
     */
    protected boolean infinite;
    protected boolean autoPlay = true;
    /**
     * Delay in milliseconds before each turn.
     */
    protected int playDuration = 5000;
    protected int itemIntervalPx;
    /**
     * The visibility asked for by setIndicatorsVisibility; updateIndicators applies it only when
     * there are two or more pages.
     */
    protected int indicatorsVisibility = VISIBLE;
    /**
     * Zero means no resource, and indicatorDrawable then draws a plain dot.
     */
    protected int indicatorNormalRes;
    protected int indicatorSelectedRes;
    /**
     * Null leaves the indicator images untinted.
     */
    protected Integer indicatorNormalColor;
    protected Integer indicatorSelectedColor;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Moves one adapter position forward with animation and reposts itself. It checks the same
     * conditions as scheduleTurn apart from attachment, so turning off autoPlay or infinite, or
     * dropping below two pages, ends the chain at its next run.
     */
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (autoPlay && infinite && getRealCount() > 1) {
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1, true);
                // When the animated scroll settles, the IDLE state calls scheduleTurn, which
                // replaces this post, so the wait is counted from the end of the scroll.
                handler.postDelayed(this, playDuration);
            }
        }
    };

    public CarouselView2(@NonNull Context context) {
        this(context, null);
    }

    public CarouselView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        viewPager2 = new ViewPager2(context);
        viewPager2.setId(R.id.viewPager2_carousel);
        addView(viewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Lifts the dots 8dp off the carousel's bottom edge.
        indicatorParams.bottomMargin = dp(8);
        addView(indicatorLayout, indicatorParams);
        // The listener gets positions already mapped by the adapter, not ViewPager2's raw adapter
        // positions.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(realPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicators(realPosition(position));
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(realPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A drag holds the turning; it starts over from the page the drag ends on.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    handler.removeCallbacks(turnTask);
                } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    scheduleTurn();
                }
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        // Applied once with the defaults: no gap, the scale transformer as built and no extra
        // transformer.
        applyTransformers();
    }

    /** Pages of the given holder filled from data. */
    public void setPages(BannerHolder<E> holder, List<E> data) {
        // attach then applies infinite again and moves to the first real page.
        attach(new BaseListAdapter<>(holder, data, infinite));
    }

    /** The same as setPages(holder, data). */
    public void setData(BannerHolder<E> holder, List<E> data) {
        setPages(holder, data);
    }

    /** Hands new pages to the adapter, which is attached the first time. */
    public void bindAdapter(BaseListAdapter<E> adapter, List<E> data) {
        // data is set before either branch, so a new adapter is attached already holding it and
        // the attached one only needs notifying.
        adapter.data = data;
        // Compared by identity: passing the attached adapter again refreshes it and returns to the
        // first page without calling setAdapter.
        if (this.adapter != adapter) {
            attach(adapter);
        } else {
            adapter.setLoop(infinite);
            adapter.notifyDataSetChanged();
            resetPosition(0);
        }
    }

    /**
     * Stores the adapter before setAdapter so realPosition and getRealCount see it in the
     * callbacks that follow. A click listener set earlier is passed on here, since
     * setOnItemClickListener only reaches an adapter already attached.
     */
    protected void attach(BaseListAdapter<E> adapter) {
        this.adapter = adapter;
        adapter.setLoop(infinite);
        if (itemClickListener != null) {
            adapter.setOnItemClickListener(itemClickListener);
        }
        viewPager2.setAdapter(adapter);
        resetPosition(0);
    }

    /** Loops the pages and lets them turn by themselves. */
    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
        if (adapter != null && adapter.isLoop() != infinite) {
            // The real page is read before the loop changes, because the adapter positions change
            // with it. resetPosition then puts the view back on the same page; for example, on
            // real page 2 with looping turned on, the new item is getStartPosition() + 2.
            int current = realPosition(viewPager2.getCurrentItem());
            adapter.setLoop(infinite);
            adapter.notifyDataSetChanged();
            resetPosition(current);
        } else {
            // Positions stay as they are, but turning may start or stop with the new flag.
            scheduleTurn();
        }
    }

    protected void resetPosition(int realPosition) {
        // Without looping, adapter and real positions are taken to be equal, starting at 0.
        int start = adapter != null && adapter.isLoop() ? adapter.getStartPosition() : 0;
        // Not animated, so a jump to a far looped position is not shown as a long scroll.
        viewPager2.setCurrentItem(start + realPosition, false);
        updateIndicators(realPosition);
        scheduleTurn();
    }

    /**
     * Has no visible effect while infinite is off, since turning needs looping.
     */
    public void startTurning() {
        autoPlay = true;
        scheduleTurn();
    }

    protected void scheduleTurn() {
        // Removing first keeps at most one pending turn, however often this runs.
        handler.removeCallbacks(turnTask);
        // A detached view schedules nothing; onAttachedToWindow calls this again.
        if (autoPlay && infinite && getRealCount() > 1 && isAttachedToWindow()) {
            handler.postDelayed(turnTask, playDuration);
        }
    }

    protected void stopTurning() {
        autoPlay = false;
        handler.removeCallbacks(turnTask);
    }

    /** Milliseconds each page shows while the pages turn. */
    public void setPlayDuration(int playDuration) {
        // The pending turn is replaced, so the new duration counts from now.
        this.playDuration = playDuration;
        scheduleTurn();
    }

    /** Milliseconds the move to the next page takes. */
    public void setScrollDuration(int duration) {
        ViewPagerHelper.setViewPager2ScrollDuration(viewPager2, duration);
    }

    public void setOnItemClickListener(OnItemClickListener<E> listener) {
        this.itemClickListener = listener;
        if (adapter != null) {
            adapter.setOnItemClickListener(listener);
        }
    }

    /** The size of the pages beside the current one; 1 keeps them full size. */
    public void setScale(float scale) {
        scaleTransformer.setMinScale(scale);
        applyTransformers();
    }

    /** The gap between pages, in dp. */
    public void setItemInterval(float intervalDp) {
        // Converted once here; for example, 10dp at density 3.0 becomes 30px.
        itemIntervalPx = dp(intervalDp);
        applyTransformers();
    }

    protected void applyTransformers() {
        // A new composite each time, applied in the order gap, scale, extra.
        CompositePageTransformer transformer = new CompositePageTransformer();
        // A zero or negative gap adds no MarginPageTransformer.
        if (itemIntervalPx > 0) {
            transformer.addTransformer(new MarginPageTransformer(itemIntervalPx));
        }
        transformer.addTransformer(scaleTransformer);
        if (extraTransformer != null) {
            transformer.addTransformer(extraTransformer);
        }
        viewPager2.setPageTransformer(transformer);
    }

    /** Insets the pages from the carousel's sides, in dp, so that the neighbours show. */
    protected void setPagesInset(float marginDp) {
        // ViewPager2's first child is its internal RecyclerView. Padding it with clipToPadding off
        // lets the neighbouring pages draw inside the padding.
        View child = viewPager2.getChildAt(0);
        if (child instanceof RecyclerView) {
            int px = dp(marginDp);
            child.setPadding(px, child.getPaddingTop(), px, child.getPaddingBottom());
            ((RecyclerView) child).setClipToPadding(false);
        }
        // Keeps one page on each side laid out, so the inset neighbours are there to be seen.
        viewPager2.setOffscreenPageLimit(1);
    }

    /**
     * The params are changed in place, which does not lay the view out again by itself, hence
     * requestLayout; the same holds for the other margin and gravity setters.
     */
    public void setCarouselTopMargin(int marginDp) {
        ((LayoutParams) viewPager2.getLayoutParams()).topMargin = dp(marginDp);
        viewPager2.requestLayout();
    }

    public void setCarouselBottomMargin(int marginDp) {
        ((LayoutParams) viewPager2.getLayoutParams()).bottomMargin = dp(marginDp);
        viewPager2.requestLayout();
    }

    /**
     * The value is also kept so updateIndicators can restore it after hiding the row for a single
     * page.
     */
    public void setIndicatorsVisibility(int visibility) {
        this.indicatorsVisibility = visibility;
        indicatorLayout.setVisibility(visibility);
    }

    public void setIndicatorsRightMargin(int marginDp) {
        ((LayoutParams) indicatorLayout.getLayoutParams()).rightMargin = dp(marginDp);
        indicatorLayout.requestLayout();
    }

    public void setIndicatorsBottomMargin(int marginDp) {
        ((LayoutParams) indicatorLayout.getLayoutParams()).bottomMargin = dp(marginDp);
        indicatorLayout.requestLayout();
    }

    public void setIndicatorsGravity(int gravity) {
        ((LayoutParams) indicatorLayout.getLayoutParams()).gravity = gravity;
        indicatorLayout.requestLayout();
    }

    /** The indicator images of the other pages and of the current one. */
    public void setIndicatorIcons(int normalRes, int selectedRes) {
        indicatorNormalRes = normalRes;
        indicatorSelectedRes = selectedRes;
        // Redraws the dots at once for the current real page.
        updateIndicators(realPosition(viewPager2.getCurrentItem()));
    }

    public void setIndicatorDrawables(int normalRes, int selectedRes) {
        setIndicatorIcons(normalRes, selectedRes);
    }

    /** The colours of the indicators of the other pages and of the current one. */
    public void setIndicatorColors(int normalColor, int selectedColor) {
        indicatorNormalColor = normalColor;
        indicatorSelectedColor = selectedColor;
        updateIndicators(realPosition(viewPager2.getCurrentItem()));
    }

    /**
     * The dots are rebuilt only when the page count differs from the number of children, but every
     * call sets each dot's image. For example, with three pages and selected 1, dots 0 and 2 get
     * the normal drawable and dot 1 the selected one.
     */
    protected void updateIndicators(int selected) {
        int count = getRealCount();
        if (indicatorLayout.getChildCount() != count) {
            indicatorLayout.removeAllViews();
            for (int i = 0; i < count; i++) {
                ImageView dot = new ImageView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = dp(3);
                params.rightMargin = dp(3);
                indicatorLayout.addView(dot, params);
            }
        }
        // A selected value outside 0 to count-1 leaves every dot normal.
        for (int i = 0; i < count; i++) {
            ((ImageView) indicatorLayout.getChildAt(i)).setImageDrawable(indicatorDrawable(i == selected));
        }
        // One page needs no indicator.
        indicatorLayout.setVisibility(count > 1 ? indicatorsVisibility : GONE);
    }

    /**
     * A zero or unresolved resource falls back to a 6dp oval: fully opaque white when selected,
     * half-transparent white otherwise.
     */
    private Drawable indicatorDrawable(boolean selected) {
        int res = selected ? indicatorSelectedRes : indicatorNormalRes;
        Integer color = selected ? indicatorSelectedColor : indicatorNormalColor;
        Drawable drawable = res != 0 ? ContextCompat.getDrawable(getContext(), res) : null;
        if (drawable == null) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setSize(dp(6), dp(6));
            dot.setColor(selected ? 0xFFFFFFFF : 0x80FFFFFF);
            drawable = dot;
        }
        if (color != null) {
            // mutate keeps the tint from reaching other drawables loaded from the same resource.
            drawable = drawable.mutate();
            drawable.setTint(color);
        }
        return drawable;
    }

    /**
     * 0 with no adapter, which keeps the turning off and the indicators hidden.
     */
    protected int getRealCount() {
        return adapter == null ? 0 : adapter.getRealItemCount();
    }

    /**
     * With no adapter, the position passes through unchanged.
     */
    protected int realPosition(int position) {
        return adapter == null ? position : adapter.getRealPosition(position);
    }

    /**
     * The cast truncates; for example, 3dp at density 1.5 is 4.5px and becomes 4.
     */
    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleTurn();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing before detaching keeps a posted turn from running while the view is off screen;
        // attaching again reschedules it.
        handler.removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }
}
