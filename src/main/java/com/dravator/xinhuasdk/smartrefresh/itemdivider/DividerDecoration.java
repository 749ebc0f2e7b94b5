package com.dravator.xinhuasdk.smartrefresh.itemdivider;

import android.content.Context;

/** List dividers built from resources, with a default of a thin grey line. */
public class DividerDecoration extends HorizontalDividerItemDecoration {

    protected DividerDecoration(FlexibleDividerDecoration.Builder<?> builder) {
        super(builder);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        /** A one-pixel grey line, before the caller's own settings. */
        public Builder initDefault() {
            return size(1).color(0xFFEEEEEE);
        }

        public Builder setSize(int sizeRes) {
            return sizeRes(sizeRes);
        }

        public Builder setColor(int colorRes) {
            return colorResId(colorRes);
        }

        @Override
        public DividerDecoration build() {
            return new DividerDecoration(this);
        }
    }
}
