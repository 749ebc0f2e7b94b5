/*
 * Video view that shows a cover image and fades it out when playback starts. Its start, back and
 * top controls are hidden, progress updates are off, and it never asks for network confirmation.
 * setViewShowState controls only the thumbnail layout and forces every other widget GONE. A
 * horizontal drag that began far enough from the right edge is absorbed instead of seeking.
 * Playback uses the shared AudioPlayerManager, which is tagged on each prepare and marked prepared
 * afterwards.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.dravator.basic.common.R;

import audioplayer.AudioPlayerManager;

/**
 * CoverVideoPlayer
 */

public class CoverVideoPlayer extends BaseVideoPlayer {

    /**
     * Cover image view, looked up in init and filled by loadCover.
     */
    public ImageView thumbImage;

    public RelativeLayout surfaceContainer;

    /** While set, hideAllWidget leaves the widgets shown. */
    public boolean keepWidgetsShown;

    public CoverVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoverVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CoverVideoPlayer(Context context) {
        super(context);
    }

    /**
     * Run only after init, since thumbImage stays null until then.
     */
    public void loadCover(Context context, String url) {
        Glide.with(context).load(url).into(thumbImage);
    }

    public ImageView getThumbImage() {
        return thumbImage;
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
        // An error brings the cover back over the failed surface.
        mThumbImageViewLayout.setVisibility(VISIBLE);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        mTopContainer.setVisibility(GONE);
        mStartButton.setVisibility(GONE);
        mBackButton.setVisibility(GONE);
        thumbImage = (ImageView) findViewById(R.id.thumbImage);
        surfaceContainer = (RelativeLayout) findViewById(R.id.surface_container);
        // The cover starts visible when the state is -1, NORMAL or ERROR.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL
                || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
    }


    @Override
    public void onClickUiToggle(MotionEvent e) {

    }

    @Override
    public void changeUiToPreparingShow() {

    }

    @Override
    public void changeUiToPlayingShow() {
        // Fades the cover from full to 20% opacity over 500 ms, then sets it INVISIBLE and clears
        // the animation so the faded frame is not left attached.
        if (mThumbImageViewLayout.getVisibility() == VISIBLE) {
            Animation animation = new AlphaAnimation(1F, 0.2f);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(500);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    getThumbLayout(CoverVideoPlayer.this).setVisibility(INVISIBLE);
                    getThumbLayoutForAnim(CoverVideoPlayer.this).clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

            });
            mThumbImageViewLayout.startAnimation(animation);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_cover_video;
    }

    @Override
    public void startProgressTimer() {
        //禁止进度更新
    }

    @Override
    public boolean isShowNetConfirm() {
        return false;
    }

    @Override
    public void startPrepare() {
        super.startPrepare();
        // Sets the play tag on the shared manager after the inherited prepare has started.
        getGSYVideoManager().setPlayTag("coverVideo");
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Marks the shared singleton prepared after the inherited handling, whereas
        // AdvertVideoPlayer marks it before.
        AudioPlayerManager.getInstance().setPrepared(true);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        // Touches on the surface container are left unconsumed and skip the inherited gesture
        // handling.
        if (id == R.id.surface_container) {
            return false;
        }
        return super.onTouch(v, event);
    }

    @Override
    public void touchSurfaceMove(float deltaX, float deltaY, float y) {
        // Once a drag has been claimed as a cancelled seek, further moves skip the inherited
        // handling.
        if (!mChangePosition) {
            super.touchSurfaceMove(deltaX, deltaY, y);
        }
    }

    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        //不滑动快进
        if (absDeltaX > mThreshold || absDeltaY > mThreshold) {
            int mScreenWidth = (int) CommonUtil.getScreenWidth(getContext());
            float rightMove = mScreenWidth - mDownX;
            // A horizontal drag past the threshold that started more than mSeekEndOffset from the
            // right edge sets mChangePosition and records the position without seeking. For
            // example, on a 1080-wide screen a press at x 100 gives rightMove 980, so any smaller
            // offset claims the drag. Other drags use the inherited logic.
            if (absDeltaX >= mThreshold) {
                boolean cancelSeek = Math.abs(rightMove) > mSeekEndOffset;
                if (cancelSeek) {
                    mChangePosition = true;
                    mDownPosition = getCurrentPositionWhenPlaying();
                } else {
                    super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
                }
            } else {
                super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
            }
        }
    }

    /**
     * A claimed drag ends with no seek; any other drag uses the inherited release handling.
     */
    @Override
    public void touchSurfaceUp() {
        //不滑动快进
        if (mChangePosition) {

        } else {

            super.touchSurfaceUp();
        }
    }

    public RelativeLayout getSurfaceContainer() {
        return surfaceContainer;
    }

    @Override
    public void setViewShowState(View view, int visibility) {
        if (view == null) {
            return;
        }
        if (view == mThumbImageViewLayout) {
            view.setVisibility(visibility);
        } else {
            view.setVisibility(GONE);
        }
    }

    @Override
    public void hideAllWidget() {
        if (keepWidgetsShown) {
            return;
        }
        super.hideAllWidget();
    }

    /**
     * Static accessors used by the fade listener; both return the same thumbnail layout.
     */
    public static RelativeLayout getThumbLayout(CoverVideoPlayer coverVideo) {
        return coverVideo.mThumbImageViewLayout;
    }

    public static RelativeLayout getThumbLayoutForAnim(CoverVideoPlayer coverVideo) {
        return coverVideo.mThumbImageViewLayout;
    }
}
