package click.guard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

/**
 * Colours parsed from theme text, shape drawables built in code, and drawables found by name.
 */
public class ColorUtils2 {

    /** "#RRGGBB", "#AARRGGBB" or the same without '#'; black for empty or bad text. */
    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.BLACK;
        }
        String c = color.trim();
        if (!c.startsWith("#")) {
            c = "#" + c;
        }
        try {
            return Color.parseColor(c);
        } catch (IllegalArgumentException e) {
            return Color.BLACK;
        }
    }

    /** Perceived brightness above the middle: dark text belongs on it. */
    public static boolean isLightColor(int color) {
        double lum = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return lum >= 128;
    }

    /** A rounded rectangle with a stroke of the given width and colour and the given fill. */
    public static GradientDrawable createRoundRectDrawable(int strokeWidth, int strokeColor, int fillColor, int radius) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.RECTANGLE);
        d.setCornerRadius(radius);
        d.setColor(fillColor);
        if (strokeWidth > 0) {
            d.setStroke(strokeWidth, strokeColor);
        }
        return d;
    }

    public static GradientDrawable createGradient(GradientDrawable.Orientation orientation, int startColor, int endColor) {
        return new GradientDrawable(orientation, new int[]{startColor, endColor});
    }

    public static Drawable getDrawable(Context context, int resId) {
        Drawable d = ContextCompat.getDrawable(context, resId);
        return d == null ? null : d.mutate();
    }

    /** The drawable resource of that name (a file extension is dropped); 0 when there is none. */
    public static int getResIdByName(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        int dot = name.lastIndexOf('.');
        String n = dot > 0 ? name.substring(0, dot) : name;
        int id = context.getResources().getIdentifier(n, "drawable", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(n, "mipmap", context.getPackageName());
        }
        return id;
    }

    public static int getResourceId(Context context, String name) {
        return getResIdByName(context, name);
    }

    public static int getDrawableResId(Context context, String name) {
        return getResIdByName(context, name);
    }

    public static Integer getImageSource(Context context, String name) {
        return getResIdByName(context, name);
    }

    /** The drawable of that name, or null when the app has none. */
    public static Drawable getDrawableByName(Context context, String name) {
        int id = getResIdByName(context, name);
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }

    public static Drawable getLocalDrawable(Context context, String name) {
        return getDrawableByName(context, name);
    }

    /** The app's launcher icon resource. */
    public static int getAppIcon(Context context) {
        return context.getApplicationInfo().icon;
    }

    public static int getLogoRes(Context context) {
        return getAppIcon(context);
    }
}
