/*
 * Builds vertical dividers for a horizontal list by wrapping the library's DividerBuilder. The
 * wrapped builder is switched to vertical when it is made, and each setter forwards to it and
 * returns this for chaining. build hands that same builder to the decoration, so options set after
 * build do not affect a decoration already built.
 */
package com.ixbero.rtc.view.itemdivider;

import android.content.Context;

import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.FlexibleDividerDecoration;

/** Gaps between the columns of a horizontal list, drawn by the app's FlexibleDividerDecoration. */
public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    /**
     * Protected, so outside code gets instances only through Builder.build.
     */
    protected VerticalDividerItemDecoration(FlexibleDividerDecoration.Builder<?> builder) {
        super(builder);
    }

    public static class Builder {
        /**
         * Already set to vertical in the constructor; no option here can switch it back.
         */
        private final DividerDecorationBuilder.DividerBuilder builder;

        public Builder(Context context) {
            builder = new DividerDecorationBuilder.DividerBuilder(context).vertical();
        }

        public Builder sizeResId(int sizeRes) {
            builder.sizeResId(sizeRes);
            return this;
        }

        public Builder color(int color) {
            builder.color(color);
            return this;
        }

        public Builder showFirstDivider() {
            builder.showFirstDivider();
            return this;
        }

        public Builder showLastDivider() {
            builder.showLastDivider();
            return this;
        }

        public VerticalDividerItemDecoration build() {
            // The wrapped DividerBuilder is passed where a FlexibleDividerDecoration.Builder is
            // expected, so the same builder may be built more than once.
            return new VerticalDividerItemDecoration(builder);
        }
    }
}
