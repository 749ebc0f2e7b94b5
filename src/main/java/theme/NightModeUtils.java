package theme;

import android.content.Context;

import click.guard.ThemeManager;

/**
 * Reads and stores the user's night-mode choice (kept by ThemeManager).
 */
public final class NightModeUtils {

    private NightModeUtils() {
    }

    public static boolean isNightMode(Context context) {
        return ThemeManager.getInstance().isNightMode();
    }

    public static void setNightMode(Context context, boolean night) {
        ThemeManager.getInstance().setNightMode(night);
    }
}
