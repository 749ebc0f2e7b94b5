/*
 * Shows a list of CarouselData items in a CarouselView3 whose layout, adapter and indicator are
 * chosen by a style number. setDataWithStyle builds a new carousel only when the style changes or
 * none exists yet; otherwise it swaps the data into the current adapter. PageChangeListener
 * converts pager positions to real data positions and calls selectPage, which updates the number
 * indicator or the style-6 title. When a scroll settles, playVideoAt puts a CoverVideoPlayer into
 * the current page if the item has a video and no audio, other video or TTS is playing. The
 * player's state listener stretches or restores the auto-play interval, and releaseVideo tears
 * down the previous player before each page change.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.TtsManager;
import com.dravator.basic.core.widget.media.CoverVideoPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.carousel.CarouselView3;
import com.dravator.carousel.OnItemClickListener;

import click.guard.ColorUtils2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import adapters.CarouselPageTransformer;
import adapters.ImageCarouselAdapter;
import adapters.Style100CarouselAdapter;
import adapters.Style1CarouselAdapter;
import adapters.Style2CarouselAdapter;
import adapters.Style7CarouselAdapter;

import carousel.SingleLayoutAdapter;

import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;

import advert.EditionChecks;

import audioplayer.AudioPlayerManager;

public class CommonCarouselView<T extends CarouselData> extends FrameLayout implements OnItemClickListener<T> {
    /**
     * Replaced when the style changes; most methods skip their work while it is null.
     */
    public CarouselView3 carouselView;
    public FrameLayout carouselContainer;
    public RelativeLayout titleStyleSixLayout;
    public View titleBg;
    public TextView titleView;
    public TextView indexView;
    public FrameLayout floatContainer;
    /**
     * Optional outside listener that receives real data positions, not the looping adapter
     * positions.
     */
    public ViewPager2.OnPageChangeCallback pageCallback;
    /**
     * -1 matches no style, so together with a null carouselView it forces the first
     * setDataWithStyle call to build a carousel.
     */
    public int style = -1;
    /**
     * Indexed by real positions from adapter.getRealPosition; selectPage and playVideoAt read it.
     */
    public List<T> dataList;
    public BottomTitleNumIndicator indicator;
    public SingleLayoutAdapter<T> adapter;
    /**
     * releaseVideo detaches this player from its page, but the field keeps pointing at the last
     * instance.
     */
    public CoverVideoPlayer videoPlayer;

    /**
     * Registered once per built carousel, and it converts adapter positions to real positions
     * before anything else sees them.
     */
    public class PageChangeListener extends ViewPager2.OnPageChangeCallback {

        /**
         * The last selected real position, handed to handleScrollState so that an idle scroll
         * plays the video of the selected page.
         */
        public int currentPosition = 0;

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            // Runs before the outside callback, so video handling on idle happens first.
            handleScrollState(state, currentPosition);
            if (pageCallback != null) {
                pageCallback.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            if (pageCallback != null) {
                // Only the position is converted; the offsets still describe the raw pager.
                pageCallback.onPageScrolled(adapter.getRealPosition(position), positionOffset, positionOffsetPixels);
            }

        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            position = adapter.getRealPosition(position);
            currentPosition = position;
            selectPage(position);
        }
    }

    /**
     * Each page change first stops the previous page's video. If it was playing, the 5000 ms
     * auto-play interval is restored, and then the player is released.
     */
    public final void selectPage(int position) {
        if (carouselView == null) {
            return;
        }
        if (videoPlayer != null && videoPlayer.isInPlayingState()) {
            pauseAutoPlay();
        }

        releaseVideo();

        if (style == CarouselStyle.STYLE_1) {
            // Style 1 shows the page number, so real position 2 shows 03.
            indicator.setPosition(position);
        } else if (style == CarouselStyle.STYLE_6) {
            // Style 6 hides the title strip when the item asks not to show its title. It then sets
            // the title and an index built from position + 1 and the list size, for example 3 and
            // 5.
            titleBg.setVisibility(dataList.get(position).isNotShowCarouseTitle() ? GONE : VISIBLE);
            titleView.setVisibility(dataList.get(position).isNotShowCarouseTitle() ? GONE : VISIBLE);
            titleView.setText(dataList.get(position).getCarouselTitle());
            indexView.setText(getContext().getString(R.string.carousel_six_index, position + 1, dataList.size()));
        }
        if (pageCallback != null) {
            pageCallback.onPageSelected(position);
        }
    }

    /**
     * Source-only marker for int style parameters, holding the accepted values 1 to 8 and 100.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CarouselStyle {
        int STYLE_1 = 1;
        int STYLE_2 = 2;
        int STYLE_3 = 3;
        int STYLE_4 = 4;
        int STYLE_5 = 5;
        int STYLE_6 = 6;
        int STYLE_7 = 7;
        int STYLE_8 = 8;
        int STYLE_100 = 100;
    }


    public CommonCarouselView(@NonNull Context context) {
        this(context, null);
    }

    public CommonCarouselView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonCarouselView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        // The indicator, style-6 title views and float overlay come from this layout and are kept
        // across styles; only the carousel inside carouselContainer is replaced.
        inflate(context, R.layout.layout_news_header_carousel, this);
        carouselContainer = findViewById(R.id.carouselContainer);
        indicator = findViewById(R.id.bottom_title_num_indicator);
        titleStyleSixLayout = findViewById(R.id.rlTitleStyleSix);
        titleBg = findViewById(R.id.vTitleStyleSixBg);
        titleView = findViewById(R.id.tvTitleStyleSix);
        indexView = findViewById(R.id.tvIndexStyleSix);
        floatContainer = findViewById(R.id.carousel_float);
    }

    public void setData(Context context, List<T> data, @CarouselStyle int style) {
        setDataWithStyle(context, data, style, 0);
    }

    /**
     * indicatorColor is used only by styles 1, 5 and 7; setData passes 0, which as a color int is
     * fully transparent.
     */
    public void setDataWithStyle(Context context, List<T> data, @CarouselStyle int style, int indicatorColor) {
        // Null or empty data hides the whole view but keeps the previous carousel, style and data
        // list.
        if (data == null || data.isEmpty()) {
            this.setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this.dataList = data;
        // Values the switch does not list are treated as STYLE_1, the style its default branch builds.
        if ((style < CarouselStyle.STYLE_1 || style > CarouselStyle.STYLE_8) && style != CarouselStyle.STYLE_100) {
            style = CarouselStyle.STYLE_1;
        }
        // A new carousel is built only for a changed style or on first use; the same style just
        // swaps the data into the existing adapter below.
        if (this.style != style || carouselView == null) {
            this.style = style;
            if (carouselView != null) {
                // The old carousel is stopped and removed first, so the findViewById after each
                // inflate cannot return it. The style-6 title and number indicator are hidden so
                // that only a style that uses them shows them again.
                carouselView.stopAutoPlay();
                carouselContainer.removeView(carouselView);
                titleStyleSixLayout.setVisibility(GONE);
                indicator.setVisibility(GONE);
            }
            switch (style) {
                case CarouselStyle.STYLE_100:
                    // Inflating with carouselContainer as root attaches the layout and returns the
                    // container, so findViewById finds the new carousel inside it.
                    carouselView = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel100, carouselContainer).findViewById(R.id.carousel);
                    adapter = new Style100CarouselAdapter<>(data);
                    carouselView.setPages(adapter);
                    carouselView.setIndicatorsVisibility(View.GONE);
                    findViewById(R.id.carousel_container).setBackgroundColor(Color.TRANSPARENT);
                    break;
                case CarouselStyle.STYLE_2:
                    carouselView = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel2, carouselContainer).findViewById(R.id.carousel);
                    adapter = new Style2CarouselAdapter<>(data);
                    carouselView.setPages(adapter);
                    carouselView.setIndicatorsVisibility(data.size() > 1 ? VISIBLE : GONE);
                    break;
                case CarouselStyle.STYLE_3:
                    carouselView = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel3, carouselContainer).findViewById(R.id.carousel);
                    // List style 2 sets 12 as both the margin and the item interval, zero carousel
                    // margins, an 8 indicator margin, a transparent background and the corner item
                    // layout.
                    if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
                        carouselView.setMarginToParent(12.0F);
                        carouselView.setItemInterval(12f);
                        carouselView.setCarouselTopMargin(0);
                        carouselView.setCarouselBottomMargin(0);
                        carouselView.setIndicatorsBottomMargin(8);
                        findViewById(R.id.carousel_container).setBackgroundColor(Color.TRANSPARENT);
                        adapter = new ImageCarouselAdapter<>(R.layout.layout_carousel_corner_16_9, data);
                    } else {
                        adapter = new ImageCarouselAdapter<>(data);
                    }
                    carouselView.setPages(adapter);
                    carouselView.setIndicatorsVisibility(data.size() > 1 ? VISIBLE : GONE);
                    break;
                case CarouselStyle.STYLE_4:
                    carouselView = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel4, carouselContainer).findViewById(R.id.carousel);
                    adapter = new ImageCarouselAdapter<>(data);
                    carouselView.setPages(adapter);
                    // Indicators show only in the custom style with more than one item; the same
                    // check also switches the item style and clears the background.
                    carouselView.setIndicatorsVisibility(EditionChecks.isCustomStyle() && data.size() > 1 ? VISIBLE : GONE);
                    if (EditionChecks.isCustomStyle()) {
                        ((ImageCarouselAdapter) adapter).setItemStyle(1);
                        findViewById(R.id.carousel_container).setBackgroundColor(Color.TRANSPARENT);
                    }
                    break;
                case CarouselStyle.STYLE_5:
                    carouselView = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel5, carouselContainer).findViewById(R.id.carousel);
                    adapter = new ImageCarouselAdapter<>(data);
                    carouselView.setPages(adapter);
                    carouselView.setPageTransformers(new CarouselPageTransformer());
                    // Unselected dots use a fixed gray, and the selected dot uses the caller's
                    // color.
                    carouselView.setIndicatorColors(Color.parseColor("#A8A8A8"), indicatorColor);
                    carouselView.setIndicatorsVisibility(data.size() > 1 ? VISIBLE : GONE);
                    break;
                case CarouselStyle.STYLE_6:
                    // The title strip is filled from the first item right away, and selectPage
                    // keeps it in step afterwards.
                    titleStyleSixLayout.setVisibility(VISIBLE);
                    titleView.setText(data.get(0).getCarouselTitle());
                    indexView.setText(context.getString(R.string.carousel_six_index, 1, data.size()));
                    carouselView = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel6, carouselContainer).findViewById(R.id.carousel);
                    adapter = new Style2CarouselAdapter<>(data, false);
                    carouselView.setPages(adapter);
                    carouselView.setIndicatorsVisibility(View.GONE);
                    break;
                case CarouselStyle.STYLE_7:
                    carouselView = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel7, carouselContainer).findViewById(R.id.carousel);
                    adapter = new Style7CarouselAdapter<>(data);
                    carouselView.setPages(adapter);
                    // Unselected dots use indicatorColor at 40% opacity, computed by withAlpha.
                    carouselView.setIndicatorColors(withAlpha(0.4f, indicatorColor), indicatorColor);
                    carouselView.setIndicatorsVisibility(data.size() > 1 ? VISIBLE : GONE);
                    break;
                case CarouselStyle.STYLE_8:
                    carouselView = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel8, carouselContainer).findViewById(R.id.carousel);
                    adapter = new ImageCarouselAdapter<>(data);
                    ((ImageCarouselAdapter) adapter).setItemStyle(1);
                    carouselView.setPages(adapter);
                    carouselView.setIndicatorsVisibility(data.size() > 1 ? VISIBLE : GONE);
                    break;
                default:
                case CarouselStyle.STYLE_1:
                    carouselView = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel1, carouselContainer).findViewById(R.id.carousel);
                    adapter = new Style1CarouselAdapter<>(data);
                    carouselView.setPages(adapter);
                    carouselView.setIndicatorsVisibility(View.GONE);
                    // The number indicator is registered as the fake drag view and is given every
                    // item's title.
                    carouselView.setFakeDragView(indicator);
                    indicator.setVisibility(VISIBLE);
                    List<String> list1 = new ArrayList<>();
                    for (T t : data) {
                        list1.add(t.getCarouselTitle());
                    }
                    indicator.setIndicatorColor(indicatorColor);
                    indicator.setDataList(list1);
                    break;

            }
            // Click and page listeners are attached only when a carousel is built, so reusing a
            // style never registers a second PageChangeListener.
            adapter.setOnItemClickListener(this);
            carouselView.registerOnPageChangeCallback(new PageChangeListener());
            ViewPager2 viewPager2 = carouselView.findViewById(R.id.viewPager2_carousel);
            // Child 0 of a ViewPager2 is its internal RecyclerView; this stops it from taking part
            // in nested scrolling with its parents.
            viewPager2.getChildAt(0).setNestedScrollingEnabled(false);
        } else {
            // Same style: the adapter gets the new list and is set again. Only style 1 refreshes
            // its titles here, since the posted selectPage(0) below redraws the style-6 title.
            adapter.setData(data);
            carouselView.setPages(adapter);
            if (this.style == CarouselStyle.STYLE_1) {
                List<String> titles = new ArrayList<>();
                for (T t : data) {
                    titles.add(t.getCarouselTitle());
                }
                indicator.setDataList(titles);
            }
        }

        // A single item neither loops nor auto-plays, except in style 5, which does both even with
        // one item.
        if (data.size() <= 1 && style != CarouselStyle.STYLE_5) {
            carouselView.setInfinite(false);
        } else {
            carouselView.startAutoPlay();
            carouselView.setInfinite(true);
        }
        // Posted to run later on the UI thread. It resets the indicator or title to the first page
        // and then tries to start that page's video as if a scroll had just settled.
        carouselView.post(new Runnable() {
            @Override
            public void run() {
                selectPage(0);
                handleScrollState(ViewPager2.SCROLL_STATE_IDLE, 0);
            }
        });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (carouselView == null) {
            return;
        }
        // Portrait restores the normal 5000 ms auto-play, while landscape stops auto-play and
        // releases any video. Both actions are posted to run after this callback returns.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            carouselView.post(this::pauseAutoPlay);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            carouselView.post(this::stopCarousel);
        }
    }

    @Override
    public void onItemClick(T data, int position) {
        // Only NewsItemBean items are passed to AppNavigator.openNewsItem; other types ignore
        // clicks, including taps routed from the video cover and surface.
        if (data instanceof NewsItemBean) {
            AppNavigator.openNewsItem(getContext(), (NewsItemBean) data);
        }
    }

    public static int withAlpha(float alpha, int baseColor) {
        // Alpha is clamped to 0..255 and replaces the top byte of baseColor. For example, 0.4 with
        // 0xFFFF0000 gives 102 (0x66), so the result is 0x66FF0000. Adding works like OR because
        // the bits do not overlap.
        int mAlpha = (int) (255 * alpha);
        mAlpha = Math.max(0, mAlpha);
        mAlpha = Math.min(255, mAlpha);
        int newAlpha = mAlpha << 24;
        int rgb = (baseColor) & 0x00FFFFFF;
        return rgb + newAlpha;
    }


    /**
     * 滚动状态变化时回调
     */
    public final void handleScrollState(int state, int currentPosition) {
        // Only the idle state acts, so a video starts once a swipe has settled, not while dragging
        // or settling.
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            if (carouselView == null) {
                return;
            }
            ViewPager2 viewPager2 = carouselView.findViewById(R.id.viewPager2_carousel);
            playVideoAt(viewPager2, currentPosition);
        }
    }

    /**
     * Returns null when there is no layout manager or the position has no attached view. The
     * position is an adapter position, so only pages currently laid out can be found.
     */
    public View findChildViewById(RecyclerView recyclerView, int position, @IdRes int id) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager == null) {
            return null;
        }
        View view = manager.findViewByPosition(position);
        if (view == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        if (holder == null) {
            return null;
        }
        return holder.itemView.findViewById(id);
    }

    public void playVideoAt(ViewPager2 viewPager2, int currentPosition) {
        // currentPosition must be a valid real index into dataList.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        T t = dataList.get(currentPosition);
        String cover = t.getCarouselImg();
        String videoUrl = t.getCarouselVideo();

        // The old player is stopped and removed even when no new video will start, so the early
        // returns below never leave a stale player on screen.
        if (videoPlayer != null && videoPlayer.isInPlayingState()) {
            pauseAutoPlay();
        }
        releaseVideo();
        // For each visible direct child of the ViewPager2, the first video_player_container found
        // beneath it is emptied.
        for (int i = 0; i < viewPager2.getChildCount(); i++) {
            View childView = viewPager2.getChildAt(i);
            if (childView.getVisibility() == View.VISIBLE) {
                // 释放已存在的播放器
                ViewGroup container = childView.findViewById(R.id.video_player_container);
                if (container != null) {
                    container.removeAllViews();
                }
            }
        }
        // No new video starts while app audio, another GSY video or TTS speech is playing.
        if (AudioPlayerManager.getInstance().isPlaying()) {
            return;
        }
        if (com.shuyu.gsyvideoplayer.GSYVideoManager.instance().isPlaying()) {
            return;
        }
        if (TtsManager.getInstance().getSpeakState() == TtsManager.STATE_PLAYING) {
            return;
        }

        if (!TextUtils.isEmpty(videoUrl)) {
            // The container is looked up by the pager's current adapter item, while the data came
            // from the real position. If that page is not laid out, the lookup gives null and no
            // player is created.
            ViewGroup container = (ViewGroup) findChildViewById((RecyclerView) viewPager2.getChildAt(0), viewPager2.getCurrentItem(), R.id.video_player_container);
            if (container == null) {
                return;
            }
            videoPlayer = new CoverVideoPlayer(getContext());
            container.addView(videoPlayer);
            videoPlayer.loadCover(getContext(), cover);
            // Taps on the cover or on the playing surface act like a tap on the carousel item.
            videoPlayer.getThumbImage().setOnClickListener(v -> onCoverClick(t, currentPosition, v));
            videoPlayer.getSurfaceContainer().setOnClickListener(v -> onSurfaceClick(t, currentPosition, v));
            videoPlayer.setUpLazy(videoUrl, true, null, null, "");
            videoPlayer.setGSYStateUiListener(stateListener);
            // Playback starts one second later through autoPlayRunnable; releaseVideo cancels it
            // if the page changes first.
            videoPlayer.postDelayed(autoPlayRunnable, 1000L);
        }
    }

    /**
     * Ties carousel timing to the player's state. State 2 sets the interval to Integer.MAX_VALUE
     * so the page does not advance. States 5, 6 and 7 restore 5000 ms and move to the next page at
     * once. Each change stops auto-play before setting the interval and restarts it after.
     */
    public final GSYStateUiListener stateListener = new GSYStateUiListener() {
        @Override
        public void onStateChanged(int state) {
            if (carouselView == null) {
                return;
            }
            switch (state) {
                case 2:
                    // Keep the carousel on the current page while this state lasts
                    carouselView.stopAutoPlay();
                    carouselView.setPlayDuration(Integer.MAX_VALUE);
                    carouselView.startAutoPlay();
                    break;
                case 5:
                case 6:
                case 7:
                    carouselView.stopAutoPlay();
                    carouselView.setPlayDuration(5000);
                    carouselView.startAutoPlay();
                    carouselView.playNext();
                    break;
                default:
                    break;
            }
        }
    };

    public final Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            if (videoPlayer != null) {
                // Reads the field when it runs and starts playback by simulating a tap on the
                // player's start button.
                videoPlayer.getStartButton().performClick();
            }
        }
    };

    private void onCoverClick(T t, int position, View v) {
        onItemClick(t, position);
    }

    private void onSurfaceClick(T t, int position, View v) {
        onItemClick(t, position);
    }

    public void setOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        this.pageCallback = callback;
    }

    /**
     * Cancels the pending start and detaches the state listener, so the old player can no longer
     * change the carousel interval. The player is released only while in a playing state, then
     * removed from its parent.
     */
    public void releaseVideo() {
        if (videoPlayer != null) {
            videoPlayer.removeCallbacks(autoPlayRunnable);
            videoPlayer.setGSYStateUiListener(null);
            if (videoPlayer.isInPlayingState()) {
                videoPlayer.release();
            }
            if (videoPlayer.getParent() instanceof ViewGroup) {
                ((ViewGroup) videoPlayer.getParent()).removeView(videoPlayer);
            }
        }
    }

    public void setFloatBackground(int backgroundColor) {
        // Shows the float overlay on first use and gives it a top-to-bottom gradient from
        // backgroundColor to transparent.
        if (floatContainer.getVisibility() == GONE) {
            floatContainer.setVisibility(VISIBLE);
        }
        floatContainer.setBackground(ColorUtils2.createGradient(GradientDrawable.Orientation.TOP_BOTTOM, backgroundColor, Color.TRANSPARENT));
    }


    /**
     * Despite stopping first, this leaves auto-play running with the normal 5000 ms interval,
     * which undoes the Integer.MAX_VALUE interval set while a video plays.
     */
    public void pauseAutoPlay() {
        if (this.carouselView != null) {
            this.carouselView.stopAutoPlay();
            this.carouselView.setPlayDuration(5000);
            this.carouselView.startAutoPlay();
        }
    }

    /**
     * Auto-play stays off until something starts it again, such as pauseAutoPlay or
     * setDataWithStyle.
     */
    public void stopCarousel() {
        if (carouselView != null) {
            if (carouselView.isAutoPlaying()) {
                carouselView.stopAutoPlay();
            }
        }
        releaseVideo();
    }
}
