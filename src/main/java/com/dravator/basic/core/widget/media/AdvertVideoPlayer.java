/*
 * Advert video view with no visible controls. The top and bottom bars are hidden at init, and
 * setViewShowState keeps only the thumbnail layout under control. Taps and the preparing UI do
 * nothing, and progress updates are off. Playback can go through an injected manager, which
 * getGSYVideoManager prefers over the inherited one. A flag can make the view ignore transient
 * audio focus loss.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import audioplayer.AudioPlayerManager;

/**
 * <p>
 * 1.广告视频布局
 */
public class AdvertVideoPlayer extends XYVideoPlayer {

    /**
     * When true, onLossTransientAudio skips the inherited transient focus-loss handling.
     */
    public boolean ignoreAudioLoss;
    /**
     * Optional manager that getGSYVideoManager returns instead of the inherited one; null falls
     * back to the inherited manager.
     */
    public AudioPlayerManager.Manager videoManager;

    public AdvertVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvertVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public AdvertVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public void setViewShowState(View view, int visibility) {
        if (view == null) {
            return;
        }
        // Only the thumbnail layout follows the requested visibility; any other widget is forced
        // GONE, so no control appears.
        if (view == mThumbImageViewLayout) {
            view.setVisibility(visibility);
        } else {
            view.setVisibility(GONE);
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);
        mTopContainer.setVisibility(GONE);
        mBottomContainer.setVisibility(GONE);
    }

    public void setVideoManager(AudioPlayerManager.Manager videoManager) {
        this.videoManager = videoManager;
    }

    @Override
    public void onClickUiToggle(MotionEvent e) {
    }

    @Override
    public void changeUiToPreparingShow() {

    }

    @Override
    public int getLayoutId() {
        return com.dravator.basic.core.R.layout.layout_advert_video_cover;
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        if (videoManager != null) {
            return videoManager;
        }
        return super.getGSYVideoManager();
    }

    @Override
    public void startProgressTimer() {
        //禁止进度更新
    }

    /**
     * Flags the active manager as prepared before the inherited prepared handling runs.
     */
    @Override
    public void onPrepared() {
        ((AudioPlayerManager.Manager) getGSYVideoManager()).setPrepared(true);
        super.onPrepared();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        // Touches on the surface container are left unconsumed and skip the inherited gesture
        // handling.
        if (id == com.dravator.basic.common.R.id.surface_container) {
            return false;
        }
        return super.onTouch(v, event);
    }

    /**
     * 是否忽略焦点丢失
     */
    public void setIgnoreAudioLoss(boolean ignoreAudioLoss) {
        this.ignoreAudioLoss = ignoreAudioLoss;
    }

    @Override
    public void onLossTransientAudio() {
        if (!ignoreAudioLoss) {
            super.onLossTransientAudio();
        }
    }
}
