/*
 * Gives FlexibleDividerDecoration's builder two setter-style names, and the private constructor
 * keeps the outer class from being created.
 */
package com.dravator.xinhuasdk.smartrefresh.itemdivider;

import android.content.Context;

/** Builds list dividers from a size and a colour resource. */
public final class RecyclerDividerBuilder {

    private RecyclerDividerBuilder() {
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        /**
         * Passes the id straight to sizeRes and returns the same builder, so calls can be chained.
         */
        public Builder setSize(int sizeRes) {
            return sizeRes(sizeRes);
        }

        public Builder setColor(int colorRes) {
            return colorResId(colorRes);
        }
    }
}
