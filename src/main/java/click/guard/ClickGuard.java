package click.guard;

import android.os.SystemClock;

/**
 * Tells a second click within the guard interval from a real one.
 */
public class ClickGuard {

    public static final long INTERVAL = 500;

    private static long lastClickTime;
    private static int lastId;

    /** True when the previous click was less than the interval ago; a real click is recorded. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** As isFastClick(), but only a click on the same view id counts as repeated. */
    public static synchronized boolean isFastClick(int id) {
        long now = SystemClock.elapsedRealtime();
        if (id == lastId && lastClickTime != 0 && now - lastClickTime < INTERVAL) {
            return true;
        }
        lastId = id;
        lastClickTime = now;
        return false;
    }

    public static boolean isRapidClick(int id) {
        return isFastClick(id);
    }

    public static synchronized void reset() {
        lastClickTime = 0;
        lastId = 0;
    }
}
