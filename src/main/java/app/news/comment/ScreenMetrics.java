/*
 * Converts between dp and pixels and reads screen sizes from the system display metrics; only the
 * status-bar height comes from the given context's resources, found by the framework's dimen name.
 */
package app.news.comment;

import android.content.Context;
import android.content.res.Resources;

/** Screen sizes and dp conversion by the system's display metrics. */
public final class ScreenMetrics {

    private ScreenMetrics() {
    }

    /**
     * Adding 0.5 before the cast rounds positive results to nearest: 10 dp at density 2.75 gives
     * 27.5 + 0.5, cast to 28.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int statusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        return statusBarHeight(context);
    }
}
