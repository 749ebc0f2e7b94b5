package click.guard;

import app.build.BuildConfig;

/**
 * App log calls; they print through LogUtil2 while logging is switched on (debug builds).
 */
public class LogUtils {

    private static boolean enabled;

    public static void init() {
        enabled = BuildConfig.DEBUG;
    }

    public static void debug(Object... contents) {
        if (enabled) {
            LogUtil2.debug(contents);
        }
    }

    public static void log(Object... contents) {
        if (enabled) {
            LogUtil2.info(contents);
        }
    }
}
