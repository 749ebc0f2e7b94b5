package com.dravator.carousel;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The layout manager of a carousel's ViewPager2: it keeps the orientation and layout direction of
 * the one it replaces, and a smooth scroll to a page takes the given duration.
 */
public class Carousel2ScrollLayoutManger extends LinearLayoutManager {

    private final int duration;

    public Carousel2ScrollLayoutManger(Context context, LinearLayoutManager original, int duration) {
        super(context, original.getOrientation(), original.getReverseLayout());
        this.duration = duration;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int calculateTimeForScrolling(int dx) {
                return duration;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
