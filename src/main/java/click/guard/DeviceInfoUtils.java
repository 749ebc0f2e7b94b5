package click.guard;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;

/**
 * Status bar and navigation bar of a screen: a transparent status bar the content draws under,
 * its text light or dark, and the bars' sizes.
 */
public class DeviceInfoUtils {

    /** The content draws under a transparent status bar. */
    public static void initStatusBar(Activity activity) {
        StatusBarManager.getInstance().setStatusBarTransparent(activity.getWindow());
    }

    public static void setup(Activity activity) {
        initStatusBar(activity);
    }

    public static void setupWindow(Activity activity) {
        initStatusBar(activity);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /** Dark status bar text, for a light background. */
    public static void setStatusBarLightMode(Activity activity) {
        setLightText(activity.getWindow(), false);
    }

    /** Light status bar text, for a dark background. */
    public static void setStatusBarDarkMode(Activity activity) {
        setLightText(activity.getWindow(), true);
    }

    public static void setLightStatusBar(Activity activity) {
        setStatusBarLightMode(activity);
    }

    public static void setDarkStatusBar(Activity activity) {
        setStatusBarDarkMode(activity);
    }

    private static void setLightText(Window window, boolean lightText) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = lightText ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public static int getStatusBarHeight(Context context) {
        return DensityUtil2.getStatusBarHeight(context);
    }

    public static int getNavigationBarHeight(Context context) {
        return DensityUtil2.getNavigationBarHeight(context);
    }

    /** Whether the screen shows a navigation bar: the real display is taller than the app's area. */
    public static boolean hasNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        display.getRealMetrics(real);
        display.getMetrics(usable);
        return real.heightPixels > usable.heightPixels || real.widthPixels > usable.widthPixels;
    }
}
