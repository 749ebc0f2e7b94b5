package playback;

import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import audioplayer.AudioPlayerManager;

/**
 * The list audio (news read aloud in the float player): whether it plays now, and pausing it
 * before a page plays sound of its own.
 */
public final class AppStateUtils {

    private AppStateUtils() {
    }

    public static boolean isAudioPlaying() {
        ListAudioPlayer player = AudioPlayerManager.instance().getCurrentPlayer();
        return player != null && player.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING;
    }

    public static void stopAudioPlayback() {
        ListAudioPlayer player = AudioPlayerManager.instance().getCurrentPlayer();
        if (player != null) {
            player.onVideoPause();
        }
    }
}
