/*
 * A vertical, full-width video player view that lays an info panel (title, author, like, comment
 * and share counts, follow button) over the video and adds double-tap liking, a paid-preview
 * cutoff and an optional fullscreen button for landscape clips. Data enters through bindNewsItem,
 * setMediaData, bindArticle, bindArticleDetail and setMediaDetail, which fill the panel views and
 * set the flags (openPraise, commentOpen, mediaBean) that the click and touch handlers read later.
 * User actions go to the single ViewClickListener set by the host. The playback callbacks keep a
 * second set of time and progress views (fullProgressBar, currentFullTime, totalFullTime) in step
 * with the inherited ones. Pay and cover state are copied onto the new player when entering
 * fullscreen and copied back in resolveNormalVideoShow.
 */
package com.dravator.basic.core.widget.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.dravator.basic.common.widget.CircleFollowButton;
import com.dravator.basic.common.widget.zoom_praise.LikeButton;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.NetworkMonitor;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import advert.EditionChecks;

import auth.UserSession;

import app.local.InteractionCache;

import callback.VideoPlaybackCallback;

import click.guard.ClickGuard;
import click.guard.DensityUtil2;
import click.guard.DensityUtils;
import click.guard.ImageLoader;
import click.guard.StringUtils2;
import click.guard.ToastUtils2;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import app.news.comment.HtmlUtils;

import java.util.Random;

import moe.codeest.enviews.ENPlayView;

/**
 * Listens for playback interruption and restore through the two interfaces, and is the listener
 * the network monitor calls, registered in init and released in onDetachedFromWindow.
 */
public class XYVerticalPlayer extends BaseVideoPlayer implements VideoPlaybackCallback, MediaPlayerHost.MediaPlayerHostListener {

    public RelativeLayout netErrorLayout;

    /**
     * Panel and fullscreen text views; most are looked up in init or initViews, so they are null
     * until the layout is inflated.
     */
    public TextView titleView, contentView, nameView, currentFullTime, totalFullTime, shareCountView, timeView, expandCollapseView, commentCountView;
    public ImageView shareButton, mediaHeadImage;
    public LikeButton likeButton;
    public FrameLayout payLayout;
    public TextView payButton;
    /**
     * payPreviewing enables the 10% preview cutoff in onPlayProgress; once payRequired is true
     * that cutoff never fires again; payLayerShown records that the pay layer was put up.
     */
    public boolean payPreviewing, payLayerShown, payRequired;
    public String payAmountText, payTag;
    public int payType;

    /**
     * Read in initViews and written by setShowChannelHomeBtn and setShowAlreadyPraiseBtn, so a
     * value set before inflation is applied when the views are found.
     */
    public boolean channelHomeVisible = true, praiseVisible = true;//是否显示观看频道主页按钮、点赞按钮

    /**
     * Double-tap state: lastTapTime is the time of the previous ACTION_DOWN on the surface;
     * tapCount counts likes made by double taps and is cleared by tapHandler; likedState mirrors
     * the like button so a double tap likes but never unlikes; commentOpen holds the shield flag;
     * openPraise must be 1 for any like to be sent.
     */
    public long lastTapTime = 0;
    public int tapCount = 0, likedState, commentOpen, openPraise;
    public int reservedValue;
    /**
     * Window in milliseconds for a double tap, and also the delay before a single tap is reported.
     * Static, so it is shared by every instance.
     */
    public static int doubleTapInterval = 300;
    public SeekBar fullProgressBar;
    public Group seekProgressGroup;

    public ImageView thumbImage, startVerticalButton;
    public ScrollView scrollView;

    /**
     * coverUrl and coverRadius are kept so startWindowFullscreen can reload the cover on the
     * fullscreen copy; mediaNameText and publishTimeText must be set before updateTitleAndDesc,
     * which reads them.
     */
    public String coverUrl, titleAndDescText, mediaNameText, itemId, publishTimeText;
    public int coverRadius;

    public LinearLayout channelHomeLayout, topLayout;
    /**
     * True while the inflated fullscreen-button layout is attached to base_video_layout; it guards
     * addFullContainer against adding a second copy and tells removeFullContainer and
     * toggleFullContainer whether there is anything to touch.
     */
    public boolean fullContainerAdded = false;
    /**
     * First positive duration seen by getDuration, in milliseconds; -1 means not yet known, and
     * the drag handling in onTouch stays off until it is positive.
     */
    public long durationCache = -1;
    public ViewClickListener viewClickListener;
    public ConstraintLayout bottomContentLayout;
    public LinearLayout rightContentLayout;
    public MediaBean mediaBean;
    public FrameLayout mediaLayout;
    public CircleFollowButton followButton;
    public ImageView alreadyPraiseButton;

    public XYVerticalPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public XYVerticalPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XYVerticalPlayer(Context context) {
        super(context);

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void init(Context context) {
        // Inherited init inflates the layout and sets up the base widgets, so the lookups below
        // must come after it.
        super.init(context);
        thumbImage = findViewById(R.id.thumbImage);
        payLayout = findViewById(R.id.pay_layout);
        payButton = findViewById(R.id.video_pay_btn);
        netErrorLayout = findViewById(R.id.rl_net_error);
        rightContentLayout = findViewById(R.id.ll_right_content);
        bottomContentLayout = findViewById(R.id.cl_bottom_content);
        seekProgressGroup = findViewById(R.id.group_seek_progress);
        currentFullTime = findViewById(R.id.current_full);
        totalFullTime = findViewById(R.id.total_full);
        scrollView = findViewById(R.id.scroll_view);
        fullProgressBar = findViewById(R.id.progress_full);
        fullProgressBar.setOnSeekBarChangeListener(this);
        startVerticalButton = findViewById(R.id.start_vertical);
        // The large centered play icon has no logic of its own; it forwards to the inherited start
        // button so that state handling stays in one place.
        startVerticalButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mStartButton.performClick();
            }
        });
        // Touches on the floating strip go to this view's onTouch, which turns a horizontal drag
        // across the screen into a seek.
        findViewById(R.id.group_view_float).setOnTouchListener(this);
        initViews();

        // Routed through setViewShowState, whose override blocks some views outside fullscreen.
        setViewShowState(mTopContainer, INVISIBLE);
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            imageView.setImageResource(R.drawable.video_play_normal);
        }

        // The thumbnail stays visible before playback starts (-1 or normal) and after an error, so
        // the cover shows until the first frame arrives and hides it in onSurfaceUpdated.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            //设置默认缩微图
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        // Wires the progress listener that drives the paid-preview cutoff in onPlayProgress.
        bindProgressListener();
        // 注册网络请求回调
        NetworkMonitor.getInstance(mContext).getNetworkCallback().setListener(this);
        netErrorLayout.setOnClickListener(v -> XYVerticalPlayer.onNetErrorClick(v));

        // Keeps a parent scrolling container from stealing gestures while the description is
        // scrolled: interception is blocked on down and move and allowed again on up. Returning
        // false lets the ScrollView handle the event itself.
        scrollView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }

                // Disallow the touch request for parent scroll on touch of child view
                if ((event.getAction() == MotionEvent.ACTION_MOVE)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }

                return false;
            }
        });
    }

    public static void onNetErrorClick(View v) {
    }

    /**
     * Finds the panel views and binds every listener; init calls it, and the flag fields must
     * already hold their values because visibility is applied here once.
     */
    public final void initViews() {
        topLayout = (LinearLayout) findViewById(R.id.layout_top);
        mBottomProgressBar.setVisibility(VISIBLE);
        followButton = (CircleFollowButton) findViewById(R.id.iv_follow_add);
        mediaLayout = (FrameLayout) findViewById(R.id.fl_media);
        commentCountView = findViewById(R.id.tv_comment_num);
        shareCountView = findViewById(R.id.tv_share_num);
        nameView = findViewById(R.id.tv_name);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.content_tv);
        expandCollapseView = findViewById(R.id.tv_expand_collapse);
        timeView = findViewById(R.id.tv_time);
        shareButton = findViewById(R.id.share);
        mediaHeadImage = findViewById(R.id.iv_media_head);
        likeButton = findViewById(R.id.likeBtn);

        // The button's current text is the toggle state: showing the expand string means it is
        // collapsed. Expanding lifts the two-line limit and makes the title bold and white;
        // description and time are shown only if they have text. Collapsing reverses this and
        // hides them.
        expandCollapseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(expandCollapseView.getText().toString(), getContext().getString(R.string.string_expand))) {
                    expandCollapseView.setText(getContext().getString(R.string.string_pack_up));
                    titleView.setMaxLines(Integer.MAX_VALUE);
                    titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    if (!TextUtils.isEmpty(contentView.getText().toString())) {
                        contentView.setVisibility(VISIBLE);
                    }
                    //防止数据为空时累计箭头下移
                    if (!TextUtils.isEmpty(timeView.getText().toString())) {
                        timeView.setVisibility(VISIBLE);
                    }
                } else {
                    expandCollapseView.setText(getContext().getString(R.string.string_expand));
                    titleView.setMaxLines(2);
                    titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.white_p80));
                    contentView.setVisibility(GONE);
                    timeView.setVisibility(INVISIBLE);

                }
                // The fullscreen button is shown only while the description is collapsed, so it
                // must be re-evaluated after every toggle.
                toggleFullContainer();
            }
        });

        channelHomeLayout = findViewById(R.id.videoChannelHomeLayout);
        channelHomeLayout.setVisibility(channelHomeVisible ? View.VISIBLE : GONE);
        channelHomeLayout.setOnClickListener(v -> XYVerticalPlayer.this.onChannelHomeClick(v));

        alreadyPraiseButton = findViewById(R.id.iv_already_praise);
        alreadyPraiseButton.setVisibility(praiseVisible ? View.VISIBLE : View.GONE);
        alreadyPraiseButton.setOnClickListener(v -> XYVerticalPlayer.this.onLikeIconClick(v));
        bindClickListeners();
    }

    /**
     * Click handling for the panel. Most handlers drop repeated taps through
     * ClickGuard.isFastClick and then hand the view to viewClickListener; nothing happens while no
     * listener is set.
     */
    public final void bindClickListeners() {
        followButton.setOnClickListener(v -> onFollowClick(v));
        likeButton.setOnLikeListener(new LikeButton.OnLikeListener() {
            @Override
            public void liked(LikeButton button) {
                // Liking is refused with a toast for content type 13 whose state is not 3 when the
                // media id belongs to the signed-in user's session. Otherwise the like is
                // forwarded only when openPraise is 1.
                if (mediaBean != null && mediaBean.getContentType() == 13 && mediaBean.getState() != 3
                        && UserSession.getInstance().containsMediaId(mediaBean.getMediaId())) {
                    ToastUtils2.show(mContext.getResources().getString(R.string.not_support_praise));
                } else if (viewClickListener != null && openPraise == 1) {
                    viewClickListener.praiseClick(button);
                }
            }

            @Override
            public void unLiked(LikeButton button) {
                // Unliking has no content-type check, only the openPraise gate.
                if (viewClickListener != null && openPraise == 1) {
                    viewClickListener.praiseClick(button);
                }
            }
        });
        shareButton.setOnClickListener(v -> onShareIconClick(v));
        commentCountView.setOnClickListener(v -> onCommentClick(v));
        shareCountView.setOnClickListener(v -> onShareCountClick(v));
        getBackButton().setOnClickListener(v -> onBackClick(v));
        mediaHeadImage.setOnClickListener(v -> onMediaHeadClick(v));
    }

    /**
     * 视频块监听
     */
    public final void bindProgressListener() {
        // Each progress tick from the player is routed into onPlayProgress; the fullscreen copy
        // and resolveNormalVideoShow call this again because the listener is held per instance.
        this.setGSYVideoProgressListener((progress, secProgress, currentPosition, duration) ->
                onPlayProgress(progress, secProgress, currentPosition, duration));
    }

    @Override
    public void onPlaybackInterrupted() {
        // Only a player that is actually playing is paused, so an interruption does not change a
        // paused or stopped video.
        if (getCurrentState() == CURRENT_STATE_PLAYING) {
            onVideoPause();
        }
    }

    @Override
    public void onPlaybackRestored() {
        // Resumes without checking state, relying on onVideoResume to decide whether there is
        // anything to resume.
        onVideoResume();
    }

    @Override
    public void onNetworkStateChanged(int state) {
    }

    /**
     * Notified when the pay layer appears, so the host can react as if the user had touched the
     * player.
     */
    public interface TouchCallback {
        void onTouchStart();
    }

    public TouchCallback touchCallback;

    public void setTouchCallBack(TouchCallback touchCallback) {
        this.touchCallback = touchCallback;
    }

    /**
     * Called after the pay layer is dismissed: payRequired is set to true so onPlayProgress stops
     * pausing at the 10% mark, the UI goes back to normal, and a start-button click resumes
     * playback.
     */
    public void hidePayLayer() {
        payPreviewing = false;
        payRequired = true;
        payLayout.setVisibility(View.GONE);
        payLayerShown = false;
        changeUiToNormal();
        getStartButton().performClick();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_vertical_video;
    }

    /**
     * The tag is the name() of the given type followed by the title with no separator; a name() of
     * "A" and a title "B" give "AB".
     */
    public void setPlayTag(MediaType mediaType, String title) {
        super.setPlayTag(mediaType.name() + title);
    }

    /**
     * The four factories build an ObjectAnimator on one view property with a start delay and
     * duration, for combining in an AnimatorSet in playPraiseAnimation.
     */
    public static ObjectAnimator createAlphaAnimator(View view, float start, float end, long duration, long delay) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", start, end);
        alpha.setInterpolator(new LinearInterpolator());
        alpha.setStartDelay(delay);
        alpha.setDuration(duration);
        return alpha;
    }

    public static ObjectAnimator createScaleAnimator(View view, String propertyName, float start, float end, long duration, long delay) {
        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(view, propertyName, start, end);
        scaleAnimator.setInterpolator(new LinearInterpolator());
        scaleAnimator.setStartDelay(delay);
        scaleAnimator.setDuration(duration);
        return scaleAnimator;
    }

    /**
     * The identity interpolator is linear. With one value the animator runs from the current
     * rotation to that value, and with a duration of 0 the heart snaps straight to the angle.
     */
    public static ObjectAnimator createRotationAnimator(View view, long duration, long delay, float... value) {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", value);
        rotation.setDuration(duration);
        rotation.setStartDelay(delay);
        rotation.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float v) {
                return v;
            }
        });
        return rotation;
    }

    public static ObjectAnimator createTranslationYAnimator(View view, float start, float end, long duration, long delay) {
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", start, end);
        translationY.setInterpolator(new LinearInterpolator());
        translationY.setStartDelay(delay);
        translationY.setDuration(duration);
        return translationY;
    }

    /**
     * Candidate tilts in degrees for the double-tap heart; one is picked at random for each
     * animation.
     */
    public float[] rotationAngles = new float[]{-30f, -20f, 0f, 20f, 30f};


    /**
     * Only stores the values and, while previewing, writes the price label: an amount of "9.9"
     * shows "¥ 9.9". It does not show or hide the pay layer.
     */
    public void setPayInfo(boolean isPreviewing, boolean isPayRequired, String amount, int type, String tag) {
        payPreviewing = isPreviewing;
        payRequired = isPayRequired;
        payAmountText = amount;
        payType = type;
        payTag = tag;
        if (payPreviewing) {
            if (payButton != null) {
                payButton.setText("¥ " + amount);
            }
        }
    }

    //试看超过时长的10%时暂停并显示付费层
    private void onPlayProgress(long progress, long secProgress, long currentPosition, long duration) {
        // Fires on every tick past the threshold while still previewing: with a duration of 200000
        // ms the layer appears and playback pauses once the position reaches 20000 ms. Pause and
        // hiding widgets are wrapped so that a failure there does not stop the layer from showing.
        if (payPreviewing && !payRequired && currentPosition >= duration * 0.1) {
            payLayout.setVisibility(View.VISIBLE);
            if (touchCallback != null) {
                touchCallback.onTouchStart();
            }
            payLayerShown = true;
            try {
                onVideoPause();
                hideAllWidget();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // Runs when leaving fullscreen; the player passed in is the fullscreen copy, so its pay
        // state and pay-layer visibility are copied back here, and the listener is bound again for
        // this instance.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            XYVerticalPlayer gsyPlayer = (XYVerticalPlayer) gsyVideoPlayer;

            payPreviewing = gsyPlayer.payPreviewing;
            payRequired = gsyPlayer.payRequired;
            payAmountText = gsyPlayer.payAmountText;
            payLayerShown = gsyPlayer.payLayerShown;
            payType = gsyPlayer.payType;
            payTag = gsyPlayer.payTag;
            payLayout.setVisibility(gsyPlayer.payLayout.getVisibility());
            // Sets the visibility on the fullscreen copy, which startWindowFullscreen had hidden.
            gsyPlayer.expandCollapseView.setVisibility(VISIBLE);
            setPayInfo(payPreviewing, payRequired, payAmountText, payType, payTag);
            bindProgressListener();
        }
    }

    private void onChannelHomeClick(View v) {
        if (viewClickListener != null) {
            viewClickListener.channelHomeClick(v);
        }
    }

    private void onLikeIconClick(View v) {
        if (viewClickListener != null) {
            viewClickListener.likeIconClick(v);
        }
    }

    private void onBackClick(View view) {
        // Fast repeated taps are ignored; the back button itself, not the tapped view, is passed
        // on.
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (viewClickListener != null) {
            viewClickListener.backClick(getBackButton());
        }
    }

    private void onShareCountClick(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (viewClickListener != null) {
            viewClickListener.shareClick(shareCountView);
        }
    }

    private void onMediaHeadClick(View view) {
        if (viewClickListener != null) {
            viewClickListener.mediaClick(mediaHeadImage);
        }
    }

    private void onCommentClick(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (viewClickListener != null) {
            viewClickListener.commentClick(commentCountView);
        }
    }

    private void onShareIconClick(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (viewClickListener != null) {
            viewClickListener.shareClick(shareButton);
        }
    }

    private void onFollowClick(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        // Follow needs a signed-in user; without a user id the login screen opens instead and the
        // listener is not called.
        if (UserSession.getInstance().hasUserId()) {
            if (viewClickListener != null) {
                viewClickListener.followClick(followButton);
            }
        } else {
            AppNavigator.openLogin(getContext());
        }
    }

    @Override
    public void onNetBackAction() {
        // Goes through the back button's click so the same fast-click guard and listener path as a
        // user tap apply.
        getBackButton().performClick();
    }

    @Override
    public void onNetShareAction() {
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (viewClickListener != null) {
            viewClickListener.shareClick(shareButton);
        }
    }

    /**
     * These accessors expose the inherited time and progress views so startWindowFullscreen can
     * hide them on the fullscreen copy.
     */
    public TextView getTotal() {
        return mTotalTimeTextView;
    }

    public TextView getCurrent() {
        return mCurrentTimeTextView;
    }

    public View getProgress() {
        return mProgressBar;
    }

    @Override
    public void resetProgressAndTime() {
        // Clears the fullscreen bar and both fullscreen time labels as well as the inherited ones;
        // each is null-checked because the base class may call this before init has found them.
        super.resetProgressAndTime();
        if (fullProgressBar != null) {
            fullProgressBar.setProgress(0);
            fullProgressBar.setSecondaryProgress(0);
        }
        if (currentFullTime != null) {
            currentFullTime.setText(CommonUtil.stringForTime(0L));
        }
        if (totalFullTime != null) {
            totalFullTime.setText(CommonUtil.stringForTime(0L));
        }
    }

    @Override
    public void loopSetProgressAndTime() {
        // For a loop restart the current time and bars go back to zero, but the total time is kept
        // because the clip is the same.
        super.loopSetProgressAndTime();
        if (fullProgressBar != null) {
            fullProgressBar.setProgress(0);
            fullProgressBar.setSecondaryProgress(0);
        }
        if (currentFullTime != null) {
            currentFullTime.setText(CommonUtil.stringForTime(0L));
        }
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        if (startVerticalButton != null) {
            startVerticalButton.setVisibility(GONE);
        }
    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
    }

    @Override
    public void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        if (startVerticalButton != null) {
            startVerticalButton.setVisibility(GONE);
        }
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        if (startVerticalButton != null) {
            startVerticalButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateStartImage() {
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
                imageView.setImageResource(R.drawable.video_play_stop);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_play_start);
            } else {
                imageView.setImageResource(R.drawable.video_play_start);
            }
            // the start's word tells what a tap does, as its picture does
            TextView startWord = findViewById(R.id.tv_start_word);
            if (startWord != null) {
                startWord.setText(mCurrentState == CURRENT_STATE_PLAYING ? R.string.news_audio_pause : R.string.media_play);
            }
        }
    }

    public void updateCommentCount(int commentCount) {
        // Writes the count only when comments are not shielded (commentOpen 0);
        // setCommentAndShareState sets commentOpen first and writes a fixed label otherwise.
        if (commentOpen == 0) {
            String countStr = StringUtils2.formatCount(commentCount, mContext.getString(R.string.string_comment));
            commentCountView.setText(countStr);
        }
    }

    public void setFollowState(boolean hasFollow) {
        // Not followed only makes the button visible without changing its look; updateMediaHead
        // sets the unfollowed look.
        if (hasFollow) {
            followButton.showFollowed();
        } else {
            followButton.setVisibility(View.VISIBLE);
        }
    }

    public void updateTitleAndDesc(String title, String desc) {
        // The title has HTML stripped while the description is set as given; time and author name
        // come from fields that the bind methods fill before calling this.
        titleView.setText(HtmlUtils.stripHtml(title));
        contentView.setText(desc);
        timeView.setText(publishTimeText);
        nameView.setText(mediaNameText);
        // Only a media author with VIP authentication gets the badge at the end of the name; every
        // other case clears the compound drawables so a reused view does not keep a badge.
        if (mediaBean != null && mediaBean.getIsVipAuthentication() == 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_v);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            nameView.setCompoundDrawablePadding(5);
            nameView.setCompoundDrawables(null, null, drawable, null);
        } else {
            nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    public void updatePraise(int commentCount, int isPraise) {
        // Content type 18 never shows the like button. Otherwise the liked state and its image are
        // set first; openPraise 0 then hides the button, and only when it is shown are likedState
        // and the count text updated.
        if (mediaBean != null && mediaBean.getContentType() == 18) {
            likeButton.setVisibility(View.GONE);
        } else {

            likeButton.setLiked(isPraise == 1);
            if (isPraise == 1) {
                likeButton.setLikeDrawableRes(R.drawable.ic_praise_red_30);
            } else {
                likeButton.setUnlikeDrawableRes(R.drawable.ic_unpraise_white_30);
            }
            if (openPraise == 0) {
                likeButton.setVisibility(View.GONE);
            } else {
                likedState = isPraise;
                String praiseCount = StringUtils2.formatCount(commentCount, mContext.getResources().getString(R.string.praise));
                likeButton.setText(praiseCount);
                likeButton.setVisibility(View.VISIBLE);
            }
        }
    }

    public void updateShareCount(int shareCount) {
        String shareCountStr = StringUtils2.formatCount(shareCount, mContext.getString(R.string.audio_detail_share));
        shareCountView.setText(shareCountStr);
    }

    /**
     * Every user action and seek event goes out through this one listener; oneClick is the delayed
     * single tap on the video surface.
     */
    public interface ViewClickListener {

        void commentClick(View v);

        void shareClick(View v);

        void followClick(View v);

        void praiseClick(View v);

        void mediaClick(View v);

        void backClick(View v);

        void channelHomeClick(View v);

        void likeIconClick(View v);

        void stopTracking();

        void startTracking();

        void afterReleaseStopTracking(long position);

        void oneClick();
    }

    /**
     * Shows or hides the right-side action column and the bottom info panel together.
     */
    public void setBottomVisibility(int visibility) {
        rightContentLayout.setVisibility(visibility);
        bottomContentLayout.setVisibility(visibility);
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public LinearLayout getTopLayout() {
        return topLayout;
    }

    public ViewClickListener getViewClickActionInterface() {
        return viewClickListener;
    }


    public void setViewClickActionInterface(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    /**
     * inV applies to the info panels and the fullscreen button, outV to the seek bar and its
     * strip. Dragging passes (GONE, VISIBLE) to show only the bar and release passes the reverse.
     * In fullscreen nothing changes.
     */
    public final void setProgressVisibility(int inV, int outV) {
        if (isIfCurrentIsFullscreen()) {
            return;
        }
        mProgressBar.setVisibility(outV);
        findViewById(R.id.layout_bottom_progress).setVisibility(outV);
        setBottomVisibility(inV);
        if (fullContainerAdded) {
            RelativeLayout layout = findViewById(R.id.base_video_layout);
            FrameLayout mVerticalFullButtonLayout = (FrameLayout) layout.findViewById(R.id.fl_vertical_video_full_container);
            mVerticalFullButtonLayout.setVisibility(inV);
        }
    }

    @Override
    public void setViewShowState(View view, int visibility) {
        // Filters the base class's visibility changes: the thumbnail can only be made visible, the
        // loading spinner is never shown, and outside fullscreen the bottom container cannot be
        // shown while the top layout and bottom progress bar keep whatever state they had.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        if (view == mLoadingProgressBar && visibility == VISIBLE) {
            return;
        }
        if (view == mBottomContainer && visibility == VISIBLE) {
            if (!mIfCurrentIsFullscreen) {
                return;
            }
        }
        if (R.id.layout_top == view.getId() || R.id.bottom_progressbar == view.getId()) {
            if (!mIfCurrentIsFullscreen) {
                return;
            }
        }

        super.setViewShowState(view, visibility);
        // the start's word is shown and hidden with it
        View startWord = findViewById(R.id.tv_start_word);
        if (view == mStartButton && startWord != null) {
            startWord.setVisibility(view.getVisibility());
        }
    }

    @Override
    public void onClickUiToggle(MotionEvent e) {
        // With the screen locked in fullscreen a tap only brings back the lock icon instead of
        // toggling the controls.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        super.onClickUiToggle(e);
    }

    @Override
    public void onPrepared() {
        // Marks the player prepared and tells the callback only when this player is the one the
        // manager is serving.
        mHadPrepared = true;
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            Debuger.printfLog("onPrepared");
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }

        // When playback should not start on prepare the player is left paused at the start.
        if (!mStartAfterPrepared) {
            setStateAndUi(CURRENT_STATE_PAUSE);
            onVideoPause();
            return;
        }
        startAfterPrepared();
        // startAfterPrepared may already have moved the state on, for example to playing; the
        // timer and the auto-size check run only while the state is still preparing.
        if (mCurrentState != CURRENT_STATE_PREPAREING)
            return;
        startProgressTimer();
        checkAutoFullSizeWhenFull();
    }

    @Override
    public void startProgressTimer() {
        super.startProgressTimer();
    }

    public void setTitle(String title) {
        // Non-empty titles are parsed as HTML; empty or null values are set as given.
        if (!TextUtils.isEmpty(title)) {
            mTitleTextView.setText(Html.fromHtml(title));
        } else {
            mTitleTextView.setText(title);
        }
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        // Content type 18 with cast state 0 or 3 keeps the bottom progress bar hidden;
        // setMediaData and tapHandler apply the same rule to the seek group and the bars.
        if (mediaBean != null && mediaBean.getContentType() == 18 &&
                (mediaBean.getCastState() == 0 || mediaBean.getCastState() == 3)) {
            setViewShowState(mBottomProgressBar, GONE);
        } else {
            setViewShowState(mBottomProgressBar, VISIBLE);
        }
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        // The fullscreen button is dropped at the end of playback; onSurfaceUpdated can add it
        // again when the next video draws.
        removeFullContainer();
    }

    @Override
    public void onDetachedFromWindow() {
        // 注销网络请求回调
        NetworkMonitor.getInstance(mContext).release();
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // The first surface update means frames are drawing, so the cover image is hidden.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == View.VISIBLE) {
            Debuger.printfLog("Sample onSurfaceUpdated");
            mThumbImageViewLayout.setVisibility(View.INVISIBLE);
        }
        // The landscape check runs only in the normal view, because the fullscreen copy removes
        // the button container.
        if (!mIfCurrentIsFullscreen) {
            checkAutoFullScreen();
        }
    }

    @Override
    public void setProgressAndTime(long progress, long secProgress, long currentTime, long totalTime, boolean forceChange) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange);
        // The progress listener is fed only while playing, so onPlayProgress cannot put up the pay
        // layer while paused or buffering.
        GSYVideoProgressListener progressListener = mGSYVideoProgressListener;
        if (progressListener != null && mCurrentState == CURRENT_STATE_PLAYING) {
            progressListener.onProgress(progress, secProgress, currentTime, totalTime);
        }

        if (mProgressBar == null || mTotalTimeTextView == null || mCurrentTimeTextView == null) {
            return;
        }

        // While the user is dragging, the player's updates must not move the bars under the
        // finger.
        if (mHadSeekTouch) {
            return;
        }

        if (!mTouchingProgressBar) {
            if ((progress != 0) || forceChange) {
                mProgressBar.setProgress((int) progress);
            }
            if (fullProgressBar != null) {
                fullProgressBar.setProgress((int) progress);
            }
        }
        // A buffered percentage from the manager replaces the one passed in, and anything above 94
        // counts as fully buffered: 95 becomes 100.
        if (getGSYVideoManager().getBufferedPercentage() > 0) {
            secProgress = getGSYVideoManager().getBufferedPercentage();
        }
        if (secProgress > 94) secProgress = 100;
        setSecondaryProgress(secProgress);
        totalFullTime.setText(CommonUtil.stringForTime(totalTime));
        mTotalTimeTextView.setText(CommonUtil.stringForTime(totalTime));
        // A zero time is not written, so the label keeps its last value across a zero tick.
        if (currentTime > 0) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(currentTime));
            if (currentFullTime != null) {
                currentFullTime.setText(CommonUtil.stringForTime(currentTime));
            }
        }

        if (mBottomProgressBar != null) {
            if ((progress != 0) || forceChange) {
                // The bottom bar moves only while playing.
                if (getCurrentState() == CURRENT_STATE_PLAYING) {
                    mBottomProgressBar.setProgress((int) progress);
                }
            }
            setSecondaryProgress(secProgress);
        }
    }

    @Override
    public void setSecondaryProgress(long secProgress) {
        super.setSecondaryProgress(secProgress);
        // Zero is ignored and cached files skip the fullscreen bar's buffer mark.
        if (fullProgressBar != null && secProgress != 0 && !getGSYVideoManager().isCacheFile()) {
            fullProgressBar.setSecondaryProgress((int) secProgress);
        }
    }

    @Override
    public void setStateAndUi(int state) {
        super.setStateAndUi(state);
        // On completion the fullscreen bar is filled to 100 and the current time copies the total,
        // so the end state reads as finished.
        if (state == CURRENT_STATE_AUTO_COMPLETE) {
            if (fullProgressBar != null) {
                fullProgressBar.setProgress(100);
            }
            if (currentFullTime != null && totalFullTime != null) {
                currentFullTime.setText(totalFullTime.getText());
            }
        }
    }

    @Override
    public void showDragProgressTextOnSeekBar(boolean fromUser, int progress) {
        // Converts a percentage to a time: with a duration of 120000 ms and progress 25 both
        // labels show 30000 ms as text.
        if (fromUser && isShowDragProgressTextOnSeekBar) {
            long duration = getDuration();
            if (mCurrentTimeTextView != null) {
                mCurrentTimeTextView.setText(CommonUtil.stringForTime((int) (duration * progress / 100)));
            }
            if (currentFullTime != null) {
                currentFullTime.setText(CommonUtil.stringForTime((int) (duration * progress / 100)));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Dragging hides the info panels and shows the bar; the listener's startTracking comes
        // after the base class has started its own tracking.
        setProgressVisibility(GONE, VISIBLE);
        super.onStartTrackingTouch(seekBar);
        if (viewClickListener != null) {
            viewClickListener.startTracking();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        if (mCurrentTimeTextView != null) {
            // Uses the cached duration: progress 40 with durationCache 90000 gives 36000 ms.
            long currentMs = progress * durationCache / 100;
            mCurrentTimeTextView.setText(CommonUtil.stringForTime((int) currentMs));
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The second call hides the bar again after setProgressVisibility has restored the panels.
        setProgressVisibility(VISIBLE, GONE);
        mProgressBar.setVisibility(GONE);
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            if (isIfCurrentIsFullscreen()) {
                Debuger.printfLog("onClickSeekbarFullscreen");
                mVideoAllCallBack.onClickSeekbarFullscreen(mOriginUrl, mTitle, this);
            } else {
                Debuger.printfLog("onClickSeekbar");
                mVideoAllCallBack.onClickSeekbar(mOriginUrl, mTitle, this);
            }
        }
        // Seeks only if playback has started: progress 30 with a duration of 200000 ms seeks to
        // 60000 ms. A failed seek is logged and the rest of the release still runs.
        if (getGSYVideoManager() != null && mHadPlay) {
            try {
                int time = seekBar.getProgress();
                long where = time * getDuration() / 100;
                getGSYVideoManager().seekTo(where);

            } catch (Exception e) {
                Debuger.printfWarning(e.toString());
            }
        }
        // Cleared before the playing check so later progress updates move the bars again.
        mHadSeekTouch = false;
        // If the video is not playing after the seek, release counts as a start tap and the
        // listener gets the target position from durationCache, e.g. progress 30 with
        // durationCache 90000 gives 27000.
        if (!getGSYVideoManager().isPlaying()) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
            }
            if (viewClickListener != null) {
                viewClickListener.afterReleaseStopTracking(durationCache * seekBar.getProgress() / 100);
            }
        }
        if (viewClickListener != null) {
            viewClickListener.stopTracking();
        }
    }


    /**
     * Removes the inflated button layout by its id and clears the flag so a later
     * checkAutoFullScreen can add it again.
     */
    public final void removeFullContainer() {
        if (fullContainerAdded) {
            RelativeLayout layout = findViewById(R.id.base_video_layout);
            layout.removeView(findViewById(R.id.fl_vertical_video_full_container));
            fullContainerAdded = false;
        }
    }


    public void updateMediaHead(String head, boolean hasFollowed) {
        // An empty head URL shows the local placeholder instead of loading.
        if (TextUtils.isEmpty(head)) {
            mediaHeadImage.setImageResource(R.drawable.ic_circle_replace);
        } else {
            ImageLoader.loadImage(6, mContext, mediaHeadImage, head);
        }
        // Reads as (own media in the session) || hasFollowed: either one hides the follow button;
        // otherwise the unfollowed look is shown.
        if (mediaBean != null && UserSession.getInstance().containsMediaId(mediaBean.getMediaId()) || hasFollowed) {
            followButton.setVisibility(View.GONE);
        } else {
            followButton.showUnfollowed();
            followButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * openPraise must be set before updatePraise, which reads it; the liked flag comes from the
     * local cache of praised news ids, not from the result.
     */
    public void bindArticleDetail(ArticleDetailResult result) {
        if (result == null) {
            return;
        }
        openPraise = result.getOpenPraise();
        updatePraise(result.getPraiseCount(), InteractionCache.getInstance().contains(InteractionCache.PRAISED_NEWS, result.getId()));
        setCommentAndShareState(result.getCommentCount(), result.getIsComment(), result.getIsShield());
        updateShareCount(result.getShareCount());
    }

    public void bindNewsItem(NewsItemBean itemBean) {
        // Subscription content is shown with its media author through setMediaData; other content
        // is shown as an article, and the author head appears only when a media bean is attached.
        if (NewsItemBean.isSubscribe(itemBean.getContentType())) {
            setMediaData(itemBean.getMediaBean());
        } else {
            NewsArticleBean newsArticleBean = itemBean.getArticleBean();
            bindArticle(newsArticleBean);
            mediaBean = itemBean.getMediaBean();
            if (mediaBean != null) {
                mediaLayout.setVisibility(VISIBLE);
                updateMediaHead(mediaBean.getMediaHeadImg(), mediaBean.getIsSubScribe() == 1);

            }
        }
    }

    /**
     * Same order as bindArticleDetail, but the liked flag is looked up among praised subscription
     * items.
     */
    public void setMediaDetail(MediaBean mediaBean) {
        openPraise = mediaBean.getOpenPraise();
        updatePraise(mediaBean.getPraiseCount(), InteractionCache.getInstance().contains(InteractionCache.PRAISED_SUB_NEWS, mediaBean.getId()));
        setCommentAndShareState(mediaBean.getCommentCount(), mediaBean.getIsComment(), mediaBean.getIsShield());
        updateShareCount(mediaBean.getShareCount());
    }

    public void hideInteractions() {
        likeButton.setVisibility(View.GONE);
        commentCountView.setVisibility(View.GONE);
        shareCountView.setText(mContext.getString(R.string.audio_detail_share));
    }

    public void setMediaData(MediaBean mediaBean) {
        this.mediaBean = mediaBean;
        setTitle(mediaBean.getTitle());
        mediaLayout.setVisibility(VISIBLE);
        if (mediaBean.getPrice() > 0) {
            shareCountView.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
        } else {
            shareCountView.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.VISIBLE);
        }
        if ((mediaBean.getCastState() == 0 || mediaBean.getCastState() == 3) && this.mediaBean.getContentType() == 18) {
            seekProgressGroup.setVisibility(View.GONE);
        } else {
            seekProgressGroup.setVisibility(View.VISIBLE);
        }

        updateMediaHead(mediaBean.getMediaHeadImg(), mediaBean.getIsSubScribe() == 1);
        mediaNameText = EditionChecks.isEditionHOrG() || TextUtils.isEmpty(mediaBean.getMediaName()) ? "" : String.format("%s%s", "@", mediaBean.getMediaName());
        titleAndDescText = mediaBean.getLongTitle() + "\n" + mediaBean.getDescription();
        publishTimeText = TextUtils.isEmpty(mediaBean.getPublishTime()) ? mediaBean.getCreatetime() : mediaBean.getPublishTime();
        updateTitleAndDesc(mediaBean.getLongTitle(), mediaBean.getDescription());
        // Content type 18 never shows the comment count, and type 13 in state 5 hides the whole
        // right column; both run after the defaults so they win.
        if (this.mediaBean.getContentType() == 18) {
            commentCountView.setVisibility(View.GONE);
        }

        if (this.mediaBean.getState() == 5 && this.mediaBean.getContentType() == 13) {
            rightContentLayout.setVisibility(GONE);
        }
    }

    public void bindArticle(NewsArticleBean articleBean) {
        if (articleBean == null) {
            return;
        }
        setTitle(articleBean.getTitle());
        // Articles with a pay amount hide sharing; the media head area is always hidden for an
        // article.
        if (articleBean.getPayAmount() > 0) {
            shareCountView.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
        } else {
            shareCountView.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.VISIBLE);
        }
        mediaLayout.setVisibility(GONE);
        mediaNameText = EditionChecks.isEditionHOrG() || TextUtils.isEmpty(articleBean.getUserName()) ? "" : String.format("%s%s", "@", articleBean.getUserName());
        titleAndDescText = articleBean.getLongTitle() + "\n" + articleBean.getDescription();
        publishTimeText = TextUtils.isEmpty(articleBean.getPublishTime()) ? articleBean.getCreatetime() : articleBean.getPublishTime();
        updateTitleAndDesc(articleBean.getLongTitle(), articleBean.getDescription());
    }

    public void setShowAlreadyPraiseBtn(boolean isShowAlreadyPraiseBtn) {
        praiseVisible = isShowAlreadyPraiseBtn;
        // The view may not have been looked up yet, so it is found on demand before the visibility
        // is applied.
        if (alreadyPraiseButton == null) {
            alreadyPraiseButton = findViewById(R.id.iv_already_praise);
        }
        alreadyPraiseButton.setVisibility(isShowAlreadyPraiseBtn ? View.VISIBLE : GONE);

    }

    public void setShowChannelHomeBtn(boolean isShowChannelHomeBtn) {
        channelHomeVisible = isShowChannelHomeBtn;
        if (channelHomeLayout == null) {
            channelHomeLayout = findViewById(R.id.videoChannelHomeLayout);
        }
        channelHomeLayout.setVisibility(isShowChannelHomeBtn ? View.VISIBLE : GONE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        // The floating strip works only once a duration is known. A drag's screen x becomes a
        // percentage: x 540 on a 1080 px wide screen gives 50, which for a 120000 ms video shows
        // 60000 ms. Down starts tracking, moves update the bars, and up or cancel seeks.
        if (R.id.group_view_float == id && durationCache > 0) {
            long duration = getGSYVideoManager().getDuration();
            int durationMs = (int) (duration);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    onStartTrackingTouch(mProgressBar);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int percent = (int) (event.getRawX() * 100 / DensityUtils.getScreenWidth(mContext));
                    int time = percent * durationMs / 100;
                    mCurrentTimeTextView.setText(CommonUtil.stringForTime(time));
                    mProgressBar.setProgress(percent);
                    onProgressChanged(mProgressBar, percent, true);
                    mBottomProgressBar.setProgress(percent);

                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    int releasePercent = (int) (event.getRawX() * 100 / DensityUtils.getScreenWidth(mContext));
                    mProgressBar.setProgress(releasePercent);
                    onStopTrackingTouch(mProgressBar);

                    break;
            }
            return true;
        } else if (R.id.surface_container == id && !mIfCurrentIsFullscreen) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    tapHandler.removeCallbacksAndMessages(null);
                    long currentTime = System.currentTimeMillis();
                    // Taps at 0 ms and 200 ms: the first up queues a single tap for 300 ms later,
                    // the second down cancels it, and with openPraise 1 a heart is shown and the
                    // like is sent if not yet liked. With openPraise not 1 tapCount stays 0, so
                    // the second up queues a single tap again.
                    if ((currentTime - lastTapTime) < doubleTapInterval) {
                        //双击事件
                        if (openPraise == 1) {
                            ++tapCount;
                            playPraiseAnimation(event);
                            if (likedState == 0) {
                                likeButton.performClick();
                                likedState = 1;
                            }


                        }

                    }
                    lastTapTime = currentTime;
                    break;
                case MotionEvent.ACTION_UP:
                    if (tapCount == 0) {
                        //单机事件需要延时等待 如果在等待的时间内没有收到下一次点击则判定为单机事件
                        tapHandler.sendEmptyMessageDelayed(0, doubleTapInterval);
                    } else {

                        tapHandler.sendEmptyMessageDelayed(1, doubleTapInterval);
                    }
                    break;
            }
            return true;
        }
        return super.onTouch(v, event);
    }

    public void setCommentAndShareState(int commentCount, int isComment, int isShield) {
        // commentOpen holds the shield flag, which updateCommentCount checks. The view is hidden
        // only when comments are off and shielded; shielded comments show a fixed label instead of
        // a count.
        commentOpen = isShield;
        if (isComment == 0 && isShield == 1) {
            commentCountView.setVisibility(View.GONE);
        } else {
            commentCountView.setVisibility(View.VISIBLE);
        }

        if (isShield == 0) {
            updateCommentCount(commentCount);
        } else {
            commentCountView.setText(mContext.getResources().getString(R.string.audio_detail_comment));
        }
    }

    /**
     * Stores URL and radius so startWindowFullscreen can load the same cover on the fullscreen
     * copy; the value passed to error() is the radius argument.
     */
    public void loadCoverWithGlide(String thumbImageUrl, int radius) {
        coverUrl = thumbImageUrl;
        coverRadius = radius;
        Glide.with(mContext).load(coverUrl).error(coverRadius).into(thumbImage);
    }

    public void loadCoverWithLoader(String thumbImageUrl, int radius) {
        coverUrl = thumbImageUrl;
        coverRadius = radius;
        // Stores the same fields as loadCoverWithGlide; the loader call itself receives the
        // radius.
        ImageLoader.loadImageWithPlaceholders(2, getContext(), thumbImage, thumbImageUrl, 0, radius);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {


        try {
            // The base class builds the fullscreen copy. Pay state is copied across so the preview
            // cutoff keeps working, the progress listener is bound for the copy, and the panel,
            // share button, fullscreen button and vertical-only views are hidden so only the title
            // bar and bottom controls remain. Any exception, including a failed cast, returns
            // null.
            XYVerticalPlayer newsDetalView = (XYVerticalPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
            newsDetalView.loadCoverWithGlide(coverUrl, coverRadius);
            newsDetalView.payPreviewing = payPreviewing;
            newsDetalView.payRequired = payRequired;
            newsDetalView.payLayerShown = payLayerShown;
            newsDetalView.payType = payType;
            newsDetalView.payTag = payTag;
            newsDetalView.payAmountText = payAmountText;
            newsDetalView.payLayout.setVisibility(payLayout.getVisibility());
            newsDetalView.setPayInfo(payPreviewing, payRequired, payAmountText, payType, payTag);
            newsDetalView.bindProgressListener();
            newsDetalView.getProgress().setVisibility(GONE);
            newsDetalView.getCurrent().setVisibility(GONE);
            newsDetalView.getTotal().setVisibility(GONE);
            // The flag is copied before removeFullContainer so the copy removes the container that
            // came with the cloned layout.
            newsDetalView.fullContainerAdded = this.fullContainerAdded;
            newsDetalView.removeFullContainer();
            newsDetalView.rightContentLayout.setVisibility(View.GONE);
            newsDetalView.findViewById(R.id.group_view_float).setVisibility(GONE);
            newsDetalView.shareButton.setVisibility(View.GONE);
            newsDetalView.getTitleTextView().setText(this.getTitleTextView().getText());
            newsDetalView.getTitleTextView().setVisibility(VISIBLE);
            newsDetalView.topLayout.setVisibility(VISIBLE);
            newsDetalView.findViewById(R.id.v_vertical_video_bottom_bg).setVisibility(GONE);
            newsDetalView.mBottomContainer.setVisibility(VISIBLE);
            newsDetalView.expandCollapseView.setVisibility(View.GONE);
            return newsDetalView;
        } catch (Exception e) {
            return null;
        }
    }

    public final void playPraiseAnimation(MotionEvent event) {
        ImageView imageView = new ImageView(mContext);
        // A 300 by 300 px heart is centered horizontally on the touch and its top is 230 px above
        // it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(300, 300);
        params.leftMargin = (int) event.getX() - 150;
        params.topMargin = (int) event.getY() - 230;
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_praise_red_30));
        imageView.setLayoutParams(params);
        addView(imageView);

        AnimatorSet animatorSet = new AnimatorSet();

        // All animators start together and are offset by their delays: 0 to 100 ms it scales 2 to
        // 0.9 and fades in, at 150 ms it settles to 1, and from 400 ms it rises 600 px over 800
        // ms, fades out over 300 ms and grows to 3 times over 700 ms. The tilt is applied at once.
        animatorSet.play(createScaleAnimator(imageView, "scaleX", 2f, 0.9f, 100, 0))
                .with(createScaleAnimator(imageView, "scaleY", 2f, 0.9f, 100, 0))
                .with(createRotationAnimator(imageView, 0, 0, rotationAngles[new Random().nextInt(rotationAngles.length)]))
                .with(createAlphaAnimator(imageView, 0f, 1f, 100, 0))
                .with(createScaleAnimator(imageView, "scaleX", 0.9f, 1f, 50, 150))
                .with(createScaleAnimator(imageView, "scaleY", 0.9f, 1f, 50, 150))
                .with(createTranslationYAnimator(imageView, 0, -600, 800, 400))
                .with(createAlphaAnimator(imageView, 1f, 0f, 300, 400))
                .with(createScaleAnimator(imageView, "scaleX", 1f, 3f, 700, 400))
                .with(createScaleAnimator(imageView, "scaleY", 1f, 3f, 700, 400));
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The heart is removed at the end so repeated double taps do not leave views
                // behind.
                removeViewInLayout(imageView);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    public Handler tapHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // A single tap goes to the listener; for content type 18 with cast state 0 or
                    // 3 both progress bars are forced hidden again.
                    if (viewClickListener != null) {
                        viewClickListener.oneClick();
                        if (mediaBean != null && mediaBean.getContentType() == 18 &&
                                (mediaBean.getCastState() == 0 || mediaBean.getCastState() == 3)) {
                            mBottomProgressBar.setVisibility(GONE);
                            mProgressBar.setVisibility(GONE);
                        }
                    }
                    tapCount = 0;
                    break;
                case 1:
                    // Resets the count and drops any queued message, so the next tap starts a new
                    // series.
                    tapCount = 0;
                    tapHandler.removeCallbacksAndMessages(null);
                    break;
            }
        }
    };


    public final void checkAutoFullScreen() {
        if (fullContainerAdded) {
            return;
        }
        int width = getCurrentVideoWidth();
        int height = getCurrentVideoHeight();
        if (width != 0 && height != 0) {
            // Only clearly landscape video gets the button: 1920 by 1080 gives 0.5625 and
            // qualifies, 1000 by 900 gives 0.9 and does not. A zero size, before the video reports
            // one, skips the check.
            if ((width > height) && (((float) height / width <= 0.8))) {
                addFullContainer(width, height);
            }
        }
    }

    public final void addFullContainer(int width, int height) {
        if (fullContainerAdded) {
            return;
        }

        // Set before inflating so a second call cannot add another container.
        fullContainerAdded = true;

        RelativeLayout layout = findViewById(R.id.base_video_layout);
        ViewGroup mVerticalFullButtonLayout = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.layout_vertical_video_full_button, null);
        final TextView fullScreenButton = mVerticalFullButtonLayout.findViewById(R.id.tv_vertical_video_full_screen);
        fullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWindowFullscreen(mContext, false, true);
            }
        });
        // Posted so the button has been measured. The margin puts it below the video as drawn at
        // screen width: 1080 px wide for a 1920 by 1080 clip gives 1080*1080/1920 = 607 px, plus
        // the button's height and 24 dp.
        fullScreenButton.post(new Runnable() {
            @Override
            public void run() {
                int realHeight = DensityUtil2.getScreenWidth(mContext) * height / width;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fullScreenButton.getLayoutParams();
                layoutParams.topMargin = realHeight + fullScreenButton.getMeasuredHeight() + DensityUtil2.dp2px(24.0F);
                fullScreenButton.setLayoutParams(layoutParams);
                fullScreenButton.setVisibility(VISIBLE);

            }
        });
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        layout.addView(mVerticalFullButtonLayout, layoutParams);
        // Applies the description-collapsed rule right away, so the button stays hidden if the
        // description is expanded.
        toggleFullContainer();
    }

    public final void toggleFullContainer() {
        // The container is looked up by id inside base_video_layout and shown only while the
        // description is collapsed.
        if (fullContainerAdded) {
            RelativeLayout layout = findViewById(R.id.base_video_layout);
            FrameLayout mVerticalFullButtonLayout = (FrameLayout) layout.findViewById(R.id.fl_vertical_video_full_container);
            if (mVerticalFullButtonLayout != null) {
                if (contentView.getVisibility() == View.GONE) {
                    mVerticalFullButtonLayout.setVisibility(VISIBLE);
                } else {
                    mVerticalFullButtonLayout.setVisibility(GONE);
                }
            }
        }
    }

    @Override
    public long getDuration() {
        long duration = 0;
        try {
            // Reads the manager's duration each call; the first positive value is cached in
            // durationCache, and any failure returns 0.
            duration = (int) getGSYVideoManager().getDuration();
            if (durationCache <= 0) {
                durationCache = duration;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return duration;
    }

}
