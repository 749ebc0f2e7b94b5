/*
 * Converts dp and px with the display metrics of AppContext's context, or the system metrics when
 * that context is null. Screen sizes come from the passed context; bar heights come from framework
 * dimen resources looked up by name, with 0 when none exists.
 */
package click.guard;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp and px conversion with the app's display metrics, and screen and bar sizes.
 */
public class DensityUtil2 {

    private static DisplayMetrics metrics() {
        Context context = AppContext.getContext();
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds positive values to nearest: 1dp at density 2.625
        // gives 3.125, so 3px.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int pxToDp(float px) {
        // 100px at density 2.625 gives 38.1 + 0.5, so 38dp.
        return (int) (px / metrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return dimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    private static int dimen(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 for an unknown name, so a missing bar dimen reads as 0.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
