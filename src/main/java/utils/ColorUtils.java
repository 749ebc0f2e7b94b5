package utils;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Reads colours from the app theme's colour strings.
 */
public class ColorUtils {

    /** The colour a "#RRGGBB" or "#AARRGGBB" string names; transparent for an empty or bad one. */
    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) return Color.TRANSPARENT;
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return Color.TRANSPARENT;
        }
    }
}
