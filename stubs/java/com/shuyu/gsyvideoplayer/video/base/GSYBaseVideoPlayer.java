// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (com.shuyu.gsyvideoplayer), not served by Maven Central:
// full-screen and small-window copies of a player, laid over the activity's content view; the copy takes the
// manager's events until it is closed, then the original takes them back.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.lang.reflect.Constructor;

/**
 * Moves playback between this player and a full-screen or small-window copy built through its
 * (Context, Boolean) constructor; the manager's listener and last listener are swapped on entry
 * and swapped back on exit. Unlike the library, this stub runs no enter or exit animation even
 * when mShowFullAnimation is set, and it sets the activity orientation itself rather than through
 * the library's OrientationUtils helper.
 */
public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {
    private static final int FULL_ID = View.generateViewId();
    private static final int SMALL_ID = View.generateViewId();

    protected boolean mActionBar;
    protected boolean mStatusBar;
    protected boolean mHideKey = true;
    protected boolean mShowFullAnimation = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mAutoFullWithSize;
    protected boolean mNeedShowWifiTip = true;
    protected boolean mIsSmallWindow;
    protected int mSystemUiVisibility;
    protected int mRequestedOrientation = -1;
    protected View.OnClickListener mBackFromFullScreenListener;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected int getFullId() {
        return FULL_ID;
    }

    protected int getSmallId() {
        return SMALL_ID;
    }

    private ViewGroup getViewGroup() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        return activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
    }

    private GSYBaseVideoPlayer newCopy(Context context) throws Exception {
        Constructor<? extends GSYBaseVideoPlayer> constructor = getClass().getConstructor(Context.class, Boolean.class);
        return constructor.newInstance(context, true);
    }

    /** Opens a full-screen copy of this player over the activity and hands playback to it. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity host = CommonUtil.scanForActivity(context);
        if (host != null) mSystemUiVisibility = host.getWindow().getDecorView().getSystemUiVisibility();
        CommonUtil.hideSupportActionBar(context, actionBar, statusBar);
        if (mHideKey) CommonUtil.hideNavKey(context);
        mActionBar = actionBar;
        mStatusBar = statusBar;
        ViewGroup vp = getViewGroup();
        if (vp == null) return null;
        View old = vp.findViewById(getFullId());
        if (old != null) vp.removeView(old);
        if (mTextureViewContainer != null && mTextureView != null) mTextureViewContainer.removeView(mTextureView);
        try {
            GSYBaseVideoPlayer player = newCopy(getActivityContext());
            player.setIfCurrentIsFullscreen(true);
            FrameLayout frameLayout = new FrameLayout(context);
            frameLayout.setBackgroundColor(Color.BLACK);
            frameLayout.addView(player, new FrameLayout.LayoutParams(getWidth() == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : getWidth(),
                    getHeight() == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : getHeight()));
            vp.addView(frameLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            frameLayout.setId(getFullId());
            cloneParams(this, player);
            resolveFullVideoShow(context, player, frameLayout);
            player.mHadPlay = mHadPlay;
            player.addTextureView();
            getGSYVideoManager().setLastListener(this);
            getGSYVideoManager().setListener(player);
            if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, player);
            return player;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    protected void resolveFullVideoShow(Context context, GSYBaseVideoPlayer gsyVideoPlayer, FrameLayout frameLayout) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) gsyVideoPlayer.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        gsyVideoPlayer.setLayoutParams(lp);
        gsyVideoPlayer.setIfCurrentIsFullscreen(true);
        Activity activity = CommonUtil.scanForActivity(context);
        boolean landscape = !isVerticalFullByVideoSize();
        if (activity != null && (mLockLand || (mRotateViewAuto && landscape))) {
            mRequestedOrientation = activity.getRequestedOrientation();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        gsyVideoPlayer.mBackFromFullScreenListener = mBackFromFullScreenListener;
        if (gsyVideoPlayer.getBackButton() != null) {
            gsyVideoPlayer.getBackButton().setVisibility(VISIBLE);
            gsyVideoPlayer.getBackButton().setOnClickListener(v -> {
                if (mBackFromFullScreenListener == null) {
                    clearFullscreenLayout();
                } else {
                    mBackFromFullScreenListener.onClick(v);
                }
            });
        }
    }

    /** Closes the full-screen copy and takes playback back. */
    protected void clearFullscreenLayout() {
        ViewGroup vp = getViewGroup();
        if (vp == null) return;
        View oldF = vp.findViewById(getFullId());
        GSYVideoPlayer full = null;
        if (oldF instanceof ViewGroup && ((ViewGroup) oldF).getChildCount() > 0
                && ((ViewGroup) oldF).getChildAt(0) instanceof GSYVideoPlayer) {
            full = (GSYVideoPlayer) ((ViewGroup) oldF).getChildAt(0);
        }
        Activity activity = CommonUtil.scanForActivity(getContext());
        if (activity != null && mRequestedOrientation != -1) {
            activity.setRequestedOrientation(mRequestedOrientation);
            mRequestedOrientation = -1;
        }
        resolveNormalVideoShow(oldF, vp, full);
    }

    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && oldF.getParent() != null) ((ViewGroup) oldF.getParent()).removeView(oldF);
        if (gsyVideoPlayer != null) {
            cloneParams(gsyVideoPlayer, this);
            mCurrentState = gsyVideoPlayer.getCurrentState();
        }
        if (mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_AUTO_COMPLETE) {
            addTextureView();
        }
        getGSYVideoManager().setListener(getGSYVideoManager().lastListener());
        getGSYVideoManager().setLastListener(null);
        setStateAndUi(mCurrentState);
        mSaveChangeViewTIme = System.currentTimeMillis();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        mIfCurrentIsFullscreen = false;
        CommonUtil.showSupportActionBar(getContext(), mActionBar, mStatusBar);
        if (mHideKey) CommonUtil.showNavKey(getContext(), mSystemUiVisibility);
    }

    @Override
    public void onBackFullscreen() {
        clearFullscreenLayout();
    }

    /** Copies what a player shows and plays from `from` to `to`. */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mHadPlay = from.mHadPlay;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mEnlargeImageRes = from.mEnlargeImageRes;
        to.mShrinkImageRes = from.mShrinkImageRes;
        to.mShowFullAnimation = from.mShowFullAnimation;
        to.mShowPauseCover = from.mShowPauseCover;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mLooping = from.mLooping;
        to.mSpeed = from.mSpeed;
        to.mRotateViewAuto = from.mRotateViewAuto;
        to.mLockLand = from.mLockLand;
        to.mAutoFullWithSize = from.mAutoFullWithSize;
        to.mNeedShowWifiTip = from.mNeedShowWifiTip;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mGSYVideoProgressListener = from.mGSYVideoProgressListener;
        to.mBackFromFullScreenListener = from.mBackFromFullScreenListener;
        to.mHadPrepared = from.mHadPrepared;
        to.mStartAfterPrepared = from.mStartAfterPrepared;
        to.mCache = from.mCache;
        to.mCachePath = from.mCachePath;
        to.mMapHeadData = from.mMapHeadData;
        to.mReleaseWhenLossAudio = from.mReleaseWhenLossAudio;
        to.mCurrentPosition = from.mCurrentPosition;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mUrl = from.mUrl;
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mOverrideExtension = from.mOverrideExtension;
        if (to.mTitleTextView != null && from.mTitleTextView != null) {
            to.mTitleTextView.setText(from.mTitleTextView.getText());
        }
        to.mCurrentState = from.mCurrentState;
        to.setStateAndUi(from.mCurrentState);
    }

    /** Shows a small-window copy of this player at the bottom right of the activity. */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        ViewGroup vp = getViewGroup();
        if (vp == null) return null;
        View old = vp.findViewById(getSmallId());
        if (old != null) vp.removeView(old);
        if (mTextureViewContainer != null && mTextureView != null) mTextureViewContainer.removeView(mTextureView);
        try {
            GSYBaseVideoPlayer player = newCopy(getActivityContext());
            player.setId(getSmallId());
            player.mIsSmallWindow = true;
            // The library places the small window by margins worked out from the screen size and
            // makes it draggable with a touch listener; this stub pins it to the bottom-end corner
            // by gravity and adds no touch listener, so it cannot be moved.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size.x, size.y);
            lp.gravity = Gravity.BOTTOM | Gravity.END;
            vp.addView(player, lp);
            cloneParams(this, player);
            player.setIsTouchWiget(false);
            player.addTextureView();
            player.onClickUiToggle(null);
            getGSYVideoManager().setLastListener(this);
            getGSYVideoManager().setListener(player);
            if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterSmallWidget(mOriginUrl, mTitle, player);
            return player;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Closes the small-window copy and takes playback back. */
    public void hideSmallVideo() {
        ViewGroup vp = getViewGroup();
        if (vp == null) return;
        GSYVideoPlayer small = (GSYVideoPlayer) vp.findViewById(getSmallId());
        if (small != null) vp.removeView(small);
        mCurrentState = getGSYVideoManager().getLastState();
        if (small != null) cloneParams(small, this);
        getGSYVideoManager().setListener(getGSYVideoManager().lastListener());
        getGSYVideoManager().setLastListener(null);
        mCurrentState = small != null ? small.getCurrentState() : mCurrentState;
        setStateAndUi(mCurrentState);
        addTextureView();
        mSaveChangeViewTIme = System.currentTimeMillis();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitSmallWidget(mOriginUrl, mTitle, this);
    }

    /** The full-screen copy of this player, if one is open. */
    public GSYVideoPlayer getFullWindowPlayer() {
        ViewGroup vp = getViewGroup();
        if (vp == null) return null;
        View full = vp.findViewById(getFullId());
        if (full instanceof ViewGroup && ((ViewGroup) full).getChildCount() > 0
                && ((ViewGroup) full).getChildAt(0) instanceof GSYVideoPlayer) {
            return (GSYVideoPlayer) ((ViewGroup) full).getChildAt(0);
        }
        return null;
    }

    public GSYVideoPlayer getSmallWindowPlayer() {
        ViewGroup vp = getViewGroup();
        if (vp == null) return null;
        View small = vp.findViewById(getSmallId());
        return small instanceof GSYVideoPlayer ? (GSYVideoPlayer) small : null;
    }

    /** The player that shows now: the full-screen copy if one is open, else this. */
    public GSYVideoPlayer getCurrentPlayer() {
        GSYVideoPlayer full = getFullWindowPlayer();
        if (full != null) return full;
        return this instanceof GSYVideoPlayer ? (GSYVideoPlayer) this : null;
    }

    public boolean isVerticalVideo() {
        int videoHeight = getCurrentVideoHeight();
        int videoWidth = getCurrentVideoWidth();
        return videoHeight > 0 && videoWidth > 0 && videoHeight > videoWidth;
    }

    protected boolean isVerticalFullByVideoSize() {
        return isVerticalVideo() && isAutoFullWithSize();
    }

    protected void checkAutoFullSizeWhenFull() {
        if (mIfCurrentIsFullscreen && isVerticalFullByVideoSize()) {
            Activity activity = CommonUtil.scanForActivity(getContext());
            if (activity != null) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public boolean isLockLandByAutoFullSize() {
        return mLockLand && !isVerticalFullByVideoSize();
    }

    public boolean isShowFullAnimation() {
        return mShowFullAnimation;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public boolean isRotateViewAuto() {
        return mRotateViewAuto;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public boolean isLockLand() {
        return mLockLand;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public boolean isAutoFullWithSize() {
        return mAutoFullWithSize;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public boolean isNeedShowWifiTip() {
        return mNeedShowWifiTip;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    public void setBackFromFullScreenListener(View.OnClickListener listener) {
        mBackFromFullScreenListener = listener;
    }

    @Override
    protected boolean isShowNetConfirm() {
        return mNeedShowWifiTip && super.isShowNetConfirm();
    }
}
