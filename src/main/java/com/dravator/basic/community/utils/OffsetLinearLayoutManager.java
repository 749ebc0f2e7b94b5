/*
 * Records each laid-out row's height by adapter position after every layout pass and every scroll.
 * It then computes the scroll offset from those recorded heights instead of the default estimate.
 */
package com.dravator.basic.community.utils;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical LinearLayoutManager whose scroll offset adds up the real heights of the rows above
 * the first visible one, so lists with rows of different heights report their true offset.
 */
public class OffsetLinearLayoutManager extends LinearLayoutManager {
    /**
     * Maps an adapter position to the height in pixels last seen for that row; positions never
     * laid out are absent.
     */
    private final SparseIntArray heights = new SparseIntArray();

    public OffsetLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                heights.put(getPosition(child), child.getHeight());
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Heights are refreshed after the scroll, so rows that just came into view are recorded
        // before the offset is asked for.
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                heights.put(getPosition(child), child.getHeight());
            }
        }
        return scrolled;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        // With no children laid out, the offset is 0.
        if (getChildCount() == 0) {
            return 0;
        }
        int first = findFirstVisibleItemPosition();
        View firstView = findViewByPosition(first);
        if (firstView == null) {
            return 0;
        }
        // Example: rows 0 and 1 recorded at 100 and 150, with row 2 first visible at y -40, give
        // 40 + 250 = 290. A row that has not been recorded yet counts as 0.
        int offset = -(int) firstView.getY();
        for (int i = 0; i < first; i++) {
            offset += heights.get(i, 0);
        }
        return offset;
    }
}
