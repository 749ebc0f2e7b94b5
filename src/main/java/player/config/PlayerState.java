/*
 * Holds two process-wide player flags, full-screen mode and keep-screen-on, both starting false.
 * The fields are public, so they can be changed directly as well as through the static setters.
 */
package player.config;

public class PlayerState {

    public static boolean keepScreenOn = false;

    public static boolean fullScreenMode = false;

    public static boolean getFullScreenMode() {
        return fullScreenMode;
    }

    public static boolean getKeepScreenOn() {
        return keepScreenOn;
    }

    public static void setFullScreenMode(boolean fullScreenMode) {
        PlayerState.fullScreenMode = fullScreenMode;
    }

    public static void setKeepScreenOn(boolean keepScreenOn) {
        PlayerState.keepScreenOn = keepScreenOn;
    }
}
