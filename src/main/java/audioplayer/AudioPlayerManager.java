package audioplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.media.FloatPlayerView;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.core.widget.media.MediaType;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.util.List;

/**
 * The app's one player manager:
 * the shared GSYVideoManager that drives video/radio playback with android.media.MediaPlayer, plus
 * the list audio player that reads news aloud or plays a channel in the float window. The statics
 * act on the one Manager that instance() returns.
 */
public class AudioPlayerManager {
    private static Manager manager;

    public static synchronized Manager instance() {
        if (manager == null) manager = new Manager();
        return manager;
    }

    public static Manager getInstance() { return instance(); }

    public static Manager getManager() { return instance(); }

    public static Manager getPlayer() { return instance(); }

    /** The shared player manager with the list audio player and the settings that all players share. */
    public static class Manager extends GSYVideoManager {
        private ListAudioPlayer currentPlayer;
        private boolean mobileDataAllowed;

        // ---- the list audio player ----

        public ListAudioPlayer currentPlayer() { return currentPlayer; }

        public ListAudioPlayer getCurrentPlayer() { return currentPlayer; }

        public ListAudioPlayer getListAudioPlayer() { return currentPlayer; }

        public ListAudioPlayer getListPlayer() { return currentPlayer; }

        public void setCurrentPlayer(ListAudioPlayer player) { currentPlayer = player; }

        public void setPlayer(ListAudioPlayer player) { currentPlayer = player; }

        public void setFloatPlayer(ListAudioPlayer player) { currentPlayer = player; }

        /** Reads the list aloud from position in the float player, which is created when there is none. */
        public void playListAudio(BaseActivity activity, int sortOrder, List<NewsItemBean> list, int position) {
            ListAudioPlayer player = floatPlayer(activity);
            player.playVoice(list, position);
            player.mediaType = MediaType.voice;
            activity.showFloatWindowDelay();
        }

        /** Reads a channel's list aloud from position, as playListAudio does. */
        public void playChannelAudio(BaseActivity activity, String channelId, int sortOrder, List<NewsItemBean> list, int position) {
            playListAudio(activity, sortOrder, list, position);
        }

        private ListAudioPlayer floatPlayer(Context context) {
            if (currentPlayer == null) currentPlayer = new ListAudioPlayer(context);
            return currentPlayer;
        }

        // ---- shared settings ----

        public boolean isMute() { return isNeedMute(); }

        public void setMute(boolean mute) { setNeedMute(mute); }

        public boolean isMobileDataAllowed() { return mobileDataAllowed; }

        public void setMobileDataAllowed(boolean allowed) { mobileDataAllowed = allowed; }

        public void setPrepared(boolean prepared) { this.prepared = prepared; }
    }

    // ---- the forms the callers use for the GSYVideoManager statics ----

    public static boolean isFullScreen(Context context) {
        GSYMediaPlayerListener last = instance().lastListener();
        return last != null && instance().listener() != last;
    }

    public static boolean isFullState(Context context) { return isFullScreen(context); }

    /** Whether the view that plays now belongs to activity. */
    public static boolean isShownIn(Activity activity) {
        GSYMediaPlayerListener l = instance().listener();
        return l instanceof View && ((View) l).getContext() == activity;
    }

    public static boolean backFromFullscreen(Context context) { return backFromWindowFull(context); }

    public static boolean backFromFullScreen(Context context) { return backFromWindowFull(context); }

    public static boolean backFromFull(Context context) { return backFromWindowFull(context); }

    public static boolean exitFullScreen(Context context) { return backFromWindowFull(context); }

    public static boolean consumeBackPress(Context context) { return backFromWindowFull(context); }

    public static boolean interceptBack(Context context) { return backFromWindowFull(context); }

    public static boolean interceptBackPressed(Context context) { return backFromWindowFull(context); }

    public static boolean handleBackPressed(Context context) { return backFromWindowFull(context); }

    public static boolean backFromWindowFull(Context context) {
        GSYMediaPlayerListener last = instance().lastListener();
        if (isFullScreen(context)) {
            last.onBackFullscreen();
            return true;
        }
        return false;
    }

    /** Pauses the page's player; the floating window's belongs to no page and plays on (a page that hands it its video pauses after). */
    public static void onPause() {
        GSYMediaPlayerListener l = instance().listener();
        if (l != null && !(l instanceof View && ((View) l).getParent() instanceof FloatPlayerView)) l.onVideoPause();
    }

    public static void onResume() {
        GSYMediaPlayerListener l = instance().listener();
        if (l != null) l.onVideoResume();
    }

    public static void releaseAllVideos() {
        GSYMediaPlayerListener l = instance().listener();
        if (l != null) l.onCompletion();
        instance().releaseMediaPlayer();
    }

    public static void pause() { onPause(); }

    public static void pausePlayback() { onPause(); }

    public static void pausePlaying() { onPause(); }

    public static void pauseAll() { onPause(); }

    public static void onActivityPause() { onPause(); }

    public static void resume() { onResume(); }

    public static void resumeAll() { onResume(); }

    public static void onActivityResume() { onResume(); }

    public static void releaseAll() { releaseAllVideos(); }

    public static void release() { releaseAllVideos(); }

    public static void releasePlayer() { releaseAllVideos(); }

    public static void stop() { releaseAllVideos(); }

    public static void stopPlay() { releaseAllVideos(); }

    public static void stopPlayback() { releaseAllVideos(); }

    public static void stopPlaying() { releaseAllVideos(); }

    public static void onVideoStopped() { releaseAllVideos(); }

    public static void onPlaybackComplete() { releaseAllVideos(); }

    /** Stops the video players so that only the list audio player sounds. */
    public static void stopOtherPlayers() { releaseAllVideos(); }

    /** Stops every player, the list audio player included. */
    public static void stopAll() {
        ListAudioPlayer player = instance().currentPlayer();
        if (player != null) player.closePlayer();
        clearCurrentPlayer();
        releaseAllVideos();
    }

    public static void exit() { stopAll(); }

    public static void clearCurrentPlayer() { instance().setCurrentPlayer(null); }
}
