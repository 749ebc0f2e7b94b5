package com.dravator.basic.main.utils;

import android.graphics.Color;

/** Colour helpers of the title bars: blending two colours, an alpha variant, and colour text. */
public final class ColorEvaluatorUtils {

    private ColorEvaluatorUtils() {
    }

    /** The colour at fraction (0 gives start, 1 gives end) between two ARGB colours. */
    public static int evaluate(float fraction, int startColor, int endColor) {
        float f = Math.max(0f, Math.min(1f, fraction));
        int a = (int) (Color.alpha(startColor) + (Color.alpha(endColor) - Color.alpha(startColor)) * f);
        int r = (int) (Color.red(startColor) + (Color.red(endColor) - Color.red(startColor)) * f);
        int g = (int) (Color.green(startColor) + (Color.green(endColor) - Color.green(startColor)) * f);
        int b = (int) (Color.blue(startColor) + (Color.blue(endColor) - Color.blue(startColor)) * f);
        return Color.argb(a, r, g, b);
    }

    /** The colour with its alpha set to alpha (0..1). */
    public static int getAlphaColor(float alpha, int color) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
    }

    /** "#RRGGBB" of a colour. */
    public static String colorToHex(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }

    /** "#AARRGGBB" of a colour. */
    public static String colorToString(int color) {
        return String.format("#%08X", color);
    }
}
