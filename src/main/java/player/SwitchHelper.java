package player;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/**
 * Carries a video's play position between a list card and its detail screen: the detail screen
 * saves where it stopped, the card takes it back with restoreState, and release forgets it.
 */
public class SwitchHelper {

    private static String savedUrl;
    private static long savedPosition = -1;

    public static void savePlayState(String url, long position) {
        savedUrl = url;
        savedPosition = position;
    }

    public static String getSavedUrl() {
        return savedUrl;
    }

    /** Moves the player to the saved position, if one was saved. */
    public static void restoreState(GSYVideoView player) {
        if (savedPosition >= 0) {
            player.setSeekOnStart(savedPosition);
            player.seekTo(savedPosition);
        }
    }

    public static void release() {
        savedUrl = null;
        savedPosition = -1;
    }
}
