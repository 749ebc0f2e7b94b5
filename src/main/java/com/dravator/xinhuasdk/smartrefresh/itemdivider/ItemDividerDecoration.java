package com.dravator.xinhuasdk.smartrefresh.itemdivider;

import android.content.Context;

/** Builds the list dividers of FlexibleDividerDecoration under the name that its callers use. */
public final class ItemDividerDecoration {

    private ItemDividerDecoration() {
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }
    }
}
