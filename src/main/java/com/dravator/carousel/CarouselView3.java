package com.dravator.carousel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import carousel.BaseListAdapter;

/**
 * The carousel of CarouselView2 that its host drives: it takes a ready adapter, starts and stops
 * the turning on demand, insets its pages and lets another view drag them.
 */
public class CarouselView3<E> extends CarouselView2<E> {

    public CarouselView3(@NonNull Context context) {
        super(context);
    }

    public CarouselView3(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPages(BaseListAdapter<E> adapter) {
        if (this.adapter == adapter) {
            adapter.setLoop(infinite);
            adapter.notifyDataSetChanged();
            resetPosition(0);
        } else {
            attach(adapter);
        }
    }

    public void startAutoPlay() {
        startTurning();
    }

    public void stopAutoPlay() {
        stopTurning();
    }

    public boolean isAutoPlaying() {
        return autoPlay;
    }

    /** Moves to the next page now; the last page leads back to the first unless the pages loop. */
    public void playNext() {
        int count = viewPager2.getAdapter() == null ? 0 : viewPager2.getAdapter().getItemCount();
        if (count > 1) {
            viewPager2.setCurrentItem((viewPager2.getCurrentItem() + 1) % count, true);
            scheduleTurn();
        }
    }

    public void setPageTransformers(ViewPager2.PageTransformer transformer) {
        extraTransformer = transformer;
        applyTransformers();
    }

    /** The gap between the pages and the carousel's sides, in dp. */
    public void setMarginToParent(float marginDp) {
        setPagesInset(marginDp);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /** Page changes as the ViewPager2 reports them, in adapter positions. */
    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager2.registerOnPageChangeCallback(callback);
    }

    /** Swipes on the given view drag the pages, as when the view stands over the carousel. */
    @SuppressLint("ClickableViewAccessibility")
    public void setFakeDragView(View view) {
        view.setOnTouchListener(new OnTouchListener() {
            private float lastX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getX();
                        viewPager2.beginFakeDrag();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        if (viewPager2.isFakeDragging()) {
                            viewPager2.fakeDragBy(event.getX() - lastX);
                        }
                        lastX = event.getX();
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (viewPager2.isFakeDragging()) {
                            viewPager2.endFakeDrag();
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
    }
}
