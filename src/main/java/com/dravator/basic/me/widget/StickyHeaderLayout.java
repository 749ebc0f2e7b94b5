/*
 * Watches each RecyclerView added as a child. On every scroll it asks a MonthGroupedAdapter for
 * the group date of the first visible row and shows that date in a TextView it creates on first
 * use and lays over the list. Nothing is pinned until the first scroll event, and lists with
 * another kind of adapter or layout manager are left alone.
 */
package com.dravator.basic.me.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.me.adapter.MonthGroupedAdapter;

/**
 * Holds the list of an account records screen; while sticky, the month of the topmost row stays
 * pinned over the list.
 */
public class StickyHeaderLayout extends FrameLayout {

    public boolean sticky = true;
    /**
     * Created on first use in updatePinnedHeader. It is added after the list, so it draws above
     * it.
     */
    public TextView pinnedHeader;

    public StickyHeaderLayout(Context context) {
        this(context, null);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
        // Turning sticky off hides the header at once. Turning it on again shows the header only
        // after the next scroll.
        if (pinnedHeader != null && !sticky) {
            pinnedHeader.setVisibility(GONE);
        }
    }

    public boolean isSticky() {
        return sticky;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Runs for every child added, including children inflated from XML. Only RecyclerViews get
        // the scroll listener.
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    updatePinnedHeader(recyclerView);
                }
            });
        }
    }

    public void updatePinnedHeader(RecyclerView recyclerView) {
        if (!sticky || !(recyclerView.getAdapter() instanceof MonthGroupedAdapter)
                || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // NO_POSITION, as with an empty list, gives a null date, which hides the header.
        String date = first == RecyclerView.NO_POSITION ? null : ((MonthGroupedAdapter<?>) recyclerView.getAdapter()).getGroupDateAt(first);
        if (pinnedHeader == null) {
            pinnedHeader = new TextView(getContext());
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
            pinnedHeader.setPadding(padding * 2, padding, padding * 2, padding);
            pinnedHeader.setBackgroundColor(Color.parseColor("#F2F2F2"));
            pinnedHeader.setTextColor(Color.parseColor("#333333"));
            addView(pinnedHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        pinnedHeader.setText(date);
        // A null or empty date hides the header instead of leaving a blank bar.
        pinnedHeader.setVisibility(date == null || date.isEmpty() ? GONE : VISIBLE);
    }
}
