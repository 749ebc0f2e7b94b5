/*
 * A video player view built on the GSY base player. It adds a cover image, a play thumbnail whose
 * position can be configured, a voice (mute) toggle, an error layer with a retry button, and an
 * optional media notification. State changes come in through setStateAndUi and the changeUiTo*
 * overrides. Those send every visibility change through setViewShowState, so each label follows
 * its control and the bottom bar obeys hideBottomProgress, audioMode and liveMode. Fullscreen runs
 * on a second instance, so startWindowFullscreen copies the public flags and content fields onto
 * it and resolveNormalVideoShow copies them back. The notification helper is built lazily in
 * setUpLazy and released in releaseVideos.
 */
package com.dravator.basic.core.widget.media;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import advert.FeatureUtil;

import audioplayer.AudioPlayerManager;

import callback.VideoPlaybackCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.NetworkMonitor;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.DetailVerticalPlayStateEvent;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.request.transition.Transition;

import app.news.comment.HtmlUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import moe.codeest.enviews.ENPlayView;

import audio.AudioControl;
import notifier.MediaNotifier;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import state.AppStateUtils;

import click.guard.DensityUtils;
import click.guard.ImageLoader;
import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * The two interfaces are served by overrides such as onPlaybackInterrupted, onPlaybackRestored and
 * onHeightChanged. Most other overrides refine the base player's UI-state hooks.
 */
public class XYVideoPlayer extends BaseVideoPlayer implements VideoPlaybackCallback, MediaPlayerHost.MediaPlayerHostListener {

    public TextView currentTimeText;
    public TextView totalTimeText;
    public SeekBar progressBar;
    public ImageView fullscreenButton;
    public ImageView voiceIcon;
    public ImageView fullIcon;
    public TextView coverTitleText;
    public TextView coverDurationText;

    /**
     * When true, reaching the preparing state in setStateAndUi opens fullscreen right away, and
     * onBackFullscreen posts the matching event on the way out.
     */
    public boolean detailVertical = false;

    public ImageView coverImage;
    /**
     * Recorded by every cover loader so that startWindowFullscreen can reload the same cover on
     * the fullscreen instance in audio mode. It is also the image passed to the notification
     * helper.
     */
    public String coverOriginUrl;
    /**
     * The placeholder and error resource from the last cover load, reused alongside coverOriginUrl
     * when the cover is reloaded.
     */
    public int coverImageRes;
    public ImageView playThumb;
    // the words shown over the play controls, shown and hidden with them
    private TextView playThumbWord, startWord;
    /**
     * When false, applyPlayButtonLayout hides playThumb whatever the position. setShowPlayBtn only
     * stores the value, so it takes effect at the next setPlayButtonPosition or
     * applyPlayButtonPosition call.
     */
    public boolean showPlayBtn = true;
    /**
     * In audio mode the cover layer stays visible while playing (changeUiToPlayingShow,
     * onSurfaceUpdated), playThumb is kept hidden and the bottom progress bar is forced GONE.
     */
    public boolean audioMode;
    /**
     * Forces the bottom container, start button and bottom progress bar to GONE in
     * setViewShowState. In fullscreen it also swaps the seek controls for the voice and shrink
     * icons.
     */
    public boolean hideBottomProgress;

    public FrameLayout payLayout;
    public TextView videoPayButton;


    /**
     * Hidden on entering the preparing and buffering-start states in setStateAndUi.
     */
    public TextView tvTotalTime;
    public ImageView shareImage;
    public RelativeLayout netErrorLayout;
    public TextView errorButton;
    public boolean fromDetail;
    public boolean backFlag;
    /**
     * While true, onTouch consumes every touch on the surface container, so the base player's
     * gestures never see it. It is copied to and from the fullscreen instance.
     */
    public boolean touchLocked;
    public int contentType;
    public String contentId;
    public String contentTitle;
    /**
     * While set, touchDoubleUp ignores double taps. setPlay stores the inverse of its argument;
     * setUnPlay also disables the start button.
     */
    public boolean unPlayable = false;
    /**
     * In live mode, a start tap while paused and onVideoResume both go through resumeLive. The
     * bottom progress bar is forced GONE, and fullscreen hides the seek widgets.
     */
    public boolean liveMode;
    /**
     * Gates both the creation of notifyHelper in setUpLazy and every notification update in
     * setStateAndUi.
     */
    public boolean notifyEnabled;
    public boolean paid;

    /**
     * When true, the playing and buffering "show" states reveal showSmallIcon. It can only be set
     * while FeatureUtil.isAlwaysEnabled() returns true.
     */
    public boolean showSmall;
    public ImageView showSmallIcon;

    /**
     * Read from the cover_style attribute; 1 switches the cover to the duration-badge look in the
     * AttributeSet constructor.
     */
    public int coverStyle;
    /**
     * A View visibility constant from XML, GONE by default, applied to the cover title each time
     * setCoverTitle runs.
     */
    public int coverTitleVisible;
    /**
     * A View visibility constant from XML, GONE by default, applied to the duration label whenever
     * setCoverDurationTxt receives non-empty text.
     */
    public int totalTimeVisible;

    public int reservedCount;
    public RelativeLayout surfaceContainer;
    public RelativeLayout errorBgLayout;

    public SeekBar getProgress() {
        return mProgressBar;
    }

    /**
     * Set when the user taps to toggle the controls or starts dragging the seek bar. While false,
     * the playing and buffering "show" states hide the bottom bar and start button again.
     * changeUiToNormal resets it.
     */
    public boolean uiToggled;

    public TextView getCurrent() {
        return mCurrentTimeTextView;
    }

    public TextView getTotal() {
        return mTotalTimeTextView;
    }


    public TextView getTvTotalTime() {
        return tvTotalTime;
    }

    /**
     * Always reveals the top container, even for an empty title. Text is parsed as HTML only when
     * it contains that exact red font tag; anything else, including null or empty, is set as plain
     * text.
     */
    public void setTitle(String title) {
        mTopContainer.setVisibility(VISIBLE);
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

    public boolean isUnPlayable() {
        return unPlayable;
    }

    /**
     * Stores the inverse flag only. Unlike setUnPlay, it leaves the start button's enabled and
     * clickable state unchanged.
     */
    public void setPlay(boolean play) {
        unPlayable = !play;
    }

    /**
     * Sets the flag and keeps the start button's enabled and clickable state in step with it, so
     * an unplayable item also ignores taps on the button.
     */
    public void setUnPlay(boolean unPlay) {
        unPlayable = unPlay;
        if (unPlay) {
            getStartButton().setEnabled(false);
            getStartButton().setClickable(false);
        } else {
            getStartButton().setEnabled(true);
            getStartButton().setClickable(true);
        }
    }

    public void setTouch(boolean touch) {
        touchLocked = touch;
    }

    /**
     * Stores only the paid flag; the program data is not read here.
     */
    public void setPaid(boolean paid, VodProgramBean data) {
        this.paid = paid;
    }

    @Override
    public int getEnlargeImageRes() {
        return R.drawable.ic_full_img;
    }


    public RelativeLayout getRlErrorBg() {
        return errorBgLayout;
    }

    public void setRlErrorBg(RelativeLayout rlErrorBg) {
        this.errorBgLayout = rlErrorBg;
    }

    public ImageView getIvPlayThumb() {
        return playThumb;
    }

    public RelativeLayout getSurfaceContainer() {
        return surfaceContainer;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public boolean isPaid() {
        return paid;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public ImageView getShareImg() {
        return shareImage;
    }

    public TextView getCoverTitle() {
        return coverTitleText;
    }

    public XYVideoPlayer(Context context) {
        super(context);

    }


    public XYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    /**
     * Reads three attributes and recycles the TypedArray before using them. With cover_style 1 and
     * the duration label bound, the centre play thumb and its word become fully transparent (alpha
     * 0) and the duration label becomes a badge with a play icon. The badge gets a 6dp bottom
     * margin and no right margin when its parent is a RelativeLayout. With the default 0, the
     * cover keeps its normal look.
     */
    public XYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.XYVideoPlayer);
        coverStyle = typedArray.getInt(R.styleable.XYVideoPlayer_cover_style, 0);
        coverTitleVisible = typedArray.getInt(R.styleable.XYVideoPlayer_cover_title_visible, View.GONE);
        totalTimeVisible = typedArray.getInt(R.styleable.XYVideoPlayer_cover_total_time_visible, View.GONE);
        typedArray.recycle();
        if (coverStyle == 1 && coverDurationText != null) {
            playThumb.setImageAlpha(0);
            playThumbWord.setAlpha(0);
            coverDurationText.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_video_duration_bg));
            coverDurationText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_duration_play), null, null, null);
            ViewGroup.LayoutParams lp = coverDurationText.getLayoutParams();
            if (lp instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) lp).bottomMargin = (int) DensityUtils.dpToPx(6.0F);
                ((RelativeLayout.LayoutParams) lp).rightMargin = 0;
            }
        }
    }

    public boolean isShowSmall() {
        return showSmall;
    }

    /**
     * Silently ignored unless FeatureUtil.isAlwaysEnabled() is true, in which case showSmall keeps
     * its previous value otherwise.
     */
    public void setShowSmall(boolean showSmall) {
        if (!FeatureUtil.isAlwaysEnabled()) {
            return;
        }
        this.showSmall = showSmall;
    }

    public boolean isNotifyEnabled() {
        return notifyEnabled;
    }

    public void setNotify(boolean notify) {
        notifyEnabled = notify;
    }

    public void setLive(boolean isLive) {
        liveMode = isLive;
    }


    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    /**
     * Binds every view field used elsewhere, so most methods need this to have run first. Order
     * matters here: playButtonPositions must be filled before applyPlayButtonPosition, and
     * progressBar must be bound before tintProgressBar.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        showPlayBtn = true;
        coverImage = findViewById(R.id.thumbImage);
        currentTimeText = findViewById(R.id.current);
        totalTimeText = findViewById(R.id.total);
        progressBar = findViewById(R.id.progress);
        fullscreenButton = findViewById(R.id.fullscreen);
        payLayout = findViewById(R.id.pay_layout);
        videoPayButton = findViewById(R.id.video_pay_btn);
        surfaceContainer = findViewById(R.id.surface_container);
        tvTotalTime = findViewById(R.id.tv_total_time);
        netErrorLayout = findViewById(R.id.rl_net_error);
        shareImage = findViewById(R.id.share_bth);
        errorBgLayout = findViewById(R.id.rl_error_bg);
        errorButton = findViewById(R.id.tv_error_btn);
        showSmallIcon = findViewById(R.id.icon_show_small);
        voiceIcon = findViewById(R.id.iv_voice);
        fullIcon = findViewById(R.id.iv_full);
        coverTitleText = findViewById(R.id.tv_cover_title);
        coverDurationText = findViewById(R.id.tv_cover_duration);

        playThumb = findViewById(R.id.iv_play_thumb);
        playThumbWord = findViewById(R.id.tv_play_thumb_word);
        startWord = findViewById(R.id.tv_start_word);
        // Re-applies the start button's own visibility so that startWord, which setViewShowState
        // mirrors, matches it from the start.
        if (mStartButton != null) setViewShowState(mStartButton, mStartButton.getVisibility());
        // Clicks on the thumbnail reach onClick, which maps iv_play_thumb to clickStartIcon.
        playThumb.setOnClickListener(this);
        setViewShowState(playThumb, VISIBLE);
        // supported play button positions: 1 center, 2 bottom left, 3 top right, 4 top left, 5 bottom right
        playButtonPositions = new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5));
        // Needs the list from the previous line, because applyPlayButtonLayout checks the theme's
        // position against it.
        applyPlayButtonPosition();
        setViewShowState(mTopContainer, INVISIBLE);
        tintProgressBar();
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(R.drawable.video_play_normal);
        }
        // The cover layer is shown for the unset (-1), normal and error states, but not on a
        // fullscreen instance.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            if (!isIfCurrentIsFullscreen()) {
                mThumbImageViewLayout.setVisibility(VISIBLE);
            }
        }
        refreshLayout();
        videoPayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Registers this player as the network callback's listener. The monitor is released again
        // in onDetachedFromWindow.
        NetworkMonitor.getInstance(mContext).getNetworkCallback().setListener(this);
        netErrorLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public final void refreshLayout() {
    }

    /**
     * Loads a blurred copy of the image, with a radius from FeatureUtil.getDefaultLimit(), and
     * sets it as the cover view's background. On failure the defaultImage resource is used
     * instead. The final target ignores its resource, so the result appears only through the
     * listener; returning false lets Glide carry on to that target.
     */
    public final void setBackgroundFromUrl(String originUrl, int defaultImage) {
        Glide.with(mContext).asDrawable().load(originUrl)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(FeatureUtil.getDefaultLimit()))).listener(new RequestListener<Drawable>() {

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                getCoverImageOf(XYVideoPlayer.this).setBackground(resource);
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                getCoverImageOf(XYVideoPlayer.this).setBackgroundResource(defaultImage);
                return false;
            }
        }).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            }
        });
    }

    /**
     * Static accessors like this give the anonymous listeners and callbacks a way to reach the
     * outer player's fields.
     */
    public static ImageView getCoverImageOf(XYVideoPlayer xyVideoPlayer) {
        return xyVideoPlayer.coverImage;
    }

    public static Context contextOf(XYVideoPlayer xyVideoPlayer) {
        return xyVideoPlayer.mContext;
    }

    public void loadImage(String originUrl, int defaultImage) {
        loadCoverImage(originUrl, defaultImage, false);
    }

    /**
     * Remembers the URL and resource for later reloads. The same resource serves as placeholder
     * and error image, and frame(0L) asks Glide for the first frame when the URL is a video. When
     * blur is true, a successful load starts a second, blurred request that fills the cover's
     * background; a failed load adds no background.
     */
    public void loadCoverImage(String originUrl, int defaultImage, boolean blur) {
        coverOriginUrl = originUrl;
        coverImageRes = defaultImage;
        RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(originUrl).placeholder(coverImageRes).frame(0L).error(coverImageRes);

        requestBuilder.listener(new RequestListener<Drawable>() {

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (blur) {
                    loadCoverBackground(XYVideoPlayer.this, originUrl, defaultImage);
                }
                return false;
            }
        }).into(coverImage);
    }

    public static void loadCoverBackground(XYVideoPlayer me, String originUrl, int defaultImage) {
        me.setBackgroundFromUrl(originUrl, defaultImage);
    }

    /**
     * Records the cover like the other loaders, then loads a rounded image through ImageLoader
     * with 2. defaultImage is only stored, not passed to the loader.
     */
    public void loadCoverStyleTwo(String originUrl, int defaultImage) {
        coverOriginUrl = originUrl;
        coverImageRes = defaultImage;
        ImageLoader.loadRoundImage(2, getContext(), coverImage, originUrl);
    }

    /**
     * Same as loadCoverStyleTwo, but passes 5 to ImageLoader.loadRoundImage.
     */
    public void loadCoverStyleFive(String originUrl, int defaultImage) {
        coverOriginUrl = originUrl;
        coverImageRes = defaultImage;
        ImageLoader.loadRoundImage(5, getContext(), coverImage, originUrl);
    }


    public boolean isAudioMode() {
        return audioMode;
    }

    public void setAudio(boolean audioVideo) {
        audioMode = audioVideo;
    }

    /**
     * UI变换
     */
    @Override
    public void setViewShowState(View view, int visibility) {
        // The cover layer can only be shown through here, never hidden. Any call that would hide
        // it is dropped, so hiding it needs a direct setVisibility, as in onSurfaceUpdated.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
        // The superclass call above receives null views too; only this class's extra handling
        // needs the check.
        if (view == null) {
            return;
        }
        // These overrides run after the superclass has applied the visibility. For example, with
        // hideBottomProgress true, a request to show the start button still ends as GONE.
        if (R.id.bottom_progressbar == view.getId()) {
            mBottomProgressBar.setVisibility((hideBottomProgress || audioMode || liveMode) ? GONE : visibility);
        } else if (mBottomContainer.getId() == view.getId()) {
            mBottomContainer.setVisibility(hideBottomProgress ? GONE : visibility);
        } else if (R.id.start == view.getId()) {
            getStartButton().setVisibility(hideBottomProgress ? GONE : visibility);
        }
        // the play controls' words are shown and hidden with them
        View word = view == playThumb ? playThumbWord : view == mStartButton ? startWord : null;
        if (word != null) word.setVisibility(view.getVisibility());
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        // Clearing the flag makes the next playing state hide the controls again until the user
        // taps.
        uiToggled = false;
        setViewShowState(showSmallIcon, INVISIBLE);
        setViewShowState(mTopContainer, INVISIBLE);
        // In audio mode the centre play thumbnail stays hidden even in the idle state.
        if (!audioMode) {
            setViewShowState(playThumb, VISIBLE);
        }
    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(showSmallIcon, INVISIBLE);
        // Hides the play thumbnail so it does not sit over the loading video.
        setViewShowState(playThumb, INVISIBLE);
    }

    @Override
    public void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        setViewShowState(showSmallIcon, GONE);
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // When uiToggled is false, the block below hides the icon again straight away. It
        // therefore stays visible only after a manual toggle.
        if (showSmall) {
            setViewShowState(showSmallIcon, VISIBLE);
        }
        Debuger.printfLog("Sample changeUiToPlayingShow");
        if (!uiToggled) { // 之前非手动点击屏幕来切换状态栏的显示与隐藏
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
            setViewShowState(showSmallIcon, GONE);
        }
        // Keeps the cover over the surface, since audio content has no picture to show.
        if (audioMode) {
            setViewShowState(mThumbImageViewLayout, VISIBLE);
        }
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        setViewShowState(showSmallIcon, GONE);
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        // As in changeUiToPlayingShow, the icon stays visible only when the controls were toggled
        // by hand.
        if (showSmall) {
            setViewShowState(showSmallIcon, VISIBLE);
        }
        if (!uiToggled) { // 之前非手动点击屏幕来切换状态栏的显示与隐藏
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
            setViewShowState(showSmallIcon, INVISIBLE);
        }
    }

    @Override
    public void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        setViewShowState(showSmallIcon, GONE);
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        setViewShowState(showSmallIcon, GONE);
    }

    @Override
    public void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        setViewShowState(showSmallIcon, GONE);
    }


    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        // The bar is still forced GONE by setViewShowState when hideBottomProgress, audioMode or
        // liveMode is set.
        setViewShowState(mBottomProgressBar, VISIBLE);
        setViewShowState(showSmallIcon, GONE);
    }

    @Override
    public void hideAllWidget() {
        super.hideAllWidget();
        setViewShowState(showSmallIcon, GONE);
    }

    @Override
    public void updateStartImage() {
        // An ENPlayView gets a 500 ms animation toward play or pause. An ImageView shows the stop
        // picture while playing, is hidden on error, and shows the start picture in every other
        // state.
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            enPlayView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                enPlayView.pause();
            } else {
                enPlayView.pause();
            }
        } else if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setVisibility(VISIBLE);
                imageView.setImageResource(R.drawable.video_play_stop);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setVisibility(GONE);
            } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                imageView.setVisibility(VISIBLE);
                imageView.setImageResource(R.drawable.video_play_start);
            } else {
                imageView.setVisibility(VISIBLE);
                imageView.setImageResource(R.drawable.video_play_start);
            }
        }
        // the start's word tells what a tap does, as its picture does (null until the layout is found)
        if (startWord != null) startWord.setText(mCurrentState == CURRENT_STATE_PLAYING ? R.string.news_audio_pause : R.string.media_play);
    }

    /**
     * The event is posted after the base class has handled leaving fullscreen.
     */
    @Override
    public void onBackFullscreen() {
        super.onBackFullscreen();
        // This pairs with the preparing state in setStateAndUi, which enters fullscreen when
        // detailVertical is set. Leaving it hands a DetailVerticalPlayStateEvent(2) to EventBus.getDefault().post.
        if (detailVertical) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new DetailVerticalPlayStateEvent(2));
        }
    }

    /**
     * 点击
     *
     * @param v 事件
     */
    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first. Then the play thumbnail starts or pauses
        // like the start button, and a tap on the thumb area toggles the controls and restarts the
        // dismiss timer.
        super.onClick(v);
        if (v.getId() == R.id.iv_play_thumb) {
            clickStartIcon();
        } else if (v.getId() == R.id.thumb) {
            onClickUiToggle(null);
            startDismissControlViewTimer();
        }
    }

    @Override
    public void onClickUiToggle(MotionEvent e) {
        // While a locked fullscreen needs its lock, a tap only shows the lock icon; uiToggled and
        // the other controls are left alone.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        uiToggled = true;
        super.onClickUiToggle(e);
    }


    @Override
    public void clickStartIcon() {
        // A paused live stream is resumed through resumeLive; every other case, including pausing
        // a live stream, goes to the base class.
        if (liveMode && mCurrentState == GSYVideoPlayer.CURRENT_STATE_PAUSE) {
            resumeLive();
        } else {
            super.clickStartIcon();
        }
    }

    /**
     * Goes through startButtonLogic rather than the base class's resume; used both by start taps
     * and by onVideoResume in live mode.
     */
    public final void resumeLive() {
        startButtonLogic();
    }

    @Override
    public void onPlaybackInterrupted() {
        // Pauses only when actually playing. onPlaybackRestored then calls onVideoResume without
        // checking the state.
        if (getCurrentState() == CURRENT_STATE_PLAYING) {
            onVideoPause();
        }
    }

    @Override
    public void onPlaybackRestored() {
        onVideoResume();
    }

    /**
     * Live streams take the start-button route through resumeLive; other content uses the base
     * class's resume.
     */
    @Override
    public void onVideoResume() {
        if (liveMode) {
            resumeLive();
        } else {
            super.onVideoResume();
        }
    }


    /**
     * 连续点击
     */
    @Override
    public void touchDoubleUp(MotionEvent e) {
        // Ignored while unplayable. When playing, it presses the start button, which pauses. When
        // stopped and the network needs confirmation, it shows the Wi-Fi dialog instead of
        // starting.
        if (unPlayable) {
            return;
        }
        if (getGSYVideoManager().isPlaying()) {
            getStartButton().performClick();
        } else {
            if (isShowNetConfirm()) {
                showWifiDialog();
            } else {
                getStartButton().performClick();
            }
        }
    }

    @Override
    public void onSurfaceUpdated(final Surface surface) {
        super.onSurfaceUpdated(surface);
        // Audio keeps the cover over the surface; video hides it once a surface arrives. This
        // calls setVisibility directly because setViewShowState refuses to hide this layout.
        if (audioMode) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() != VISIBLE) {
                mThumbImageViewLayout.setVisibility(VISIBLE);
            }
        } else {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
                Debuger.printfLog("Sample onSurfaceUpdated");
                mThumbImageViewLayout.setVisibility(INVISIBLE);
            }
        }

    }

    /**
     * 进度条拖动
     *
     * @param seekBar 拖动用到的对象
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Dragging counts as a manual interaction, so the next playing state keeps the controls
        // shown.
        uiToggled = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only touches on the surface container are blocked by touchLocked; touches on other views
        // always reach the base class.
        if (v.getId() == R.id.surface_container) {
            if (touchLocked) {
                return true;
            }
            return super.onTouch(v, event);
        } else {
            return super.onTouch(v, event);
        }
    }

    /**
     * Handed to MediaNotifier in setUpLazy so that its controls can drive this player. playPause
     * toggles playback, close releases the video and the notifier, and previous and next do
     * nothing.
     */
    public final AudioControl floatWindowListener = new AudioControl() {

        @Override
        public void previous() {

        }

        @Override
        public void playPause() {
            clickStartIcon();
        }

        @Override
        public void backToApp() {

            // Looks at up to 100 running tasks and brings the first one whose top activity belongs
            // to this app's package to the front. If none matches, nothing happens.
            ActivityManager am = (ActivityManager) contextOf(XYVideoPlayer.this).getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(100);

            for (ActivityManager.RunningTaskInfo info : taskList) {

                if (info.topActivity.getPackageName().equals(appContextOf(XYVideoPlayer.this).getPackageName())) {
                    am.moveTaskToFront(info.id, 0);
                    break;
                }

            }
        }

        @Override
        public void close() {
            releaseVideos();
        }

        @Override
        public void next() {

        }
    };

    /**
     * Returns the same context as contextOf; used when checking the app's package name in
     * backToApp.
     */
    public static Context appContextOf(XYVideoPlayer xyVideoPlayer) {
        return xyVideoPlayer.mContext;
    }

    public boolean isHideBottomProgress() {
        return hideBottomProgress;
    }

    public void setHideBottomProgress(boolean hide) {
        hideBottomProgress = hide;
    }

    /**
     * Created at most once by setUpLazy while notifications are enabled, and cleared by
     * releaseNotifyHelper.
     */
    public MediaNotifier notifyHelper;

    @Override
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        // The helper is built only once and then shows the idle state. An empty title falls back
        // to the highlight string; the same fallback is used in setStateAndUi. The notification
        // setup happens before the base setup.
        if (isNotifyEnabled()) {
            if (notifyHelper == null) {
                notifyHelper = new MediaNotifier(mContext, floatWindowListener);
            }
            notifyHelper.update(false, false, false, TextUtils.isEmpty(title) ? mContext.getString(R.string.highlight) : title, getmCoverOriginUrl());
        }
        return super.setUpLazy(url, cacheWithPlay, cachePath, mapHeadData, title);
    }

    /**
     * Sets up the video of a detail screen with the channel's start and pause adverts. This player plays no
     * adverts (an ad service is not rebuilt here), so the video is set up as with setUpLazy.
     */
    public boolean setUpWithAdverts(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title,
                                    com.dravator.basic.dao.model.response.advert.AdvertBean startAdvert,
                                    com.dravator.basic.dao.model.response.advert.AdvertBean pauseAdvert) {
        return setUpLazy(url, cacheWithPlay, cachePath, mapHeadData, title);
    }

    @Override
    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        super.setVideoAllCallBack(videoAllCallBack);
    }

    @Override
    public void setStateAndUi(int state) {
        // The base class runs first; this class then adds its layers. Normal refreshes the
        // notification and hides the error layer. Preparing clears the AppStateUtils active flag,
        // hides the total time and error layer, and opens fullscreen for detailVertical. Playing
        // and pause update the notification, with the first flag true only while playing.
        // Buffering start hides the total time. Error shows the error layer with a retry button.
        // Other states get only the base handling.
        super.setStateAndUi(state);
        switch (state) {
            case GSYVideoPlayer.CURRENT_STATE_NORMAL:
                if (isNotifyEnabled() && notifyHelper != null) {
                    notifyHelper.update(false, false, false, TextUtils.isEmpty(mTitle) ? mContext.getString(R.string.highlight) : mTitle, getmCoverOriginUrl());
                }
                errorBgLayout.setVisibility(GONE);

                break;

            case GSYVideoPlayer.CURRENT_STATE_PREPAREING:
                if (AppStateUtils.isActive()) {
                    AppStateUtils.setActive(false);
                }
                tvTotalTime.setVisibility(INVISIBLE);
                errorBgLayout.setVisibility(GONE);

                if (detailVertical) {
                    startWindowFullscreen(getContext(), false, true);
                }
                break;

            case GSYVideoPlayer.CURRENT_STATE_PLAYING:
                if (isNotifyEnabled() && notifyHelper != null) {
                    notifyHelper.update(true, false, false, TextUtils.isEmpty(mTitle) ? mContext.getString(R.string.highlight) : mTitle, getmCoverOriginUrl());
                }
                break;
            case GSYVideoPlayer.CURRENT_STATE_PLAYING_BUFFERING_START:
                tvTotalTime.setVisibility(INVISIBLE);
                break;
            case GSYVideoPlayer.CURRENT_STATE_PAUSE:
                if (isNotifyEnabled() && notifyHelper != null) {
                    notifyHelper.update(false, false, false, TextUtils.isEmpty(mTitle) ? mContext.getString(R.string.highlight) : mTitle, getmCoverOriginUrl());
                }
                break;
            case GSYVideoPlayer.CURRENT_STATE_ERROR:
                errorBgLayout.setVisibility(VISIBLE);
                // A new listener is set on each error; retrying restarts play through
                // startPlayLogic.
                errorButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startPlayLogic();
                    }
                });
                break;
        }
    }


    @Override
    public void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // Copies this class's state back from the fullscreen instance the user is leaving. The
        // cast throws if that player is not an XYVideoPlayer; the null check only covers a null
        // player. The voice icon is refreshed from the global mute state, because the fullscreen
        // player may have changed it.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        XYVideoPlayer sampleCoverVideo = (XYVideoPlayer) gsyVideoPlayer;
        if (sampleCoverVideo != null) {
            this.fromDetail = sampleCoverVideo.fromDetail;
            this.backFlag = sampleCoverVideo.backFlag;
            this.contentTitle = sampleCoverVideo.contentTitle;
            this.touchLocked = sampleCoverVideo.touchLocked;
            this.contentType = sampleCoverVideo.contentType;
            this.contentId = sampleCoverVideo.contentId;
            payLayout.setVisibility(sampleCoverVideo.payLayout.getVisibility());
            this.netStatusView = sampleCoverVideo.netStatusView;
            this.lastNetType = sampleCoverVideo.lastNetType;
            this.detailed = sampleCoverVideo.detailed;
            refreshLayout();
            if (hideBottomProgress) {
                voiceIcon.setImageResource(AudioPlayerManager.getInstance().isMute() ? R.drawable.ic_voice_mute : R.drawable.ic_voice_normal);
                showVoiceWord(voiceIcon);
            }
        }
    }


    @Override
    public void resolveFullVideoShow(Context context, GSYBaseVideoPlayer gsyVideoPlayer, FrameLayout frameLayout) {
        super.resolveFullVideoShow(context, gsyVideoPlayer, frameLayout);
    }


    @Override
    public void releaseVideos() {
        // Releasing the video also tears down the notification, so a later setUpLazy builds a
        // fresh helper.
        super.releaseVideos();
        releaseNotifyHelper();
    }


    public void releaseNotifyHelper() {
        // The helper is released whenever one exists. Clearing it makes the next
        // setUpLazy build a new one.
        if (notifyHelper != null) {
            notifyHelper.release();
            notifyHelper = null;
        }
    }

    /**
     * The positions that applyPlayButtonLayout accepts; any other value puts the thumbnail in the
     * centre. It is filled in init with 1 to 5 and replaced in place by setPlayBtnSupportPos.
     */
    public List<Integer> playButtonPositions;

    @Override
    public void onDetachedFromWindow() {
        // Releases the network monitor registered in init before the base class detaches.
        NetworkMonitor.getInstance(mContext).release();
        super.onDetachedFromWindow();
    }

    @Override
    public void onHeightChanged(int heigth) {

    }

    public void setPlayButtonPosition(int position) {
        // Uses the list_item_play_margin dimension as the margin from the chosen edges.
        applyPlayButtonLayout(position, mContext.getResources().getDimensionPixelSize(R.dimen.list_item_play_margin));
    }

    public void placeholderHook() {

    }

    public final void applyPlayButtonPosition() {
        // The position comes from the app theme, so calling this again picks up a changed theme
        // setting.
        int postion = AppThemeInstance.getInstance().getAppTheme().getPlayBtPosition();
        setPlayButtonPosition(postion);
    }

    public long syncCurrentPosition() {
        // Refreshes the cached position from the video manager before returning the base class's
        // playing position.
        mCurrentPosition = getGSYVideoManager().getCurrentPosition();
        return super.getCurrentPositionWhenPlaying();
    }

    public void applyPlayButtonLayout(int position, int margin) {
        // When hidden, the layout params are left unchanged. Each case removes the rules that
        // conflict with its own, because RelativeLayout rules build up on reused params. For
        // example, going from centre (1) to top right (3) removes CENTER_IN_PARENT, adds
        // ALIGN_PARENT_TOP and ALIGN_PARENT_RIGHT, and sets the right and top margins. A value
        // missing from playButtonPositions, such as 7, takes the centre branch. The centre branch
        // zeros only the left and bottom margins.
        if (audioMode || !showPlayBtn) {
            setViewShowState(playThumb, INVISIBLE);
        } else {
            setViewShowState(playThumb, VISIBLE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) playThumb.getLayoutParams();
            if (playButtonPositions.contains(position)) {
                switch (position) {
                    case 4: // top left
                        lp.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        lp.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        lp.removeRule(RelativeLayout.CENTER_IN_PARENT);
                        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                        lp.leftMargin = margin;
                        lp.topMargin = margin;
                        break;
                    case 3: // top right
                        lp.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        lp.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        lp.removeRule(RelativeLayout.CENTER_IN_PARENT);
                        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                        lp.rightMargin = margin;
                        lp.topMargin = margin;
                        break;
                    case 2: // bottom left
                        lp.removeRule(RelativeLayout.CENTER_IN_PARENT);
                        lp.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                        lp.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                        lp.leftMargin = margin;
                        lp.bottomMargin = margin;
                        break;
                    case 5: // bottom right
                        lp.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                        lp.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        lp.removeRule(RelativeLayout.CENTER_IN_PARENT);
                        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                        lp.rightMargin = margin;
                        lp.bottomMargin = margin;
                        break;
                    case 1: // center
                        lp.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        lp.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        lp.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                        lp.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                        lp.leftMargin = 0;
                        lp.bottomMargin = 0;
                        break;
                }
            } else {
                lp.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                lp.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                lp.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                lp.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                lp.leftMargin = 0;
                lp.bottomMargin = 0;
            }
            // Setting the params again makes the changed rules take effect.
            playThumb.setLayoutParams(lp);
        }
    }

    /**
     * Replaces the contents of the list rather than the list itself, then re-applies the theme
     * position. With an empty list, every position falls back to the centre.
     */
    public void setPlayBtnSupportPos(List<Integer> supportPos) {
        playButtonPositions.clear();
        playButtonPositions.addAll(supportPos);
        applyPlayButtonPosition();
    }

    public void setShowPlayBtn(boolean showPlayBtn) {
        this.showPlayBtn = showPlayBtn;
    }

    /**
     * Resets the detail flags, hides the pay layer, unlocks touch and returns to the normal UI,
     * then presses the start button, so the video is started or toggled straight after.
     */
    public void restoreNormalState() {
        fromDetail = false;
        backFlag = true;
        payLayout.setVisibility(GONE);
        touchLocked = false;
        changeUiToNormal();
        getStartButton().performClick();
    }

    public void setDetailVerticalVideoPlay(boolean detailVertical) {
        this.detailVertical = detailVertical;
    }

    /**
     * 支持视频全屏
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        try {
            XYVideoPlayer gsyBaseVideoPlayer = (XYVideoPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
            if (audioMode) {
                gsyBaseVideoPlayer.loadImage(coverOriginUrl, coverImageRes);
            }
            gsyBaseVideoPlayer.fromDetail = fromDetail;
            gsyBaseVideoPlayer.audioMode = audioMode;
            gsyBaseVideoPlayer.liveMode = liveMode;
            gsyBaseVideoPlayer.backFlag = backFlag;
            gsyBaseVideoPlayer.touchLocked = touchLocked;
            gsyBaseVideoPlayer.contentType = contentType;
            gsyBaseVideoPlayer.contentId = contentId;
            gsyBaseVideoPlayer.contentTitle = contentTitle;
            gsyBaseVideoPlayer.payLayout.setVisibility(payLayout.getVisibility());
            gsyBaseVideoPlayer.detailed = detailed;
            gsyBaseVideoPlayer.netStatusView = netStatusView;
            gsyBaseVideoPlayer.lastNetType = lastNetType;
            gsyBaseVideoPlayer.fullscreenButton.setVisibility(GONE);
            gsyBaseVideoPlayer.setViewShowState(gsyBaseVideoPlayer.playThumb, GONE);
            gsyBaseVideoPlayer.getTitleTextView().setText(getTitleTextView().getText());
            if (hideBottomProgress) {
                gsyBaseVideoPlayer.findViewById(R.id.v_replace).setVisibility(View.INVISIBLE);
                gsyBaseVideoPlayer.fullIcon = gsyBaseVideoPlayer.findViewById(R.id.iv_full);
                gsyBaseVideoPlayer.voiceIcon = gsyBaseVideoPlayer.findViewById(R.id.iv_voice);
                gsyBaseVideoPlayer.getProgress().setVisibility(View.INVISIBLE);
                gsyBaseVideoPlayer.getCurrent().setVisibility(View.INVISIBLE);
                gsyBaseVideoPlayer.getTotal().setVisibility(View.INVISIBLE);
                gsyBaseVideoPlayer.mBottomProgressBar.setVisibility(View.GONE);
                gsyBaseVideoPlayer.mBottomContainer.setVisibility(View.GONE);
                gsyBaseVideoPlayer.fullIcon.setImageResource(R.drawable.video_shrink);
                gsyBaseVideoPlayer.setHideBottomProgress(hideBottomProgress);
                // Reuses the fullscreen button's click handling on the fullscreen player, so the
                // shrink icon behaves like that button.
                gsyBaseVideoPlayer.fullIcon.setOnClickListener(view -> onFullscreenIconClick(gsyBaseVideoPlayer, view));
                gsyBaseVideoPlayer.fullIcon.setVisibility(View.VISIBLE);
                gsyBaseVideoPlayer.voiceIcon.setVisibility(View.VISIBLE);
                gsyBaseVideoPlayer.voiceIcon.setImageResource(AudioPlayerManager.getInstance().isMute() ? R.drawable.ic_voice_mute : R.drawable.ic_voice_normal);
                showVoiceWord(gsyBaseVideoPlayer.voiceIcon);
                // Both the voice icon and its word belong to the fullscreen instance, and the mute
                // state toggled is the global one in AudioPlayerManager.
                gsyBaseVideoPlayer.voiceIcon.setOnClickListener(view -> onVoiceIconClick(gsyBaseVideoPlayer, view));
            } else {
                if (liveMode) {
                    gsyBaseVideoPlayer.hideBottomWidgets();
                } else {
                    gsyBaseVideoPlayer.showBottomWidgets();
                }
            }
            return gsyBaseVideoPlayer;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Static, so it only acts on the player it is given, not on the one that opened fullscreen.
     */
    public static void onFullscreenIconClick(XYVideoPlayer gsyBaseVideoPlayer, View view) {
        gsyBaseVideoPlayer.getFullscreenButton().performClick();
    }

    private void onVoiceIconClick(XYVideoPlayer gsyBaseVideoPlayer, View v) {
        toggleVoice(gsyBaseVideoPlayer.voiceIcon);
    }

    /** The voice control's word follows its picture (静音 while muted, else 声音) and its visibility. */
    private static void showVoiceWord(ImageView ivVoice) {
        // The word is looked up among the icon's siblings, so the same method serves the inline
        // and fullscreen icons. If it is absent, nothing changes.
        TextView word = ((View) ivVoice.getParent()).findViewById(R.id.tv_voice_word);
        if (word == null) return;
        word.setText(AudioPlayerManager.getInstance().isMute() ? R.string.player_mute : R.string.player_voice);
        word.setVisibility(ivVoice.getVisibility());
    }

    /**
     * Mute is global in AudioPlayerManager, so toggling here affects every player. The picture
     * shows the state after the toggle, and the word is refreshed to match.
     */
    public void toggleVoice(ImageView ivVoice) {
        if (AudioPlayerManager.getInstance().isMute()) {
            ivVoice.setImageResource(R.drawable.ic_voice_normal);
            AudioPlayerManager.getInstance().setMute(false);
        } else {
            ivVoice.setImageResource(R.drawable.ic_voice_mute);
            AudioPlayerManager.getInstance().setMute(true);
        }
        showVoiceWord(ivVoice);
    }

    /**
     * 增加封面
     */

    public void setCoverTitle(String title) {
        coverTitleText.setVisibility(coverTitleVisible);
        coverTitleText.setText(HtmlUtils.fromHtml(title));
    }


    @Override
    public void setCoverDurationTxt(String coverDurationTxt) {
        // Empty or null text hides the label. Otherwise the visibility from the
        // cover_total_time_visible attribute is used, GONE by default.
        super.setCoverDurationTxt(coverDurationTxt);
        if (TextUtils.isEmpty(coverDurationTxt)) {
            coverDurationText.setVisibility(GONE);
        } else {
            coverDurationText.setVisibility(totalTimeVisible);
            coverDurationText.setText(coverDurationTxt);
        }
    }

    public void setPlayTagWithType(MediaType mediaType, String contentId) {
        // The tag is the enum constant's name followed directly by the id. For example, a constant
        // whose name() is "A" with id "42" gives "A42".
        super.setPlayTag(mediaType.name() + contentId);
    }


    public final void tintProgressBar() {
        // Assumes the progress drawable is a LayerDrawable with at least three layers. The third
        // layer is tinted with the theme colour; SRC mode replaces that layer's pixels with the
        // colour.
        LayerDrawable d = (LayerDrawable) progressBar.getProgressDrawable();
        Drawable itemAtPos = d.getDrawable(2);
        itemAtPos.setColorFilter(AppThemeInstance.getInstance().getThemeColorInt(), PorterDuff.Mode.SRC);
        progressBar.invalidate();
    }


    public ImageView getVoiceIcon() {
        return voiceIcon;
    }

    public void setVoiceVisibility(boolean visible) {
        // The voice word follows the icon's new visibility.
        voiceIcon.setVisibility(visible ? VISIBLE : GONE);
        showVoiceWord(voiceIcon);
    }

    public ImageView getIvFull() {
        return fullIcon;
    }

    public void showBottomWidgets() {
        progressBar.setVisibility(View.VISIBLE);
        currentTimeText.setVisibility(View.VISIBLE);
        totalTimeText.setVisibility(View.VISIBLE);
    }

    public void hideBottomWidgets() {
        // INVISIBLE keeps the widgets' space in the layout. Hiding also makes the title background
        // fully transparent, and showBottomWidgets does not restore it.
        progressBar.setVisibility(View.INVISIBLE);
        currentTimeText.setVisibility(View.INVISIBLE);
        totalTimeText.setVisibility(View.INVISIBLE);
        getTitleTextView().setBackgroundColor(Color.parseColor("#00000000"));
    }

    public void hideFullscreenButton() {
        fullscreenButton.setVisibility(View.INVISIBLE);
        // its word goes with it
        View word = findViewById(R.id.tv_fullscreen_word);
        if (word != null) word.setVisibility(View.INVISIBLE);
    }

    public String getPlayUrl() {
        return mOriginUrl;
    }

    public String getPlayTitle() {
        return mTitle;
    }

    public String getmCoverOriginUrl() {
        return coverOriginUrl;
    }

    public void setmCoverOriginUrl(String coverOriginUrl) {
        this.coverOriginUrl = coverOriginUrl;
    }

    public ImageView getmCoverImage() {
        return coverImage;
    }

    public void setmCoverImage(ImageView coverImage) {
        this.coverImage = coverImage;
    }

    public ImageView getmIvShowSmall() {
        return showSmallIcon;
    }

    public void setmIvShowSmall(ImageView mIvShowSmall) {
        this.showSmallIcon = mIvShowSmall;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // The small-window instance loses its start button, both hidden and set to null.
        // setViewShowState and updateStartImage then take their null and type-check paths for it.
        XYVideoPlayer sampleCoverVideo = (XYVideoPlayer) super.showSmallVideo(size, actionBar, statusBar);
        sampleCoverVideo.setViewShowState(sampleCoverVideo.mStartButton, GONE);
        sampleCoverVideo.mStartButton = null;
        return sampleCoverVideo;
    }

    @Override
    public void startPlayLogic() {
        // The surface container is made visible before the base class starts playback, so the
        // video has somewhere to draw.
        getSurfaceContainer().setVisibility(View.VISIBLE);
        super.startPlayLogic();
    }


}
