// Stand-in for GSYVideoPlayer's GSYVideoBaseManager (com.shuyu.gsyvideoplayer), not served by Maven Central:
// one shared player (android.media.MediaPlayer through PlayerFactory) whose events go to the current listener.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Plays through a fresh android.media.MediaPlayer from PlayerFactory on each prepare and passes
 * its callbacks to the weakly held current listener. The cache flag, cache path, override
 * extension and soundTouch argument are ignored. So nothing is cached, isCacheFile is always false
 * and getNetSpeed is always 0. GSYVideoPlayer can cache through a local proxy and report the
 * download speed.
 */
public class GSYVideoBaseManager implements GSYVideoViewBridge {
    protected Context context;
    protected IPlayerManager playerManager;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WeakReference<GSYMediaPlayerListener> listener;
    private WeakReference<GSYMediaPlayerListener> lastListener;
    protected String playTag = "";
    protected int playPosition = -22;
    protected int currentVideoWidth;
    protected int currentVideoHeight;
    protected int lastState;
    protected int bufferPoint;
    protected boolean needMute;
    protected boolean prepared;
    /** The position at the last release: pages read it just after releasing (their small window goes on from there); a new prepare forgets it. */
    protected long releasedPosition;

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public IPlayerManager getPlayer() {
        return playerManager;
    }

    private MediaPlayer mediaPlayer() {
        return playerManager == null ? null : playerManager.getMediaPlayer();
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener == null ? null : listener.get();
    }

    @Override
    public GSYMediaPlayerListener lastListener() {
        return lastListener == null ? null : lastListener.get();
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener == null ? null : new WeakReference<>(listener);
    }

    @Override
    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener == null ? null : new WeakReference<>(lastListener);
    }

    @Override
    public String getPlayTag() {
        return playTag;
    }

    @Override
    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    @Override
    public int getPlayPosition() {
        return playPosition;
    }

    @Override
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    @Override
    public void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache,
                        File cachePath, String overrideExtension) {
        releaseMediaPlayer();
        releasedPosition = 0;
        prepared = false;
        currentVideoWidth = 0;
        currentVideoHeight = 0;
        bufferPoint = 0;
        playerManager = PlayerFactory.getPlayManager();
        MediaPlayer mp = playerManager.getMediaPlayer();
        try {
            mp.setLooping(loop);
            if (context != null) {
                mp.setDataSource(context, Uri.parse(url), mapHeadData);
            } else {
                mp.setDataSource(url);
            }
            if (needMute) mp.setVolume(0f, 0f);
            mp.setOnPreparedListener(p -> {
                prepared = true;
                // The requested speed is applied only once the player is prepared and only on API
                // 23 or later. Below that, this stub plays at normal speed.
                if (speed != 1f && Build.VERSION.SDK_INT >= 23) {
                    p.setPlaybackParams(new PlaybackParams().setSpeed(speed));
                }
                GSYMediaPlayerListener l = listener();
                if (l != null) l.onPrepared();
            });
            mp.setOnCompletionListener(p -> {
                GSYMediaPlayerListener l = listener();
                if (l != null) l.onAutoCompletion();
            });
            mp.setOnBufferingUpdateListener((p, percent) -> {
                bufferPoint = percent;
                GSYMediaPlayerListener l = listener();
                if (l != null) l.onBufferingUpdate(percent);
            });
            mp.setOnSeekCompleteListener(p -> {
                GSYMediaPlayerListener l = listener();
                if (l != null) l.onSeekComplete();
            });
            mp.setOnErrorListener((p, what, extra) -> {
                GSYMediaPlayerListener l = listener();
                if (l != null) l.onError(what, extra);
                return true;
            });
            mp.setOnInfoListener((p, what, extra) -> {
                GSYMediaPlayerListener l = listener();
                if (l != null) l.onInfo(what, extra);
                return false;
            });
            mp.setOnVideoSizeChangedListener((p, width, height) -> {
                currentVideoWidth = width;
                currentVideoHeight = height;
                GSYMediaPlayerListener l = listener();
                if (l != null) l.onVideoSizeChanged();
            });
            mp.prepareAsync();
        } catch (Exception e) {
            // Any setup failure, whatever its cause, reaches the listener on the main thread as
            // MEDIA_ERROR_UNKNOWN with extra 0.
            mainHandler.post(() -> {
                GSYMediaPlayerListener l = listener();
                if (l != null) l.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            });
        }
    }

    @Override
    public void setDisplay(Surface surface) {
        MediaPlayer mp = mediaPlayer();
        if (mp != null) mp.setSurface(surface != null && surface.isValid() ? surface : null);
    }

    @Override
    public void releaseSurface(Surface surface) {
        if (surface != null) surface.release();
    }

    @Override
    public void releaseMediaPlayer() {
        releasedPosition = getCurrentPosition();
        if (playerManager != null) {
            playerManager.release();
            playerManager = null;
        }
        prepared = false;
        bufferPoint = 0;
    }

    @Override
    public void setSpeed(float speed, boolean soundTouch) {
        MediaPlayer mp = mediaPlayer();
        // Speed changes are dropped before preparation and below API 23, rather than being kept
        // for later.
        if (mp != null && prepared && Build.VERSION.SDK_INT >= 23) {
            mp.setPlaybackParams(mp.getPlaybackParams().setSpeed(speed));
        }
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        MediaPlayer mp = mediaPlayer();
        if (mp != null) mp.setVolume(needMute ? 0f : 1f, needMute ? 0f : 1f);
    }

    public boolean isNeedMute() {
        return needMute;
    }

    @Override
    public int getBufferedPercentage() {
        return bufferPoint;
    }

    @Override
    public long getNetSpeed() {
        return 0;
    }

    @Override
    public int getCurrentVideoWidth() {
        return currentVideoWidth;
    }

    @Override
    public int getCurrentVideoHeight() {
        return currentVideoHeight;
    }

    @Override
    public int getLastState() {
        return lastState;
    }

    @Override
    public void setLastState(int lastState) {
        this.lastState = lastState;
    }

    @Override
    public boolean isCacheFile() {
        return false;
    }

    @Override
    public boolean isPlaying() {
        MediaPlayer mp = mediaPlayer();
        return mp != null && prepared && mp.isPlaying();
    }

    @Override
    public void start() {
        MediaPlayer mp = mediaPlayer();
        if (mp != null && prepared) mp.start();
    }

    @Override
    public void pause() {
        MediaPlayer mp = mediaPlayer();
        if (mp != null && prepared && mp.isPlaying()) mp.pause();
    }

    @Override
    public void stop() {
        MediaPlayer mp = mediaPlayer();
        if (mp != null && prepared) mp.stop();
    }

    @Override
    public void seekTo(long time) {
        MediaPlayer mp = mediaPlayer();
        if (mp != null && prepared) mp.seekTo((int) time);
    }

    @Override
    public long getCurrentPosition() {
        MediaPlayer mp = mediaPlayer();
        return mp != null && prepared ? mp.getCurrentPosition() : releasedPosition;
    }

    @Override
    public long getDuration() {
        MediaPlayer mp = mediaPlayer();
        return mp != null && prepared ? mp.getDuration() : 0;
    }
}
