package com.dravator.xinhuasdk.smartrefresh.itemdivider;

import android.content.Context;

/** Builds the list dividers of FlexibleDividerDecoration under the name that its callers use. */
public final class DividerDecorationBuilder {

    private DividerDecorationBuilder() {
    }

    public static class DividerBuilder extends FlexibleDividerDecoration.Builder<DividerBuilder> {
        public DividerBuilder(Context context) {
            super(context);
        }
    }
}
