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

    /** A line of a height, colour and side margin given in pixels and colour values. */
    public static class DividerParamsBuilder extends FlexibleDividerDecoration.Builder<DividerParamsBuilder> {
        public DividerParamsBuilder(Context context) {
            super(context);
        }

        public DividerParamsBuilder setHeight(int height) {
            return size(height);
        }

        public DividerParamsBuilder setColor(int color) {
            return color(color);
        }

        public DividerParamsBuilder setMargin(int margin) {
            return margin(margin, margin);
        }

        @Override
        public DividerDecoration build() {
            return new DividerDecoration(this);
        }
    }
}
