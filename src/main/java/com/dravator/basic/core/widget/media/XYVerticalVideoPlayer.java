/*
 * A vertical-layout video player that binds its own widgets from item_video_vertical, hides the
 * controls during playback until the user touches the UI, and enforces a paid preview. The
 * listener installed by registerProgressCallback pauses playback and shows the pay layout once
 * playback reaches a tenth of the duration, but only while isPay is set and isPayDismissed is not.
 * dismissPayLayout clears that state and starts playback again through the start button. When the
 * player switches to fullscreen and back, the cover, pay fields, pay-layout visibility and
 * progress listener are copied to the other instance so the paywall carries over. isUiTouched is
 * shared by the UI-state overrides: taps and seek drags set it, and changeUiToNormal clears it.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import callback.TimeRangeCallback;
import callback.VideoPlaybackCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.NetworkMonitor;

import click.guard.ImageLoader;

import moe.codeest.enviews.ENPlayView;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

public class XYVerticalVideoPlayer extends BaseVideoPlayer implements
        VideoPlaybackCallback, MediaPlayerHost.MediaPlayerHostListener {
    public boolean isLoaded = false;
    public ImageView ivCover;
    public TextView tvTotalTime;
    public TextView tvCurrentTime;
    public TextView tvTotal;
    public SeekBar seekBar;
    public ImageView ivFullscreen;
    public FrameLayout layoutPay;
    public TextView tvPayButton;
    public String coverUrl;
    public RelativeLayout layoutAudioThumb;
    public ImageView ivAudioThumb;
    public boolean isLive;
    /**
     * Set by a UI tap or by starting a seek drag, and reset in changeUiToNormal. While it is
     * false, the playing and buffering states hide the bottom bar and the start button.
     */
    public boolean isUiTouched;

    public RelativeLayout layoutNetError;
    public TextView tvNetState;

    public TouchCallBack touchListener;
    public int coverPlaceholder;
    public TimeRangeCallback progressListener;

    /**
     * The preview limit applies only while isPay is true and isPayDismissed is false. Both flags
     * are copied between the normal and fullscreen instances.
     */
    public boolean isPay, isPayDismissed;
    public String price;
    /**
     * Set by the progress listener when the preview limit is reached. While it is true, touches on
     * the surface container are swallowed.
     */
    public boolean isPreviewEnded;
    public int payType;
    public String payDesc;

    /**
     * Stores every pay field, but rewrites the button text only when pay is true, so passing false
     * leaves the previous label in place. With price "9.9" the button reads "¥ 9.9". Before init
     * runs, tvPayButton is null and the text is skipped.
     */
    public void setPayInfo(boolean pay, boolean payDismissed, String price, int payType, String payDesc) {
        this.isPay = pay;
        this.isPayDismissed = payDismissed;
        this.price = price;
        this.payType = payType;
        this.payDesc = payDesc;
        if (pay && tvPayButton != null) {
            tvPayButton.setText("¥ " + price);
        }
    }

    public interface TouchCallBack {
        void onTouchEvent(MotionEvent event);

        void onPreviewEnd();
    }

    public XYVerticalVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public XYVerticalVideoPlayer(Context context) {
        super(context);
    }

    public XYVerticalVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_video_vertical;
    }

    @Override
    public void init(Context context) {
        // The lookups below assume super.init has already inflated the layout returned by
        // getLayoutId, so this call must stay first.
        super.init(context);
        ivCover = (ImageView) findViewById(R.id.thumbImage);
        tvCurrentTime = (TextView) findViewById(R.id.current);
        tvTotal = (TextView) findViewById(R.id.total);
        seekBar = (SeekBar) findViewById(R.id.progress);
        ivFullscreen = (ImageView) findViewById(R.id.fullscreen);
        layoutAudioThumb = findViewById(R.id.audio_thumb);
        ivAudioThumb = findViewById(R.id.audio_thumbImage);
        layoutPay = findViewById(R.id.pay_layout);
        tvPayButton = findViewById(R.id.video_pay_btn);
        tvTotalTime = findViewById(R.id.tv_total_time);
        layoutNetError = findViewById(R.id.rl_net_error);
        tvNetState = findViewById(R.id.tv_net_state);
        // The top container stays invisible until setTitle makes it visible.
        setViewShowState(mTopContainer, View.INVISIBLE);
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(R.drawable.video_play_normal);
        }
        // A state of -1 is treated like the normal and error states, so the cover is shown before
        // any playback state has been set.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        // Installs the paywall progress listener on this instance. Fullscreen and normal copies
        // each call this again for themselves.
        registerProgressCallback();

        // 监听网络状态变化
        NetworkMonitor.getInstance(mContext).getNetworkCallback().setListener(this);
        // The empty listener makes the error layout clickable, so taps on it are consumed and do
        // not reach the views beneath it.
        layoutNetError.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void onNetworkStateChanged(int netState) {
    }

    public void reset() {
    }

    public void showFullscreen() {
        ivFullscreen.setVisibility(VISIBLE);
    }

    public void hideFullscreen() {
        ivFullscreen.setVisibility(INVISIBLE);
    }

    public void showTimeAndSeek() {
        seekBar.setVisibility(VISIBLE);
        tvCurrentTime.setVisibility(VISIBLE);
        tvTotal.setVisibility(VISIBLE);
    }

    public void hideTimeAndSeek() {
        seekBar.setVisibility(INVISIBLE);
        tvCurrentTime.setVisibility(INVISIBLE);
        tvTotal.setVisibility(INVISIBLE);
        // Besides hiding the progress widgets, this clears the title background to a fully
        // transparent color.
        getTitleTextView().setBackgroundColor(Color.parseColor("#00000000"));
    }

    /**
     * 加载封面
     */
    public void loadCoverDefault(String url, int placeholder) {
        // The url and placeholder are kept so that startWindowFullscreen can reload the same cover
        // into the fullscreen copy. The other two loaders store them in the same way.
        coverUrl = url;
        coverPlaceholder = placeholder;
        ImageLoader.loadImageWithPlaceholder(5, getContext(), ivCover, url, coverPlaceholder);
    }

    public void loadCoverCompat(String url, int placeholder) {
        coverUrl = url;
        coverPlaceholder = placeholder;
        ImageLoader.loadImageWithPlaceholders(2, getContext(), ivCover, url, coverPlaceholder, coverPlaceholder);
    }

    public void loadCoverGlide(String url, int placeholder) {
        coverUrl = url;
        coverPlaceholder = placeholder;
        ((RequestBuilder) Glide.with(mContext).load(url).error(coverPlaceholder)).into(ivCover);
    }

    public ImageView getmCoverImage() {
        return ivCover;
    }

    public void setmCoverImage(ImageView mCoverImage) {
        this.ivCover = mCoverImage;
    }

    /**
     * These getters return the superclass's time and progress views rather than the tvCurrentTime,
     * tvTotal and seekBar fields. startWindowFullscreen uses them to hide or show the progress
     * widgets for live streams.
     */
    public TextView getCurrent() {
        return mCurrentTimeTextView;
    }

    public TextView getTotal() {
        return mTotalTimeTextView;
    }

    public TextView getTvTotalTime() {
        return tvTotalTime;
    }

    public SeekBar getProgress() {
        return mProgressBar;
    }


    /**
     * The tag is the enum constant's name followed directly by the id, so a constant named X with
     * id "42" gives "X42".
     */
    public void setPlayTagWithType(MediaType type, String id) {
        super.setPlayTag(type.name() + id);
    }

    public void setTitle(String title) {
        // The top container is shown even for an empty title. Only a title containing that exact
        // red font tag is parsed as HTML; any other text, including empty or null, is set as it
        // is.
        mTopContainer.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            if (title.contains("<font color='red'>")) {
                mTitleTextView.setText(Html.fromHtml(title));
            } else {
                mTitleTextView.setText(title);
            }
        } else {
            mTitleTextView.setText(title);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // After the preview ends, every touch on the surface container is consumed and nothing
        // else handles it. Otherwise the touch goes to touchListener first and then to the normal
        // handling.
        if (v.getId() == R.id.surface_container) {
            if (isPreviewEnded) {
                return true;
            }
            if (touchListener != null) {
                touchListener.onTouchEvent(event);
            }
            return super.onTouch(v, event);
        }
        return super.onTouch(v, event);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onClickUiToggle(MotionEvent e) {
        // In locked fullscreen, a tap only reveals the lock button. Any other tap marks the UI as
        // touched, so later playing and buffering state changes keep the controls visible.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
        } else {
            isUiTouched = true;
            super.onClickUiToggle(e);
        }

    }

    public void setLive(boolean live) {
        isLive = live;
    }

    @Override
    public void setStateAndUi(int state) {
        super.setStateAndUi(state);
        // Only the preparing and buffering-start states hide tvTotalTime; every other state leaves
        // its visibility unchanged.
        switch (state) {
            case CURRENT_STATE_PREPAREING:
                tvTotalTime.setVisibility(INVISIBLE);
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                tvTotalTime.setVisibility(INVISIBLE);
                break;
        }
    }

    /**
     * 播放按钮的状态
     */
    @Override
    public void updateStartImage() {
        // ENPlayView animates between icons over 500 ms, and the error and other states both show
        // the pause form. A plain ImageView gets a separate drawable for playing, error and any
        // other state.
        if (mStartButton instanceof ENPlayView) {
            final ENPlayView enPlayView = (ENPlayView) mStartButton;
            enPlayView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                enPlayView.pause();
            } else {
                enPlayView.pause();
            }
        } else if (mStartButton instanceof ImageView) {
            final ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.video_play_stop);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector);
            } else {
                imageView.setImageResource(R.drawable.video_play_normal);
            }
        }
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        isUiTouched = false;
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow");
        // The superclass shows the controls first; they are hidden again here unless the user has
        // touched the UI.
        if (!isUiTouched) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }


    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        // Unlike the playing and buffering states, preparing always hides the controls, whatever
        // isUiTouched says.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        Log.e("vvvvvv", "changeUiToPreparingShow");
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        if (!isUiTouched) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        // Once playback starts, only the thin bottom progress bar stays visible.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // setVisibility is called directly because the setViewShowState override below refuses to
        // hide the cover layout.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            Debuger.printfLog("Sample onSurfaceUpdated");
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void setViewShowState(View view, int visibility) {
        // Every request to hide the cover layout through this method is ignored, so superclass
        // state changes cannot hide it. Only the direct call in onSurfaceUpdated hides it, once
        // the video surface has an update.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    public void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // When the player comes back from fullscreen, the pay state and pay-layout visibility are
        // taken from the fullscreen player, and the listener is registered again on this instance.
        // The cast throws ClassCastException if that player is of another class.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            XYVerticalVideoPlayer xyVerticalVideoPlayer = (XYVerticalVideoPlayer) gsyVideoPlayer;
            isPay = xyVerticalVideoPlayer.isPay;
            isPayDismissed = xyVerticalVideoPlayer.isPayDismissed;
            price = xyVerticalVideoPlayer.price;
            isPreviewEnded = xyVerticalVideoPlayer.isPreviewEnded;
            payType = xyVerticalVideoPlayer.payType;
            payDesc = xyVerticalVideoPlayer.payDesc;
            layoutPay.setVisibility(xyVerticalVideoPlayer.layoutPay.getVisibility());
            setPayInfo(isPay, isPayDismissed, price, payType, payDesc);
            registerProgressCallback();
        }
    }

    @Override
    public void onVideoResume() {
        super.onVideoResume();
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setPlayerImage(String playIcon) {
        // Loads the icon into the audio thumbnail and then shows its overlay layout.
        ImageLoader.loadImage(0, getContext(), ivAudioThumb, playIcon);
        layoutAudioThumb.setVisibility(VISIBLE);
    }

    public void setTouchCallBack(TouchCallBack callBack) {
        this.touchListener = callBack;
    }

    public void setVideoProgressListener(TimeRangeCallback progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // The small-window copy has its start button hidden and the reference cleared. Both
        // instanceof checks in updateStartImage then fail for that copy, so it draws no play icon.
        XYVerticalVideoPlayer xyVerticalVideoPlayer = (XYVerticalVideoPlayer) super.showSmallVideo(size, actionBar, statusBar);
        xyVerticalVideoPlayer.mStartButton.setVisibility(GONE);
        xyVerticalVideoPlayer.mStartButton = null;
        return xyVerticalVideoPlayer;
    }

    @Override
    public void touchDoubleUp(MotionEvent e) {
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        try {
            // Any exception here, including a failed cast, makes the method return null instead of
            // throwing to the caller.
            XYVerticalVideoPlayer xyVerticalVideoPlayer = (XYVerticalVideoPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
            xyVerticalVideoPlayer.loadCoverGlide(coverUrl, coverPlaceholder);
            xyVerticalVideoPlayer.isPay = isPay;
            xyVerticalVideoPlayer.isPayDismissed = isPayDismissed;
            xyVerticalVideoPlayer.isPreviewEnded = isPreviewEnded;
            xyVerticalVideoPlayer.payType = payType;
            xyVerticalVideoPlayer.payDesc = payDesc;
            xyVerticalVideoPlayer.price = price;
            xyVerticalVideoPlayer.layoutPay.setVisibility(layoutPay.getVisibility());
            // The fields were assigned directly above; setPayInfo is still needed to refresh the
            // fullscreen copy's button text.
            xyVerticalVideoPlayer.setPayInfo(isPay, isPayDismissed, price, payType, payDesc);
            // The anonymous listener reads the fields of the instance that built it. The
            // fullscreen copy therefore needs its own, or the paywall would check the normal
            // player's state.
            xyVerticalVideoPlayer.registerProgressCallback();
            // Live streams hide the progress bar and both time views in fullscreen. All other
            // streams show them.
            if (isLive) {
                xyVerticalVideoPlayer.getProgress().setVisibility(INVISIBLE);
                xyVerticalVideoPlayer.getCurrent().setVisibility(INVISIBLE);
                xyVerticalVideoPlayer.getTotal().setVisibility(INVISIBLE);
            } else {
                xyVerticalVideoPlayer.getProgress().setVisibility(VISIBLE);
                xyVerticalVideoPlayer.getCurrent().setVisibility(VISIBLE);
                xyVerticalVideoPlayer.getTotal().setVisibility(VISIBLE);
            }
            return xyVerticalVideoPlayer;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        Log.e("vvvvvv", "changeUiToPrepareingClear");
    }

    public void dismissPayLayout() {
        // The flags are cleared before the UI reset, so the next progress tick no longer brings
        // the paywall back. Clicking the start button afterwards starts playback again.
        isPay = false;
        isPayDismissed = true;
        layoutPay.setVisibility(GONE);
        isPreviewEnded = false;
        changeUiToNormal();
        getStartButton().performClick();
    }

    public final void registerProgressCallback() {
        // Each call installs a new listener for this instance.
        setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(long progress, long secProgress, long currentPosition, long duration) {
                if (isPay && !isPayDismissed) {
                    // With a duration of 120000 ms, the paywall triggers once currentPosition
                    // reaches 12000. With a duration of 0 it triggers on the first tick. It fires
                    // again on every later tick until dismissPayLayout clears isPay.
                    if (currentPosition >= duration * 0.1) {
                        layoutPay.setVisibility(VISIBLE);
                        if (touchListener != null) {
                            touchListener.onPreviewEnd();
                        }
                        isPreviewEnded = true;
                        // A failure while pausing or hiding the widgets is only printed, so
                        // forwarding the progress below still happens.
                        try {
                            onVideoPause();
                            hideAllWidget();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Progress reaches progressListener on every tick, whether or not the paywall has
                // triggered.
                if (progressListener != null) {
                    progressListener.onTimeRange(progress, secProgress, currentPosition, duration);
                }
            }
        });
    }

    @Override
    public void onPlaybackInterrupted() {
        // An interruption pauses only a player that is playing, but a restore calls onVideoResume
        // in every case.
        if (getCurrentState() == CURRENT_STATE_PLAYING) {
            this.onVideoPause();
        }
    }

    @Override
    public void onPlaybackRestored() {
        this.onVideoResume();
    }

    /**
     * 视频播放时同步当前的播放进度
     */
    public long syncPlayPosition() {
        // Refreshes mCurrentPosition from the manager before the superclass computes the position
        // it returns.
        mCurrentPosition = getGSYVideoManager().getCurrentPosition();
        return super.getCurrentPositionWhenPlaying();
    }

    @Override
    public void onDetachedFromWindow() {
        // Releases the monitor that init registered this view with, before the superclass detach
        // runs.
        NetworkMonitor.getInstance(mContext).release();
        super.onDetachedFromWindow();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Dragging the seek bar counts as touching the UI, so later playing and buffering states
        // keep the controls visible.
        isUiTouched = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onPrepared() {
        // The prepared callback fires only when this player is the manager's current listener.
        // When start-after-prepare is off, the player goes to the paused state and stops there.
        mHadPrepared = true;
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            Debuger.printfLog("onPrepared");
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
        if (!mStartAfterPrepared) {
            setStateAndUi(CURRENT_STATE_PAUSE);
            onVideoPause();
            return;
        }

        startAfterPrepared();
        // The progress timer and the auto-fullscreen check run only if the state is still
        // preparing after startAfterPrepared. Any other state returns early.
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;

        startProgressTimer();
        checkAutoFullSizeWhenFull();
    }
}
