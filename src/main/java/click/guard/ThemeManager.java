package click.guard;

import android.content.Context;

/**
 * The app's day or night appearance. The choice is kept in SpUtils under NIGHT_MODE_KEY, so that
 * it lasts across starts.
 */
public class ThemeManager {

    public static final String NIGHT_MODE_KEY = "NIGHT_MODE";

    private static final ThemeManager INSTANCE = new ThemeManager();

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    private Context context() {
        return AppContext.getContext();
    }

    public boolean isNightMode() {
        Context context = context();
        return context != null && SpUtils.getBoolean(context, NIGHT_MODE_KEY);
    }

    public void setNightMode(boolean night) {
        SpUtils.putBoolean(context(), NIGHT_MODE_KEY, night);
    }

    /** Switches the stored mode; the screens pick it up as they are drawn. */
    public void apply(boolean night) {
        setNightMode(night);
    }

    public boolean isDarkMode() {
        return isNightMode();
    }

    public boolean isDarkTheme() {
        return isNightMode();
    }

    public boolean isThemeEnabled() {
        return isNightMode();
    }

    public boolean isEnabled() {
        return isNightMode();
    }

    public boolean isGrayMode() {
        return isNightMode();
    }

    public boolean useWhiteIcons() {
        return isNightMode();
    }

    public boolean useDarkStatusBarText() {
        return !isNightMode();
    }
}
