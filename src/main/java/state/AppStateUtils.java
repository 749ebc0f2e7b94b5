package state;

/**
 * App-wide flag that says whether a player keeps running while its screen is not shown
 * (background / small-window play). Players set it; screens read it before pausing audio.
 */
public final class AppStateUtils {
    private static volatile boolean active;

    private AppStateUtils() {
    }

    public static boolean isActive() {
        return active;
    }

    public static void setActive(boolean value) {
        active = value;
    }

    /** Background play is on, so audio is not paused when its screen goes away. */
    public static boolean shouldKeepAudio() {
        return active;
    }

    public static boolean shouldKeepPlaying() {
        return active;
    }

    /** Ends background play. */
    public static void stop() {
        active = false;
    }

    public static void reset() {
        active = false;
    }
}
