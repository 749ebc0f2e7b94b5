package click.guard;

import android.graphics.drawable.GradientDrawable;

/**
 * Rounded backgrounds with a stroke, built in code (see ColorUtils2).
 */
public class DrawableUtils {

    public static GradientDrawable createBackgroundDrawable(int strokeWidth, int strokeColor, int fillColor, float radius) {
        return ColorUtils2.createRoundRectDrawable(strokeWidth, strokeColor, fillColor, Math.round(radius));
    }
}
