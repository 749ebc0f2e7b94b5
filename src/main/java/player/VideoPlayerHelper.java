package player;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/**
 * Statics that a list card uses around its video player: setting the source up, and stopping the
 * playing before another screen takes the video over (SwitchHelper carries the position back).
 */
public class VideoPlayerHelper {

    /** Sets the player's source up; a null title is shown as none. */
    public static void setUp(GSYVideoView player, String url, boolean cacheWithPlay, String title) {
        player.setUp(url, cacheWithPlay, title == null ? "" : title);
    }

    /**
     * Pauses what the shared video manager plays, this player's video included; the player keeps
     * its paused state, so that it can resume where the other screen left off.
     */
    public static void stopAll(GSYVideoView player) {
        player.onVideoPause();
    }
}
