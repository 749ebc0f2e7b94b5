package com.dravator.xinhuasdk.smartrefresh.itemdivider;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/** Builds the list dividers of FlexibleDividerDecoration under the name that its callers use. */
public final class DividerDecorationBuilder {

    private DividerDecorationBuilder() {
    }

    /** The start (left) and end (right) margins of the divider under one row. */
    public interface MarginProvider {
        int dividerLeftMargin(int itemPosition, RecyclerView parent);

        int dividerRightMargin(int itemPosition, RecyclerView parent);
    }

    public static class DividerBuilder extends FlexibleDividerDecoration.Builder<DividerBuilder> {
        public DividerBuilder(Context context) {
            super(context);
        }
    }
}
