/*
 * Converts dp to pixels and reads the screen size, all from the context's display metrics.
 */
package com.ixbero.rtc.util;

import android.content.Context;
import android.util.DisplayMetrics;

/** Sizes of the call screens in pixels. */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dpToPixel(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest for positive values: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28, where the cast alone would give 27.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
