/*
 * Turns the TV player into a radio view: in audio mode with a non-empty origin URL, loadImage
 * shows a blurred copy of the cover behind a translucent layer and a spinning thumbnail on top.
 * Otherwise those overlays are hidden. The rotation animator is created lazily by the first such
 * loadImage and is then shared with setStateAndUi, which starts, pauses or cancels it from the
 * playback state, and with release, which cancels it. Until that first load, state changes leave
 * the thumbnail still.
 */
package com.dravator.basic.core.widget.media;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.dravator.basic.core.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class XYRadioPlayer extends XYTVPlayer {
    public View translucentView;
    public ImageView thumbRotate;
    public ImageView thumbRotateCover;
    public ObjectAnimator rotateAnimator;

    public XYRadioPlayer(Context context) {
        super(context);
    }

    public XYRadioPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public XYRadioPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Gate for every radio visual: isAudioMode and mOriginUrl come from the superclass, and both
     * loadImage and setStateAndUi check this before touching the overlays or the animator.
     */
    public final boolean hasValidUrl() {
        return isAudioMode() && !TextUtils.isEmpty(mOriginUrl);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_radio_player;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        translucentView = findViewById(R.id.v_translucent);
        thumbRotate = findViewById(R.id.iv_thumb_rotate);
        thumbRotateCover = findViewById(R.id.iv_thumb_rotate_cover);
    }

    @Override
    public void loadImage(String url, int placeHolder) {
        super.loadImage(url, placeHolder);
        if (hasValidUrl()) {
            translucentView.setVisibility(View.VISIBLE);
            thumbRotate.setVisibility(View.VISIBLE);
            thumbRotateCover.setVisibility(View.VISIBLE);
            // The animator is built once and reused; a later load only cancels it, so a new image
            // starts unrotated and setStateAndUi restarts it when playback is in the playing
            // state.
            if (rotateAnimator == null) {
                // One full 0 to 360 degree turn every 15 seconds, with a linear interpolator and
                // infinite RESTART repeats, so the thumbnail spins at a constant speed with no
                // easing between turns.
                rotateAnimator = ObjectAnimator.ofFloat(thumbRotate, "rotation", 0f, 360f);
                rotateAnimator.setDuration(15 * 1000);
                rotateAnimator.setInterpolator(new LinearInterpolator());
                rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
                rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
            } else {
                rotateAnimator.cancel();
            }
            // Both requests load the same url: the blurred one fills the player's cover image as a
            // backdrop, and the second shows the sharp image in the rotating view.
            Glide.with(mContext)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(1, 50)))
                    .into(getmCoverImage());
            // frame(0L) takes the first frame when the url points at a video; coverImageRes is
            // used both while loading and if the load fails.
            Glide.with(mContext)
                    .load(url)
                    .placeholder(coverImageRes)
                    .frame(0L)
                    .error(coverImageRes)
                    .into(thumbRotate);
        } else {
            translucentView.setVisibility(View.GONE);
            thumbRotate.setVisibility(View.GONE);
            thumbRotateCover.setVisibility(View.GONE);
            // The animator may still be null here if no valid load has happened yet.
            if (rotateAnimator != null) {
                rotateAnimator.cancel();
            }
        }
    }

    @Override
    public void release() {
        super.release();
        // Cancelling after super.release stops the infinite animation so it does not keep running
        // once the player is released.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
    }

    @Override
    public void setStateAndUi(int state) {
        super.setStateAndUi(state);
        // A null animator means loadImage never ran with a valid url, so there is nothing to
        // drive.
        if (hasValidUrl() && rotateAnimator != null) {
            if (state == GSYVideoView.CURRENT_STATE_PLAYING) {
                // A never-started or cancelled animator starts again from 0 degrees; otherwise
                // resume continues a paused spin from its current angle.
                if (!rotateAnimator.isRunning()) {
                    rotateAnimator.start();
                } else {
                    rotateAnimator.resume();
                }
            } else if (state == GSYVideoView.CURRENT_STATE_PAUSE) {
                // Pausing keeps the current angle for a later resume; an animator that is not
                // running is cancelled instead.
                if (rotateAnimator.isStarted() && rotateAnimator.isRunning()) {
                    rotateAnimator.pause();
                } else {
                    rotateAnimator.cancel();
                }
            } else {
                // Every state other than playing or paused stops the spin.
                rotateAnimator.cancel();
            }
        }
    }

    @Override
    public void startPrepare() {
        // The play tag is set on the shared video manager only after the base preparation has run.
        super.startPrepare();
        // 设置PlayTag标志
        getGSYVideoManager().setPlayTag("XYRadioPlayer");
    }

    @Override
    public boolean isNotifyEnabled() {
        return true;
    }
}
