/*
 * Drives a list player view that either streams an item through the GSY base player or reads an
 * article's text aloud with a speech synthesizer, depending on mediaType. The shared state is
 * playList and playPosition. setUp, playVoice, playAt, playNext and playPrevious move the
 * position, resolve the stream URL or text for the item there, and refresh the title, cover,
 * praise, comment and summary views along with the MediaNotifier controls. Missing text is fetched
 * through AudioBarPresenter and spoken in chunks, and each completed chunk starts the next chunk
 * or the next item. Live channels take their stream from liveChannelMap and an EPG request whose
 * result can replace it. Click handlers, the notifier callback and the audio-focus callbacks all
 * feed into the same navigation and play/pause methods, and closePlayer tears down the player,
 * synthesizer, notifier and presenter.
 */
package com.dravator.basic.core.widget.media;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.TtsManager;
import com.dravator.basic.core.widget.EndTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.news.GetArticlesTxtInfoLogic;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.AudioPlayChangeEvent;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.response.news.ArticlesTxtInfoBean;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.presenter.news.AudioBarPresenter;
import com.dravator.basic.dao.wrapper.news.AudioBarWrapper;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;

import app.local.InteractionCache;
import app.local.LocalDataManager;

import app.imageloader.ImageLoaderFacade;
import app.news.comment.ScreenMetrics;

import datetime.TimeFormatUtils;

import click.guard.AppContext;
import click.guard.DensityUtil2;
import click.guard.DensityUtils;
import click.guard.HtmlTextUtils;
import click.guard.ImageLoader;
import click.guard.StringUtils2;
import click.guard.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import org.greenrobot.eventbus.EventBus;

import audioplayer.AudioPlayerManager;
import audio.PlayerClickListener;

import audio.AudioControl;
import notifier.MediaNotifier;

/**
 * Acts as the host listener for playback interruptions, as the presenter view that receives text
 * and EPG results, and as the full callback set of the base player, most of whose callbacks are
 * left empty below.
 */
public class ListAudioPlayer extends StandardGSYVideoPlayer implements MediaPlayerHost.MediaPlayerHostListener, AudioBarWrapper.View
        , VideoAllCallBack {

    public ImageView audioCoverView;
    public TextView titleText;
    public SeekBar progressBar;
    public LinearLayout audioBottomLayout;
    public ImageView loadNextImage;
    public ImageView forwardImage;
    /**
     * Index into playList of the current item. Methods such as applyPlayState, onClick and
     * updateCommentCount index playList with it directly, so it is expected to point at an
     * existing item whenever the list is non-empty.
     */
    public int playPosition;
    public TextView currentTimeText;
    /**
     * 原文
     */
    public TextView commentText;
    public TextView praiseCountText, totalTimeText;
    public ImageView praiseImage, commentIcon;
    /**
     * Only the single-argument constructor creates this host and registers the player as its
     * listener; the other constructors leave it null.
     */
    public MediaPlayerHost mediaPlayerHost;
    /**
     * Selects the playback path. audio uses the base player with a URL, voice uses the speech
     * synthesizer on the item text, and rftMedia is handled as a live channel by playNext and
     * playPrevious.
     */
    public MediaType mediaType;
    /**
     * 0 makes the comment button open the original article and 1 opens the comment detail page;
     * updateCommentUi sets it from mediaType.
     */
    public int commentMode = 0;
    /**
     * setUp, playVoice and setVoicePlayList refill this list in place. setPlayListAt and
     * cloneParams replace it with another list object, and from then on changes are shared with
     * whoever owns that object.
     */
    public List<NewsItemBean> playList = new ArrayList<>();
    /**
     * Notification-style controller created lazily by setUp or playVoice and released and nulled
     * on close; its buttons call back into playControlCallback.
     */
    public MediaNotifier audioBarWindow;
    public LinearLayout commentLayout, praiseLayout;
    public LottieAnimationView praiseAnimView;
    /**
     * Live channel data keyed by channel id. It supplies the fallback stream and cover for live
     * items and decides whether placeholder EPG slots are built.
     */
    public HashMap<String, RTFLiveBean> liveChannelMap = new HashMap<>();
    /**
     * Created on demand for text and EPG requests. playVoice destroys and replaces it for each
     * text fetch, and closePlayer and releaseVideos destroy and null it.
     */
    public AudioBarPresenter audioBarPresenter;

    public String statisticsTag;
    public String mediaTag;

    public ImageView playImage;
    public View whiteBgView;
    /**
     * Local store from which updatePraiseViews reads the id lists that mark items as praised;
     * created lazily.
     */
    public LocalDataManager praiseStore;
    /**
     * Sent in each AudioPlayChangeEvent posted here, so receivers can tell which page's player
     * changed.
     */
    public int pageIdentityHashCode;
    /**
     * When true, resuming from pause reloads the stream through startButtonLogic instead of
     * continuing the paused one.
     */
    public boolean isLive;
    public OperateAudioListener operateAudioListener;

    public PlayerClickListener playerClickListener;
    public AudioStateListener stateListener;
    public static final int STATE_STOPPED = 0;
    public static final int STATE_PLAYING = 1;
    /**
     * 每段4000字符
     */
    public static final int PARAGRAPH_CHUNK_SIZE = 4000;

    /**
     * Convenience overloads: no cache path and an empty header map unless given, and changeState
     * true.
     */
    public boolean setUp(List<NewsItemBean> playList, boolean isCache, int position) {
        return setUp(playList, isCache, position, null, new HashMap<>());
    }

    public boolean setUp(List<NewsItemBean> playList, boolean isCache, int position, File cachePath) {
        return setUp(playList, isCache, position, cachePath, new HashMap<>());
    }

    public boolean setUp(List<NewsItemBean> playList, boolean isCache, int position, File cachePath, Map<String, String> mapHeader) {
        return setUp(playList, isCache, position, cachePath, mapHeader, true);
    }

    /**
     * Stops any speech first so reading does not keep running under stream playback, then resolves
     * the item's stream URL and passes it to the base setUp. Articles and subscribe items supply
     * the URL. Any other item, or one whose bean is null, gets an empty URL, which clickStartIcon
     * later refuses to play.
     */
    public boolean setUp(List<NewsItemBean> playList, boolean isCache, int position, File cachePath, Map<String, String> mapHeader, boolean changeState) {
        SpeechSynthesizer synthesizer = TtsManager.getInstance().getSynthesizerWithSpeed();
        if (synthesizer != null) {
            synthesizer.stopSpeaking();
        }
        TtsManager.getInstance().applySpeakState(0);
        // The list is copied only when a different list is passed. Passing the player's own list,
        // as playNext and playAt do, leaves it untouched; clearing first would empty the very list
        // being copied from.
        if (this.playList != playList) {
            this.playList.clear();
            this.playList.addAll(playList);
        }
        this.playPosition = position;

        this.mMapHeadData = mapHeader;
        // position must be a valid index into the list, otherwise get throws before anything is
        // set up.
        NewsItemBean currentNews = this.playList.get(position);
        String url = "";
        if (currentNews.isArticle()) {
            if (currentNews.getArticleBean() != null) {
                url = currentNews.getArticleBean().getPlayUrl();
            }
        } else if (currentNews.isSubscribe()) {
            if (currentNews.getMediaBean() != null) {
                url = currentNews.getMediaBean().getPlayUrl();
            }
        }
        // The base player's setUp result is returned unchanged, and the view updates below run
        // whether or not it succeeded.
        boolean ret = setUp(url, isCache, cachePath, currentNews.getTitle(), changeState);
        setItemTitle(currentNews);
        // With 3 items, position 0 disables previous and enables next, position 2 does the
        // reverse, and position 1 enables both.
        boolean hasPrevious = position > 0;
        boolean hasNext = position < this.playList.size() - 1;
        getPlayPrevImageBtn().setEnabled(hasPrevious);
        getPlayNextImageBtn().setEnabled(hasNext);
        if (audioBarWindow == null) {
            audioBarWindow = new MediaNotifier(mContext, playControlCallback);
        }
        String cover = null;
        if (currentNews.isArticle()) {
            cover = currentNews.getArticleBean().getMCoverImg_s();
        } else if (currentNews.isSubscribe()) {
            cover = currentNews.getMediaBean().getCoverImg_s();
        }
        audioBarWindow.updateState(true, hasPrevious, hasNext, currentNews.getTitle(), cover);
        if (praiseStore == null) {
            praiseStore = new LocalDataManager(mContext);
        }
        // Refreshes the praise, comment and summary views for the new item.
        updateDetailInfo(currentNews);
        return ret;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_audio_a;
    }

    public ListAudioPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    /**
     * Only this constructor creates mediaPlayerHost and subscribes to its interruption callbacks.
     */
    public ListAudioPlayer(Context context) {
        super(context);
        mediaPlayerHost = new MediaPlayerHost(context);
        mediaPlayerHost.setHostListener(this);
    }

    public ListAudioPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListAudioPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }

    /**
     * Registers this view as the click handler for the base player's close, next, previous and
     * title controls where the layout has them, then binds this layout's own views.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        if (getCloseImageBtn() != null) {
            getCloseImageBtn().setOnClickListener(this);
        }
        if (getPlayNextImageBtn() != null) {
            getPlayNextImageBtn().setOnClickListener(this);
        }
        if (getPlayPrevImageBtn() != null) {
            getPlayPrevImageBtn().setOnClickListener(this);
        }
        if (getTitleTextView() != null) {
            getTitleTextView().setOnClickListener(this);
        }

        if (findViewById(R.id.fl_start) != null) {
            findViewById(R.id.fl_start).setOnClickListener(this);
        }
        if (getTitleTextView() != null) {
            // Selecting the title TextView lets a marquee ellipsize set in the layout scroll.
            getTitleTextView().setSelected(true);
        }
        bindViews();
        // Keeps the player from being released on audio focus loss; onLossAudio,
        // onLossTransientAudio and onGankAudio below handle pause and resume instead.
        setReleaseWhenLossAudio(false);
    }


    /**
     * Finds and wires this layout's views. It must run before updateDetailInfo, updatePraiseViews
     * or updateCommentUi, which use these fields without null checks.
     */
    public final void bindViews() {
        setVideoAllCallBack(this);
        audioBottomLayout = findViewById(R.id.audio_bottom);
        praiseCountText = findViewById(R.id.tv_audio_detail_praise);
        audioCoverView = findViewById(R.id.audio_pic);
        forwardImage = findViewById(R.id.iv_audio_forwoard);
        forwardImage.setOnClickListener(this);
        // The icon helpers read forwardImage and loadNextImage, so each one is called only after
        // its field has been found.
        updateForwardIcon();
        playImage = findViewById(R.id.iv_audio_play);
        playImage.setOnClickListener(this);
        if (AppThemeInstance.getInstance().isSolemnStyle()) {
            playImage.setImageResource(R.drawable.selector_audio_play);
        } else {
            playImage.setImageResource(R.drawable.selector_audio_play);
        }
        loadNextImage = findViewById(R.id.iv_audio_load_next);
        loadNextImage.setOnClickListener(this);
        updateLoadNextIcon();
        titleText = findViewById(R.id.group_tv_audio_detail_title_name);
        titleText.setOnClickListener(this);
        progressBar = findViewById(R.id.sb_audio_detail_play);
        commentText = findViewById(R.id.tv_audio_detail_comment);
        praiseImage = findViewById(R.id.iv_audio_praise);
        commentIcon = findViewById(R.id.ivAudioDetailComment);
        whiteBgView = findViewById(R.id.whiteBgView);
        currentTimeText = findViewById(R.id.currentTv);
        totalTimeText = findViewById(R.id.totalTv);
        commentLayout = findViewById(R.id.audioCommentLayout);
        praiseLayout = findViewById(R.id.audioPraiseLayout);
        findViewById(R.id.audioDetailListLayout).setOnClickListener(this);
        findViewById(R.id.iv_audio_praise).setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        findViewById(R.id.audio_back).setOnClickListener(this);
        findViewById(R.id.iv_audio_detail_share).setOnClickListener(this);
        findViewById(R.id.tv_share).setOnClickListener(this);
        // Runs after progressBar is found, because initSeekBar returns early when it is null.
        initSeekBar();
        bindDetailViews();
    }

    public final void initSeekBar() {
        if (progressBar == null) {
            return;
        }
        // Only the end of a drag seeks; progress changes during the drag are ignored, so the
        // player is not re-seeked on every step.
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Treats the bar as a 0–100 percentage, matching the 100 set in onAutoComplete.
                // Progress 40 on a 300000 ms item seeks to 40 * 300000 / 100 = 120000 ms.
                seekTo(seekBar.getProgress() * getDuration() / 100);
            }
        });
    }

    /**
     * Views of the expandable summary panel, found in bindDetailViews. onClick shows the panel and
     * hideSummaryPanel hides it again.
     */
    public TextView summaryTitleText;
    public RelativeLayout summaryLayout;

    public EndTextView descTextView;
    public TextView summaryText;

    public TextView detailTitleText;
    public Group controlGroup;
    public View topMaskView;
    public NestedScrollView summaryScroll;
    public CardView groupCard;

    /**
     * Binds the summary panel and the one-line description. Taps on most of these views close the
     * panel, while taps on the card or title open it.
     */
    public final void bindDetailViews() {
        controlGroup = findViewById(R.id.g_cover_control);
        summaryLayout = findViewById(R.id.rl_summary);
        summaryLayout.setOnClickListener(this);
        findViewById(R.id.ll_sumary).setOnClickListener(this);
        summaryScroll = findViewById(R.id.sv_audio_summary_container);

        topMaskView = findViewById(R.id.v_mask_top);
        topMaskView.setVisibility(View.GONE);
        detailTitleText = findViewById(R.id.tv_audio_detail_title);
        summaryText = findViewById(R.id.tv_audio_summary);
        descTextView = findViewById(R.id.group_tv_audio_detail_desc_name);
        summaryTitleText = findViewById(R.id.tv_summary_title);

        groupCard = findViewById(R.id.group_card);
        // Shows the description on one line with a " 查看" suffix in the theme color, laid out
        // against the full screen width.
        descTextView.setOpenSuffixColor(AppThemeInstance.getInstance().getThemeColorRes());
        descTextView.initWidth(DensityUtil2.getScreenWidth(getContext()));
        descTextView.setMaxLines(1);
        descTextView.setOpenSuffix(" 查看");
        descTextView.setIsOtherClick(true);
        descTextView.setOnClickListener(this);
        // Taps on the description outside its suffix are forwarded to titleText, whose click opens
        // the summary panel in onClick.
        descTextView.setOtherClick(new EndTextView.OnOtherClickListener() {
            @Override
            public void onOtherClick() {
                titleText.performClick();
            }
        });
        summaryText.setOnClickListener(this);
        detailTitleText.setOnClickListener(this);
        summaryTitleText.setOnClickListener(this);
        groupCard.setOnClickListener(this);

    }

    /**
     * Carries the position and the same list object into the copy made for fullscreen or back, so
     * both players navigate one shared list.
     */
    @Override
    public void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        ListAudioPlayer sf = (ListAudioPlayer) from;
        ListAudioPlayer st = (ListAudioPlayer) to;
        st.playPosition = sf.playPosition;
        st.playList = sf.playList;
    }

    public final void updateForwardIcon() {
        if (AppThemeInstance.getInstance().isSolemnStyle()) {
            forwardImage.setImageResource(R.drawable.audio_load_left);
        } else {
            forwardImage.setImageResource(R.drawable.audio_load_left);
        }
    }

    public final void updateLoadNextIcon() {
        if (AppThemeInstance.getInstance().isSolemnStyle()) {
            loadNextImage.setImageResource(R.drawable.audio_load_right);
        } else {
            loadNextImage.setImageResource(R.drawable.audio_load_right);
        }
    }

    @Override
    public int getPlayPosition() {
        return playPosition;
    }

    /**
     * Looked up by id on each call; the result is null when the layout has no such view.
     */
    public ImageButton getPlayNextImageBtn() {
        return (ImageButton) findViewById(R.id.iv_audio_next);
    }

    public ImageButton getPlayPrevImageBtn() {
        return (ImageButton) findViewById(R.id.iv_audio_prev);
    }

    public ImageButton getCloseImageBtn() {
        return (ImageButton) findViewById(R.id.iv_audio_close);
    }

    @Override
    public TextView getTitleTextView() {
        return (TextView) findViewById(R.id.tv_audio_title);
    }


    /**
     * Starts text-to-speech for one item. It tears down stream playback and other players, stops
     * current speech, filters the list to playable items, and then either fetches the missing text
     * or starts speaking chunk 0 at once. Fetched text arrives in handleArticlesTxtInfoResult,
     * which starts the speech.
     */
    public void playVoice(List<NewsItemBean> news, int position) {
        // 复位视频播放相关
        getGSYVideoManager().releaseMediaPlayer();
        AudioPlayerManager.stopOtherPlayers();
        // Calling onCompletion on whichever listener holds the shared media manager tells that
        // player its playback is over before speech takes over.
        if (getGSYVideoManager().listener() != null) {
            getGSYVideoManager().listener().onCompletion();
        }
        cancelProgressTimer();
        SpeechSynthesizer synthesizer = TtsManager.getInstance().getSynthesizerWithSpeed();
        if (synthesizer != null) {
            synthesizer.stopSpeaking();
        }
        // Keeps only free, non-link articles (type 1) and subscribe items (type 11), the same rule
        // as isPlayableItem.
        if (this.playList != news) {
            this.playList.clear();
            for (NewsItemBean item : news) {
                if ((item.getContentType() == 1 && item.getArticleBean() != null && item.getArticleBean().getLinkType() == 0 && item.getArticleBean().getPayAmount() == 0)
                        || (item.getContentType() == 11 && item.getMediaBean() != null && item.getMediaBean().getLinkType() == 0 && item.getMediaBean().getPrice() == 0)
                ) {
                    this.playList.add(item);
                }
            }
            // Maps the position from the unfiltered list to the filtered one. With news [A, B, C]
            // where B is paid, position 2 (C) becomes 1. An item that was filtered out gives -1,
            // which the next line clamps to 0.
            position = playList.indexOf(news.get(position));
        }
        this.playPosition = Math.max(position, 0);
        NewsItemBean currentNews = playList.get(playPosition);
        // Text is fetched only when the item has none; the previous presenter is destroyed before
        // a new one is made for this request.
        if (TextUtils.isEmpty(currentNews.getTxt())) {
            if (audioBarPresenter != null) {
                audioBarPresenter.destroy();
            }
            audioBarPresenter = new AudioBarPresenter(AppContext.getContext(), this);
            GetArticlesTxtInfoParams par = new GetArticlesTxtInfoParams();
            // Ids are sent as id_contentType, so article 88 of type 1 is requested as "88_1".
            par.setIds(String.format("%s_%d", currentNews.getId(), currentNews.getContentType()));
            audioBarPresenter.requestArticlesTxtInfo(par);
        } else {
            speakParagraph(currentNews, 0);
        }
        boolean hasPrevious = playPosition > 0;
        boolean hasNext = playPosition < playList.size() - 1;
        getPlayPrevImageBtn().setEnabled(hasPrevious);
        getPlayNextImageBtn().setEnabled(hasNext);
        updateNavButtons();
        setItemTitle(currentNews);
        if (audioBarWindow == null) {
            audioBarWindow = new MediaNotifier(mContext, playControlCallback);
        }
        String cover = null;
        if (playList.get(playPosition).isArticle()) {
            cover = playList.get(playPosition).getArticleBean().getCoverImg_s();
        } else if (playList.get(playPosition).isSubscribe()) {
            cover = playList.get(playPosition).getMediaBean().getCoverImg_s();
        }
        audioBarWindow.updateState(true, hasPrevious, hasNext, currentNews.getTitle(), cover);
    }

    /**
     * Receives the notifier's button presses and maps them onto the navigation, pause and close
     * logic that the on-screen buttons use.
     */
    public AudioControl playControlCallback = new AudioControl() {
        @Override
        public void onPrevious() {
            playPrevious();
        }

        @Override
        public void onPlayPause() {
            if (mediaType == MediaType.audio) {
                clickStartIcon();
            } else if (mediaType == MediaType.voice) {
                if (TtsManager.getInstance().getSpeakState() == TtsManager.STATE_PLAYING) {
                    SpeechSynthesizer synthesizer = TtsManager.getInstance().getSynthesizerWithSpeed();
                    if (synthesizer != null) {
                        synthesizer.pauseSpeaking();
                    }
                } else if (TtsManager.getInstance().getSpeakState() == TtsManager.STATE_PAUSED) {
                    SpeechSynthesizer synthesizer = TtsManager.getInstance().getSynthesizerWithSpeed();
                    if (synthesizer != null) {
                        synthesizer.resumeSpeaking();
                    }
                }
                updateCommentUi();
            }
        }

        @Override
        public void onOpen() {
            // An item without an id has no detail page. In that case the first of up to 100
            // running tasks whose top activity belongs to this app is moved to the front;
            // otherwise the audio list page opens at the current position.
            if (TextUtils.isEmpty(playList.get(playPosition).getId())) {
                // 没有详情时把本应用的任务切回前台
                ActivityManager mAm = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.RunningTaskInfo rti;
                List<ActivityManager.RunningTaskInfo> l = mAm.getRunningTasks(100);
                for (Iterator<ActivityManager.RunningTaskInfo> i = l.iterator(); i.hasNext(); ) {
                    rti = i.next();
                    if (rti.topActivity.getPackageName().equals(mContext.getPackageName())) {
                        mAm.moveTaskToFront(rti.id, 0);
                        break;
                    }
                }
            } else {
                AppNavigator.openAudioList(playList, playPosition, true);

            }
        }

        @Override
        public void close() {
            closePlayer();
        }

        @Override
        public void next() {
            playNext();
        }
    };

    /**
     * Refreshes both title views, the cover and the praise state, then tells the page listener and
     * EventBus subscribers that the current item changed. Titles may contain HTML and are rendered
     * through HtmlTextUtils, and an empty title leaves the previous text in place.
     */
    private void setItemTitle(NewsItemBean next) {
        if (!TextUtils.isEmpty(next.getTitle())&&getTitleTextView() != null) {
            getTitleTextView().setText(HtmlTextUtils.fromHtml(next.getTitle()));
        }
        if (!TextUtils.isEmpty(next.getTitle()) && titleText != null) {
            titleText.setText(HtmlTextUtils.fromHtml(next.getTitle()));
        }
        loadCover(next);
        if (operateAudioListener != null) {
            operateAudioListener.positionChanged(playPosition);
        }
        EventBus.getDefault().post(new AudioPlayChangeEvent(getPageIdentityHashCode()));
    }

    /**
     * Prefers the small cover and falls back to the full one. The same URL feeds iv_cover_img,
     * with a default placeholder, and audioCoverView. Praise views and the listener's detail load
     * are refreshed here too, so every cover change is also a detail refresh.
     */
    public void loadCover(NewsItemBean next) {
        if (audioCoverView == null || next == null) {
            return;
        }
        String coverUrl = null;
        if (next.isArticle()) {
            if (!TextUtils.isEmpty(next.getArticleBean().getCoverImg_s())) {
                coverUrl = next.getArticleBean().getCoverImg_s();
            } else {
                coverUrl = next.getArticleBean().getCoverImg();
            }
        } else if (next.isSubscribe()) {
            if (!TextUtils.isEmpty(next.getMediaBean().getCoverImg_s())) {
                coverUrl = next.getMediaBean().getCoverImg_s();
            } else {
                coverUrl = next.getMediaBean().getCoverImg();
            }
        }
        ImageView sfBg = findViewById(R.id.iv_cover_img);
        if (sfBg != null) {
            sfBg.setOnClickListener(this);
            ImageLoaderFacade.newBuilder(AppContext.getContext())
                    .load(coverUrl)
                    .placeholder(R.drawable.ic_audio_float_default)
                    .into(sfBg);
        }
        ImageLoader.loadImage(0, AppContext.getContext(), audioCoverView, coverUrl);
        updatePraiseViews(next);
        if (operateAudioListener != null) {
            operateAudioListener.loadDetailData(next);
        }
    }

    /**
     * Jumps to any index. An out-of-range index returns false and changes nothing.
     */
    public boolean playAt(int position) {
        if (position < 0 || position >= playList.size()) {
            return false;
        }

        this.playPosition = position;

        NewsItemBean currentNews = playList.get(playPosition);
        // Cleared so a seek time saved from the previous item is not applied to the new one.
        mSaveChangeViewTIme = 0;
        if (mediaType == MediaType.audio) {
            // Passes changeState false to the base setUp, and startPlayLogic then starts the new
            // URL.
            setUp(playList, mCache, playPosition, null, mMapHeadData, false);
            setItemTitle(currentNews);
            startPlayLogic();
            updateCommentUi();
        } else if (mediaType == MediaType.voice) {
            playVoice(playList, playPosition);
            updateCommentUi();
        }
        return true;
    }

    /**
     * Always restores the 96dp margin, but swaps the panel back for the controls only while the
     * panel is showing.
     */
    public void hideSummaryPanel() {
        applySummaryMargin(false);
        if (summaryLayout != null && summaryLayout.getVisibility() == View.VISIBLE && controlGroup != null) {
            summaryLayout.setVisibility(View.GONE);
            controlGroup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Playable means a free, non-link article of content type 1 or subscribe item of type 11. A
     * type 1 item with a null article bean, a nonzero pay amount or a link type other than 0 is
     * rejected.
     */
    public boolean isPlayableItem(NewsItemBean news) {
        return ((news.getContentType() == 1 && news.getArticleBean() != null && news.getArticleBean().getLinkType() == 0 && news.getArticleBean().getPayAmount() == 0)
                || (news.getContentType() == 11 && news.getMediaBean() != null && news.getMediaBean().getLinkType() == 0 && news.getMediaBean().getPrice() == 0)
        );
    }

    /**
     * Audio items go through the base start-button logic. Voice items pause while speaking, resume
     * while paused, and otherwise restart the current item.
     */
    public final void togglePlay() {
        if (MediaType.audio == mediaType) {
            clickStartIcon();
        } else if (MediaType.voice == mediaType) {
            if (TtsManager.getInstance().getSpeakState() == TtsManager.STATE_PLAYING) {
                SpeechSynthesizer synthesizer = TtsManager.getInstance().getSynthesizerWithSpeed();
                if (synthesizer != null) {
                    synthesizer.pauseSpeaking();
                }
            } else if (TtsManager.getInstance().getSpeakState() == TtsManager.STATE_PAUSED) {
                SpeechSynthesizer synthesizer = TtsManager.getInstance().getSynthesizerWithSpeed();
                if (synthesizer != null) {
                    synthesizer.resumeSpeaking();
                }
            } else {
                // A stopped synthesizer restarts the current item through playVoice, which fetches
                // the text if needed and speaks from chunk 0.
                if (TtsManager.getInstance().getSpeakState() == TtsManager.STATE_STOPPED) {
                    this.playVoice(playList, playPosition);
                }
            }
        }
    }

    public AnimatorSet slideAnimator;
    public AnimatorSet openCloseAnimator;


    /**
     * Mirrors synthesizer events into TtsManager's shared state, the play buttons and notifier
     * through applyPlayState, and stateListener.
     */
    public SynthesizerListener speechListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            TtsManager.getInstance().applySpeakState(TtsManager.STATE_PLAYING);
            applyPlayState(true);
            if (stateListener != null) {
                stateListener.onBegin();
            }
        }

        @Override
        public void onSpeakPaused() {
            TtsManager.getInstance().applySpeakState(TtsManager.STATE_PAUSED);
            applyPlayState(false);
            if (stateListener != null) {
                stateListener.onPause();
            }
        }

        @Override
        public void onSpeakResumed() {
            TtsManager.getInstance().applySpeakState(TtsManager.STATE_PLAYING);
            applyPlayState(true);
            if (stateListener != null) {
                stateListener.onStart();
            }
        }

        @Override
        public void onBufferProgress(int i, int i1, int i2, String s) {

        }

        @Override
        public void onSpeakProgress(int i, int i1, int i2) {

        }

        // A clean finish advances the reading; an error stops it. In both cases stateListener
        // receives onFinish.
        @Override
        public void onCompleted(SpeechError speechError) {
            if (speechError == null) {
                TtsManager.getInstance().applySpeakState(TtsManager.STATE_STOPPED);
                applyPlayState(false);
                if (playList != null && !playList.isEmpty() && playList.size() > playPosition) {
                    NewsItemBean item = playList.get(playPosition);
                    // If getParams yields 3 chunks and chunk 1 just ended, 3 > 2, so chunk 2 is
                    // spoken. After chunk 2, 3 > 3 fails and playNext moves on, which does nothing
                    // at the end of the list.
                    if (item.getParams(PARAGRAPH_CHUNK_SIZE).size() > item.getParamIdx() + 1) {
                        speakParagraph(item, item.getParamIdx() + 1);
                    } else {
                        playNext();
                    }
                }
            } else {
                // On an error the reading stays at this chunk and the toast shows the
                // synthesizer's message; nothing advances.
                ToastUtils2.show(speechError.getPlainDescription(true));
            }
            if (stateListener != null) {
                stateListener.onFinish();
            }
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    /**
     * onBegin, onPause, onStart and onFinish come only from speech events, while onClose comes
     * from closePlayer in any mode.
     */
    public interface AudioStateListener {
        /**
         * 开始播放
         */
        void onBegin();

        /**
         * 停止播放
         */
        void onFinish();

        /**
         * 暂停播放
         */
        void onPause();

        /**
         * 继续播放
         */
        void onStart();

        /**
         * 关闭播放控件
         */
        void onClose();
    }

    /**
     * Uses only the first returned entry. Each playlist item with that id gets the title prepended
     * to its text, so the title is read first, and reading starts at chunk 0. A missing title adds
     * nothing to the text.
     */
    @Override
    public void handleArticlesTxtInfoResult(GetArticlesTxtInfoResponse result) {
        List<ArticlesTxtInfoBean> articles = result.getList();
        if (articles != null && !articles.isEmpty()) {
            final ArticlesTxtInfoBean itemModel = articles.get(0);
            if (itemModel != null) {
                titleText.setText(itemModel.getTitle());
                for (NewsItemBean newsItemBean : playList
                ) {
                    if (newsItemBean.getId().equals(itemModel.getId())) {
                        newsItemBean.setTxt((TextUtils.isEmpty(itemModel.getTitle()) ? "" : itemModel.getTitle()) + itemModel.getTxt());
                        speakParagraph(newsItemBean, 0);
                    }
                }
            } else {
                ToastUtils2.show("获取语音内容为空");
            }
        } else {
            ToastUtils2.show("获取语音内容为空");
        }
    }

    /**
     * 播放指定段落序号（chunkIdx）的语音，成功后存getParamIdx字段,失败不存
     *
     * @param item
     * @param chunkIdx 段落序号（从0开始）
     */
    public final void speakParagraph(NewsItemBean item, int chunkIdx) {
        List<String> chunks = item.getParams(PARAGRAPH_CHUNK_SIZE);
        if (chunks == null || chunks.isEmpty() || chunks.size() <= chunkIdx) {
            return;
        }
        item.setParamIdx(chunkIdx);
        SpeechSynthesizer synthesizer = TtsManager.getInstance().getSynthesizerWithSpeed();
        if (synthesizer != null) {
            synthesizer.startSpeaking(chunks.get(chunkIdx), speechListener);
        }
    }

    /**
     * Picks the schedule slot airing now for a live channel, switches the matching playlist item
     * to that slot's stream, and restarts playback when that item is the current one.
     */
    @Override
    public void handleEPGResult(String channelId, EPGResult result) {
        List<EPGBean> array = result.getList();
        RTFLiveBean liveBean = this.liveChannelMap.get(channelId);
        // Without schedule data, a channel that has recording open gets 24 placeholder slots of
        // one hour each for the requested date, all titled with the highlight string.
        if ((array == null || array.isEmpty()) && liveBean != null && liveBean.isOpenRecord()) {
            array = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            Date reqDate = advert.DateUtils2.parseDate(result.getDateTime(), "yyyy-MM-dd");
            calendar.setTime(reqDate);
            // Slot 14 runs from 14:00:00 to 14:59:59 of that date, and its id is its start time in
            // milliseconds.
            for (int i = 0; i < 24; i++) {
                calendar.set(Calendar.HOUR_OF_DAY, i);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                long startTime = calendar.getTimeInMillis();
                EPGBean epgBean = new EPGBean();
                epgBean.setId(String.valueOf(startTime));
                epgBean.setTitle(getContext().getString(R.string.highlight));
                epgBean.setChannelId(liveBean.getId());
                epgBean.setStartTime(startTime);
                epgBean.setIsBroadcastImg(liveBean.getIsBroadcastImg());
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                epgBean.setEndTime(calendar.getTimeInMillis());
                array.add(epgBean);
            }
        }
        // Finds the first slot containing the current time; with the placeholder slots at 14:20,
        // that is slot 14.
        int liveIndex = -1;
        if (array != null) {
            long today = System.currentTimeMillis();
            for (int i = 0; i < array.size(); i++) {
                EPGBean bean = array.get(i);
                if (bean.getStartTime() <= today && bean.getEndTime() >= today) {
                    liveIndex = i;
                    break;
                }
            }
        }
        if (liveIndex > -1) {
            EPGBean epgBean = array.get(liveIndex);
            if (epgBean != null) {
                RTFLiveBean bean = this.liveChannelMap.get(epgBean.getChannelId());
                if (bean != null) {
                    for (NewsItemBean item : playList
                    ) {
                        if (item.getChannelId().equals(epgBean.getChannelId())) {
                            String coverUrl = bean.getCoverImg();
                            String url = bean.getUrl();
                            // A shielded slot replaces the channel stream with the slot's own play
                            // URL and, when one is given, the slot's cover.
                            if (epgBean.isShield()) {
                                url = epgBean.getPlayUrl();
                                if (!TextUtils.isEmpty(epgBean.getCoverImg())) {
                                    coverUrl = epgBean.getCoverImg();
                                }
                            }
                            // Writes the chosen cover and stream path into the item's article bean
                            // before setUp rebuilds the player from the item.
                            item.getArticleBean().setMCoverImg_s(coverUrl);
                            item.getArticleBean().setMoVideoPath(url);
                            if (playList.indexOf(item) == playPosition) {
                                setUp(playList, mCache, playPosition, null, mMapHeadData, false);
                                EventBus.getDefault().post(new AddCountEvent(item.getId(), item.getContentType(), 0));
                                EventBus.getDefault().post(new AddIntegralEvent(item.getId(), item.getContentType(), 0));
                                setItemTitle(item);
                                startPlayLogic();
                            }
                            // Only the first item with this channel id is updated, and it is started
                            // only when it is the current item. When no slot is live or no item
                            // matches, playback is paused at the end of the method.
                            return;
                        }
                    }
                }
            }
        }
        getGSYVideoManager().pause();
    }

    /**
     * Only failures of the article text request show a message; errors reported for other logic
     * classes are ignored.
     */
    @Override
    public void handleError(boolean fromRefresh, String className, int statusCode, String errorMsg) {
        if (GetArticlesTxtInfoLogic.class.getName().equals(className)) {
            ToastUtils2.show("获取音频内容错误：" + errorMsg + statusCode);
        }
    }

    /**
     * Besides the start button, this pushes play state, previous/next availability, title and
     * cover to the notifier and sets playImage's selected state. The cover lookup checks the
     * position range, but the title lookup does not.
     */
    @Override
    public void updateStartImage() {
        if (mStartButton != null) {
            if (mStartButton instanceof XYPlayButton) {
                XYPlayButton playButton = (XYPlayButton) mStartButton;
                if (mCurrentState == CURRENT_STATE_PLAYING) {
                    playButton.showPlaying();
                } else {
                    playButton.showPause();
                }
            }
        }
        if (audioBarWindow != null) {
            boolean hasPrevious = playPosition > 0;
            boolean hasNext = playPosition < playList.size() - 1;
            String cover = null;
            if (playPosition <= playList.size() - 1 && playList.get(playPosition).isArticle()) {
                cover = playList.get(playPosition).getArticleBean().getCoverImg_s();
            } else if (playPosition <= playList.size() - 1 && playList.get(playPosition).isSubscribe()) {
                cover = playList.get(playPosition).getMediaBean().getCoverImg_s();
            }
            audioBarWindow.updateState(mCurrentState == CURRENT_STATE_PLAYING, hasPrevious, hasNext, playList.get(playPosition).getTitle(), cover);
        }
        if (playImage != null) {
            playImage.setSelected(mCurrentState == CURRENT_STATE_PLAYING);
        }
    }

    /**
     * Moves to the next item when there is one. Only at the end of the list do the icons update
     * and the base completion run.
     */
    @Override
    public void onAutoCompletion() {
        if (playNext()) {
            return;
        }
        updateStartImage();
        super.onAutoCompletion();
    }

    /**
     * Fills the bar at the end, since the last progress update may stop short of 100.
     */
    @Override
    public void onAutoComplete(String url, Object... objects) {
        if (progressBar != null) {
            progressBar.setProgress(100);
        }
    }

    /**
     * Speech does not pass through the base player's state machine, so the speech listener calls
     * this to update the same views as updateStartImage, using an explicit flag.
     */
    public final void applyPlayState(boolean isPlaying) {
        if (mStartButton != null) {
            if (isPlaying) {
                ((XYPlayButton) mStartButton).showPlaying();
            } else {
                ((XYPlayButton) mStartButton).showPause();
            }
        }
        if (audioBarWindow != null) {
            boolean hasPrevious = playPosition > 0;
            boolean hasNext = playPosition < playList.size() - 1;
            String cover = null;
            if (playList.get(playPosition).isArticle()) {
                cover = playList.get(playPosition).getArticleBean().getCoverImg_s();
            } else if (playList.get(playPosition).isSubscribe()) {
                cover = playList.get(playPosition).getMediaBean().getCoverImg_s();
            }
            audioBarWindow.updateState(isPlaying, hasPrevious, hasNext, playList.get(playPosition).getTitle(), cover);
        }
        if (playImage != null) {
            playImage.setSelected(isPlaying);
        }
    }

    /**
     * Reworks the base start-button handling. An empty URL does nothing, the idle or error state
     * starts, playing pauses and reports onClickStop, paused resumes, and a finished item starts
     * again.
     */
    @Override
    public void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            Debuger.printfError("********" + getResources().getString(R.string.no_url));
            return;
        }
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            // isShowNetConfirm returns false here, so startButtonLogic runs directly unless a
            // subclass changes that.
            if (isShowNetConfirm()) {
                showWifiDialog();
                return;
            }
            startButtonLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            try {
                onVideoPause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            setStateAndUi(CURRENT_STATE_PAUSE);
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickStopFullscreen");
                    mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this);
                } else {
                    Debuger.printfLog("onClickStop");
                    mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickResumeFullscreen");
                    mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this);
                } else {
                    Debuger.printfLog("onClickResume");
                    mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
                }
            }
            // If the item has never played and no start-after-prepare is pending, one is requested
            // before resuming.
            if (!mHadPlay && !mStartAfterPrepared) {
                startAfterPrepared();
            }
            try {
                // 直播从暂停恢复时重新拉流
                if (isLive) {
                    startButtonLogic();
                } else {
                    onVideoResume(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButtonLogic();
        }
    }

    /**
     * Handles this layout's ids and then falls through to the base onClick. Start in voice mode
     * and fl_start return early, so the base handler does not act on them as well.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_audio_close) {//关闭
            //先左滑展开工具后点关闭
            if (TextUtils.equals((CharSequence) view.getTag(), "open")) {
                if (openCloseAnimator == null) {
                    openCloseAnimator = new AnimatorSet();
                    // Animates from -220dp to 0 over 800 ms, the exact reverse of the fling
                    // animation.
                    ObjectAnimator animatorX = ObjectAnimator.ofFloat(audioBottomLayout, "translationX", -DensityUtils.dp2px(getContext(), 220), 0);
                    openCloseAnimator.setDuration(800);
                    openCloseAnimator.play(animatorX);
                }
                openCloseAnimator.start();
                getCloseImageBtn().setTag("close");
                getCloseImageBtn().setImageResource(R.drawable.ic_audio_close);
            } else {
                closePlayer();
            }
        } else if (id == R.id.iv_audio_next) {
            // At the end of the list playNext returns false and the toast says so; the click
            // listener is notified either way.
            if (!playNext()) {
                ToastUtils2.show("最后一首了");
            }
            if (playerClickListener != null) {
                playerClickListener.onNextClick();
            }
            updateNavButtons();
        } else if (id == R.id.iv_audio_load_next) {
            if (!playNext()) {
                ToastUtils2.show("最后一首了");
            }
            if (playerClickListener != null) {
                playerClickListener.onNextClick();
            }
            updateNavButtons();
        } else if (id == R.id.iv_audio_prev || id == R.id.iv_audio_forwoard) {
            if (!playPrevious()) {
                ToastUtils2.show("第一首了");
            }
            if (playerClickListener != null) {
                playerClickListener.onPrevClick();
            }
            updateNavButtons();
        } else if (id == R.id.iv_cover_img || id == R.id.tv_audio_title) {//图片、音频名称
            // Title and cover taps reach the listener only for audio items that have an id.
            NewsItemBean item = playList.get(playPosition);
            if (!TextUtils.isEmpty(item.getId()) && item.isAudio()) {
                if (playerClickListener != null) {
                    playerClickListener.onTitleClick();
                }
            }
        } else if (id == R.id.audioDetailListLayout) {
            if (operateAudioListener != null) {
                operateAudioListener.showPopupWindow();
            }
        } else if (id == R.id.audioCommentLayout) {
            if (operateAudioListener != null && playList.size() > 0) {
                // commentMode 0, set for voice, opens the original article; 1 opens the comments.
                if (commentMode == 0) {
                    operateAudioListener.skipToOriginal(playList.get(playPosition));
                } else {
                    operateAudioListener.skipToCommentDetailActivity(playList.get(playPosition));
                }
            }
        } else if (id == R.id.iv_audio_detail_share || id == R.id.tv_share) {
            if (operateAudioListener != null) {
                operateAudioListener.openShareWindow(playList.get(playPosition));
            }
        } else if (id == R.id.iv_audio_praise) {
            if (operateAudioListener != null) {
                // The animation plays only when adding a praise. The current selected state tells
                // the listener whether this tap adds or removes one, and the state itself is not
                // flipped here.
                if (!view.isSelected()) {
                    praiseAnimView = findViewById(R.id.audio_lottie_view);
                    praiseAnimView.setVisibility(View.VISIBLE);
                    praiseAnimView.playAnimation();
                }
                operateAudioListener.addCancelPraise(playList.get(playPosition), view.isSelected());
            }
        } else if (id == R.id.audio_back) {
            if (operateAudioListener != null) {
                operateAudioListener.closeView(R.id.audio_back);
            }
        } else if (id == R.id.iv_audio_play) {
            togglePlay();
        } else if (id == R.id.start) {
            // In voice mode the start button controls the synthesizer and the method returns
            // before the base onClick, which would otherwise treat it as a stream button.
            if (MediaType.voice == mediaType) {
                if (TtsManager.getInstance().getSpeakState() == TtsManager.STATE_PLAYING) {
                    SpeechSynthesizer synthesizer = TtsManager.getInstance().getSynthesizerWithSpeed();
                    if (synthesizer != null) {
                        synthesizer.pauseSpeaking();
                    }
                } else if (TtsManager.getInstance().getSpeakState() == TtsManager.STATE_PAUSED) {
                    SpeechSynthesizer synthesizer = TtsManager.getInstance().getSynthesizerWithSpeed();
                    if (synthesizer != null) {
                        synthesizer.resumeSpeaking();
                    }
                } else {
                    if (TtsManager.getInstance().getSpeakState() == TtsManager.STATE_STOPPED) {
                        this.playVoice(playList, playPosition);
                    }
                }
                return;
            }
        } else if (id == R.id.group_card || id == R.id.group_tv_audio_detail_title_name) {
            // The summary panel opens only for non-voice items. The controls become invisible
            // rather than gone, so the views around them keep their layout.
            if (mediaType != MediaType.voice) {
                summaryLayout.setVisibility(View.VISIBLE);
                topMaskView.setVisibility(View.GONE);
                controlGroup.setVisibility(View.INVISIBLE);
                applySummaryMargin(true);
            }
        } else if (id == R.id.group_tv_audio_detail_desc_name) {
            if (mediaType != MediaType.voice) {
                summaryLayout.setVisibility(View.VISIBLE);
                topMaskView.setVisibility(View.GONE);
                controlGroup.setVisibility(View.INVISIBLE);
                applySummaryMargin(true);
            }
        } else if (id == R.id.ll_sumary || id == R.id.tv_audio_summary || id == R.id.tv_summary_title
                || id == R.id.rl_summary || id == R.id.tv_audio_detail_title) {
            hideSummaryPanel();
        } else if (id == R.id.fl_start) {
            clickStartIcon();
            return;
        }
        super.onClick(view);
    }

    /**
     * Sets a 26dp top margin on the white background while the summary is open and 96dp otherwise.
     */
    public final void applySummaryMargin(boolean isShowDetail) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) whiteBgView.getLayoutParams();
        if (isShowDetail) {
            layoutParams.setMargins(0, ScreenMetrics.dp2px(26), 0, 0);
        } else {
            layoutParams.setMargins(0, ScreenMetrics.dp2px(96), 0, 0);
        }
        whiteBgView.setLayoutParams(layoutParams);
    }

    /**
     * Returns the first index whose id equals id, or -1 if there is none; TextUtils.equals also
     * makes two null ids match.
     */
    public int indexOfId(List<NewsItemBean> list, String id) {
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.equals(id, list.get(i).getId())) {
                continue;
            }
            return i;
        }
        return -1;
    }

    /**
     * The base completion runs only when playPosition is not below the list size; for any valid
     * position the method returns after releasing the network state.
     */
    @Override
    public void onCompletion() {
        releaseNetWorkState();
        if (playPosition < playList.size()) {
            return;
        }
        super.onCompletion();
    }

    /**
     * Mirrors playNext one step back. At position 0 it returns false and nothing changes.
     */
    public boolean playPrevious() {
        if (playPosition > 0) {
            playPosition--;
            NewsItemBean next = playList.get(playPosition);
            mSaveChangeViewTIme = 0;
            // A live item with its own play URL starts directly. Otherwise the channel's base
            // stream and cover from liveChannelMap start at once if the channel is known, and
            // requestEpg may later switch to a slot-specific stream in handleEPGResult.
            if (mediaType == MediaType.rftMedia) {
                if (!TextUtils.isEmpty(next.getPlayUrl())) {
                    setUp(playList, mCache, playPosition, null, mMapHeadData, false);
                    // View count and integral events are posted for the new item. The
                    // liveChannelMap fallback path posts none, and handleEPGResult posts them when
                    // it restarts the current item.
                    EventBus.getDefault().post(new AddCountEvent(next.getId(), next.getContentType(), 0));
                    EventBus.getDefault().post(new AddIntegralEvent(next.getId(), next.getContentType(), 0));
                    setItemTitle(next);
                    startPlayLogic();
                } else {
                    RTFLiveBean bean = this.liveChannelMap.get(next.getChannelId());
                    if (bean != null) {
                        next.getArticleBean().setMCoverImg_s(bean.getCoverImg_s());
                        next.getArticleBean().setMoVideoPath(bean.getUrl());
                        setUp(playList, mCache, playPosition, null, mMapHeadData, false);
                        setItemTitle(next);
                        startPlayLogic();
                    }
                    requestEpg(next.getChannelId());
                }
            } else if (mediaType == MediaType.audio) {
                setUp(playList, mCache, playPosition, null, mMapHeadData, false);
                EventBus.getDefault().post(new AddCountEvent(next.getId(), next.getContentType(), 0));
                EventBus.getDefault().post(new AddIntegralEvent(next.getId(), next.getContentType(), 0));
                setItemTitle(next);
                startPlayLogic();
            } else if (mediaType == MediaType.voice) {
                playVoice(playList, playPosition);
                updateCommentUi();
            }
            return true;
        }
        return false;
    }

    /**
     * Advances one item and starts it by mediaType; returns false with nothing changed when
     * already at the last item.
     */
    public boolean playNext() {
        if (playPosition < playList.size() - 1) {
            playPosition++;
            NewsItemBean next = playList.get(playPosition);
            // Cleared so a seek time saved from the previous item is not applied to the next one.
            mSaveChangeViewTIme = 0;
            if (mediaType == MediaType.rftMedia) {
                if (!TextUtils.isEmpty(next.getPlayUrl())) {
                    setUp(playList, mCache, playPosition, null, mMapHeadData, false);
                    EventBus.getDefault().post(new AddCountEvent(next.getId(), next.getContentType(), 0));
                    EventBus.getDefault().post(new AddIntegralEvent(next.getId(), next.getContentType(), 0));
                    setItemTitle(next);
                    startPlayLogic();
                } else {
                    RTFLiveBean bean = this.liveChannelMap.get(next.getChannelId());
                    if (bean != null) {
                        next.getArticleBean().setMCoverImg_s(bean.getCoverImg_s());
                        next.getArticleBean().setMoVideoPath(bean.getUrl());
                        setUp(playList, mCache, playPosition, null, mMapHeadData, false);
                        setItemTitle(next);
                        startPlayLogic();
                    }
                    requestEpg(next.getChannelId());
                }
            } else if (mediaType == MediaType.audio) {
                setUp(playList, mCache, playPosition, null, mMapHeadData, false);
                EventBus.getDefault().post(new AddCountEvent(next.getId(), next.getContentType(), 0));
                EventBus.getDefault().post(new AddIntegralEvent(next.getId(), next.getContentType(), 0));
                setItemTitle(next);
                startPlayLogic();
            } else if (mediaType == MediaType.voice) {
                playVoice(playList, playPosition);
                updateCommentUi();
            }
            return true;
        }
        return false;
    }

    /**
     * Requests today's schedule as a yyyy-MM-dd date, creating the presenter if it is missing; the
     * reply arrives in handleEPGResult.
     */
    public final void requestEpg(String channelId) {
        EPGParams par = new EPGParams();
        par.setChannelId(channelId);
        par.setDateTime(TimeFormatUtils.format(System.currentTimeMillis(), "yyyy-MM-dd"));
        if (audioBarPresenter == null) {
            audioBarPresenter = new AudioBarPresenter(AppContext.getContext(), this);
        }
        audioBarPresenter.requestEPG(par);
    }

    /**
     * Returns an empty string instead of null when the position is past the end or the id is
     * empty, so callers can compare the result directly.
     */
    public String getCurrentPositionId() {
        if (playPosition >= playList.size()) {
            return "";
        }
        NewsItemBean bean = playList.get(playPosition);
        return bean != null && !TextUtils.isEmpty(bean.getId()) ? bean.getId() : "";

    }

    /**
     * Greys the arrows at the ends of the list. With 3 items at position 2 the right arrow shows
     * its disabled icon and the left its normal icon; at position 0 it is the other way round. An
     * empty list greys both.
     */
    public void updateNavButtons() {
        if (loadNextImage != null && forwardImage != null) {
            if (playList.size() > 0) {
                if (playPosition >= playList.size() - 1) {
                    loadNextImage.setImageResource(R.drawable.audio_right_no);
                } else if (playPosition < playList.size() - 1) {
                    updateLoadNextIcon();
                }
                if (playPosition == 0) {
                    forwardImage.setImageResource(R.drawable.audio_left_no);
                } else {
                    updateForwardIcon();
                }
                // Also refreshes praise, comment and summary views for the current item.
                updateDetailInfo(playList.get(playPosition));
            } else {
                loadNextImage.setImageResource(R.drawable.audio_right_no);
                forwardImage.setImageResource(R.drawable.audio_left_no);
            }
        }
    }

    public List<NewsItemBean> getPlayList() {
        return playList;
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();

    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
    }

    /**
     * Empty overrides keep the base player from hiding or changing widgets in these states.
     */
    @Override
    public void changeUiToClear() {

    }

    @Override
    public void changeUiToPrepareingClear() {

    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
    }

    /**
     * Called by MediaPlayerHost; it pauses only when playback is actually running.
     */
    @Override
    public void onPlaybackInterrupted() {
        if (getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING) {
            onVideoPause();
        }
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
    }

    @Override
    public void hideAllWidget() {
    }

    @Override
    public boolean isShowNetConfirm() {
        return false;
    }


    /**
     * Set on focus loss and read on focus gain, so a player the user had paused stays paused when
     * focus returns.
     */
    public boolean autoResume = true;

    @Override
    public void onLossTransientAudio() {
        // Records whether playback was running at the moment focus was lost.
        autoResume = mCurrentState != GSYVideoView.CURRENT_STATE_PAUSE;
        super.onLossTransientAudio();
    }

    @Override
    public void onLossAudio() {
        autoResume = mCurrentState != GSYVideoView.CURRENT_STATE_PAUSE;
        super.onLossAudio();
    }

    @Override
    public void onGankAudio() {
        super.onGankAudio();
        // Resumes only when the app is in the foreground, so regaining focus in the background
        // does not start sound.
        if (autoResume && getContext() != null && LiveGSYVideoPlayer.isAppForeground(getContext())) {
            onVideoResume();
        }
    }

    /**
     * Unlike onGankAudio, this resumes without checking autoResume or foreground state.
     */
    @Override
    public void onPlaybackRestored() {
        onVideoResume();
    }

    @Override
    public void prepareVideo() {
        super.prepareVideo();
    }

    /**
     * Preparing only refreshes the play icon and notifier instead of showing the base preparing
     * UI.
     */
    @Override
    public void changeUiToPreparingShow() {
        updateStartImage();
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        // Buffering shows the base pause UI, and when buffering clears the icon is refreshed from
        // the current state.
        super.changeUiToPauseShow();
    }

    @Override
    public void changeUiToPlayingBufferingClear() {
        updateStartImage();
    }

    @Override
    public void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
    }

    @Override
    public void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
    }


    /**
     * Copies the current title into the fullscreen copy. Any exception, including a failed cast,
     * returns null instead of a player.
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        try {
            ListAudioPlayer gsyBaseVideoPlayer = (ListAudioPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
            if (gsyBaseVideoPlayer != null) {
                NewsItemBean next = playList.get(playPosition);
                if (!TextUtils.isEmpty(next.getTitle()) && getTitleTextView() != null) {
                    gsyBaseVideoPlayer.mTitleTextView.setText(next.getTitle());
                }

            }
            return gsyBaseVideoPlayer;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Double taps do nothing.
     */
    @Override
    public void touchDoubleUp(MotionEvent event) {

    }

    /**
     * Mirrors the base progress percentage into this layout's bar and formats both times.
     * currentTimeText and totalTimeText must already be bound.
     */
    @Override
    public void setProgressAndTime(long progress, long secProgress, long currentTime, long totalTime, boolean forceChange) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange);
        if (progressBar != null) {
            progressBar.setProgress((int) progress);

        }
        currentTimeText.setText(TimeFormatUtils.formatDuration(currentTime));
        totalTimeText.setText(TimeFormatUtils.formatDuration(totalTime));
    }

    @Override
    public void startProgressTimer() {
        super.startProgressTimer();
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    /**
     * Null until initGestureDetector runs. dispatchTouchEvent passes it every event without
     * consuming any.
     */
    public GestureDetector gestureDetector;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (gestureDetector != null)
            gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public final void initGestureDetector() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A leftward fling of more than 8 raw pixels slides the bottom bar 220dp left over
                // 800 ms and marks the close button "open" for onClick's reverse slide. Returning
                // false leaves the events to the normal handlers.
                if (e1.getRawX() - e2.getRawX() > 8) {
                    //完全展开
                    if (slideAnimator == null) {
                        slideAnimator = new AnimatorSet();
                        ObjectAnimator animatorX = ObjectAnimator.ofFloat(audioBottomLayout, "translationX", 0, -DensityUtils.dp2px(getContext(), 220));
                        slideAnimator.setDuration(800);
                        slideAnimator.play(animatorX);
                    }
                    slideAnimator.start();
                    getCloseImageBtn().setTag("open");
                    getCloseImageBtn().setImageResource(R.drawable.ic_audio_open);
                }
                return false;
            }
        });
    }

    public void setPageIdentityHashCode(int pageIdentityHashCode) {
        this.pageIdentityHashCode = pageIdentityHashCode;
    }

    public int getPageIdentityHashCode() {
        return pageIdentityHashCode;
    }

    /**
     * Adopts the caller's list object rather than copying it and sets the position. mediaType is
     * derived from the item: types 1 and 11 are read aloud, types 5 and 15 are streamed, and other
     * types leave mediaType unchanged. Nothing starts playing here.
     */
    public void setPlayListAt(List<NewsItemBean> playList, int position) {
        if (playList == null || playList.size() == 0) {
            return;
        }
        if (this.playList != playList) {
            this.playList = playList;
        }
        playPosition = position;
        NewsItemBean bean = playList.get(position);
        if (bean.getContentType() == 1 || bean.getContentType() == 11) {
            setMediaType(MediaType.voice, bean.getId());
        } else if (bean.getContentType() == 5 || bean.getContentType() == 15) {
            setMediaType(MediaType.audio, bean.getId());
        }
        updateNavButtons();
        getPlayPrevImageBtn().setEnabled(position > 0);
        getPlayNextImageBtn().setEnabled(position >= this.playList.size() - 1 ? false : true);
    }

    /**
     * Rebuilds the list from a feed of mixed items, flattening topic cover lists, and keeps the
     * position on the same item by id.
     */
    public void setVoicePlayList(List<NewsItemBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        // The id is read before the list is cleared, because getCurrentPositionId reads the list.
        String currentId = getCurrentPositionId();
        if (this.playList != list) {
            this.playList.clear();
            for (NewsItemBean item : list) {
                // 专题封面列表中的可播条目逐个加入
                if (item.getContentType() == 6 && item.getMListpattern() == 9) {
                    NewsTopicBean topicBean = item.getTopicBean();
                    if (topicBean.getCoverStyle() == 1) {
                        List<NewsItemBean> coverList = topicBean.getCoverList();
                        if (coverList != null) {
                            for (NewsItemBean coverItem : coverList) {
                                if (isPlayableItem(coverItem)) {
                                    this.playList.add(coverItem);
                                }
                            }
                        }
                    }
                    continue;
                }
                if (isPlayableItem(item)) {
                    this.playList.add(item);
                }
            }
        }
        // If the previously current item is no longer in the list, the position becomes -1.
        playPosition = indexOfId(this.playList, currentId);
        updateNavButtons();
        getPlayPrevImageBtn().setEnabled(playPosition > 0);
        getPlayNextImageBtn().setEnabled(playPosition >= this.playList.size() - 1 ? false : true);
    }

    /**
     * Hooks through which the hosting page handles praise, detail loading, opening the original or
     * the comments, sharing, closing, the list popup, statistics and position changes.
     */
    public interface OperateAudioListener {
        void addCancelPraise(NewsItemBean newsItemBean, boolean isPraised);

        void loadDetailData(NewsItemBean newsItemBean);

        void skipToOriginal(NewsItemBean newsItemBean);

        void skipToCommentDetailActivity(NewsItemBean newsItemBean);

        void openShareWindow(NewsItemBean newsItemBean);

        void closeView(int resId);

        void showPopupWindow();

        void statistics(NewsItemBean newsItemBean);

        void positionChanged(int index);
    }

    public interface PlayerMarkerListener {
    }

    public void setLiveChannelHashMap(HashMap<String, RTFLiveBean> map) {
        this.liveChannelMap = map;
    }

    public void setLive(boolean isLive) {
        this.isLive = isLive;
    }

    public void setOperateAudioListener(OperateAudioListener operateAudioListener) {
        this.operateAudioListener = operateAudioListener;
    }

    public void setPlayerClickListener(PlayerClickListener playerClickListener) {
        this.playerClickListener = playerClickListener;
    }

    /**
     * For the current item the stored count only grows, while the text shows the reported total
     * even when it is lower. For other items the count and the shared comment text change only
     * when the total grows: stored 12 with reported 15 becomes 15, and reported 10 changes
     * nothing.
     */
    public void updateCommentCount(CommentActionBean commentActionBean) {
        NewsItemBean newsItemBean = playList.get(playPosition);
        if (TextUtils.equals(commentActionBean.getId(), newsItemBean.getId())) {
            if (newsItemBean.getCommentCount() < commentActionBean.getCommentTotal()) {
                newsItemBean.setCommentCount(commentActionBean.getCommentTotal());
            }
            commentText.setText(StringUtils2.formatCount(commentActionBean.getCommentTotal()));
            playList.set(playPosition, newsItemBean);
        } else {
            for (int i = 0; i < playList.size(); i++) {
                NewsItemBean currentBean = playList.get(i);
                if (TextUtils.equals(commentActionBean.getId(), currentBean.getId())) {
                    if (commentActionBean.getCommentTotal() > currentBean.getCommentCount()) {
                        currentBean.setCommentCount(commentActionBean.getCommentTotal());
                        commentText.setText(StringUtils2.formatCount(commentActionBean.getCommentTotal()));
                    }
                }
            }
        }
    }

    /**
     * Ignored unless id belongs to the current item, so updates for other items do not change the
     * visible comment entry.
     */
    public void refreshCommentVisibility(String id) {
        NewsItemBean currentBean = playList.get(playPosition);
        if (TextUtils.equals(currentBean.getId(), id)) {
            updateCommentVisibility(currentBean);
        }
    }

    /**
     * Refreshes praise, the comment count in comment mode 1, comment visibility, titles and
     * summary for one item.
     */
    public final void updateDetailInfo(NewsItemBean currentBean) {
        updatePraiseViews(currentBean);
        if (commentMode == 1) {
            if (currentBean.getCommentCount() > 0) {
                commentText.setText(String.valueOf(currentBean.getCommentCount()));
            } else {
                commentText.setText(mContext.getResources().getString(R.string.audio_detail_comment));
            }
        }
        updateCommentVisibility(currentBean);
        // The formatted long title overwrites the short title that setItemTitle put into
        // titleText, and the detail title copies it.
        titleText.setText(StringUtils2.formatTitle(currentBean.getLongTitle()));
        detailTitleText.setText(titleText.getText());
        String desc = currentBean.getSummary();
        summaryTitleText.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        // An empty summary hides the summary title but leaves the previous summary text in place.
        if (!TextUtils.isEmpty(desc)) {
            summaryText.setText(desc);
            descTextView.setOriginalText(desc);
        }
    }

    public final void updatePraiseViews(NewsItemBean currentBean) {
        if (praiseStore == null) {
            praiseStore = new LocalDataManager(getContext());
        }
        // Loads the list for each InteractionCache category, replacing missing lists with empty
        // ones so the contains checks below never see null.
        HashMap<String, List<String>> map = new HashMap<>();
        for (String name : InteractionCache.CATEGORIES
        ) {
            List<String> list = praiseStore.getStringList(name);
            if (null == list) {
                list = new ArrayList<>();
            }
            map.put(name, list);
        }
        // Articles are checked against PRAISED_NEWS and subscribe items against PRAISED_SUB_NEWS;
        // other item kinds keep the previous visibility and selection.
        if (currentBean.isArticle()) {
            if (currentBean.getArticleBean() != null && currentBean.getArticleBean().getOpenPraise() == 1) {
                praiseLayout.setVisibility(View.VISIBLE);
                praiseImage.setSelected(map.get(InteractionCache.PRAISED_NEWS).contains(currentBean.getId()));
                praiseImage.setVisibility(View.VISIBLE);
                praiseCountText.setVisibility(View.VISIBLE);
            } else {
                praiseLayout.setVisibility(View.GONE);
                praiseImage.setVisibility(View.GONE);
                praiseCountText.setVisibility(View.GONE);
            }
        } else if (currentBean.isSubscribe()) {
            if (currentBean.getMediaBean() != null && currentBean.getMediaBean().getOpenPraise() == 1) {
                praiseLayout.setVisibility(View.VISIBLE);
                praiseImage.setSelected(map.get(InteractionCache.PRAISED_SUB_NEWS).contains(currentBean.getId()));
                praiseImage.setVisibility(View.VISIBLE);
                praiseCountText.setVisibility(View.VISIBLE);
            } else {
                praiseLayout.setVisibility(View.GONE);
                praiseImage.setVisibility(View.GONE);
                praiseCountText.setVisibility(View.GONE);
            }
        }
        // A zero server count on a locally praised item shows 1, counting the local praise; an
        // unpraised item shows the praise label instead.
        if (currentBean.getPraiseCount() == 0) {
            if (praiseImage.isSelected()) {
                praiseCountText.setText("1");
            } else {
                praiseCountText.setText(R.string.string_praise);
            }
        } else {
            praiseCountText.setText(currentBean.getPraiseCount() + "");
        }
    }

    /**
     * Only content types 5 and 15 are checked; other types keep the comment entry visible. The
     * entry is hidden only when comments are off and the item is shielded: isComment 0 with
     * isShield 1 hides it, while isComment 0 with isShield 0 still shows it. A shielded item's
     * count is replaced by the plain comment label.
     */
    public final void updateCommentVisibility(NewsItemBean currentBean) {
        boolean hasCommentPermission = true;
        boolean isShielded = false;
        if (currentBean.getContentType() == 5) {
            NewsArticleBean article = currentBean.getArticleBean();
            hasCommentPermission = !(article.getIsComment() == 0 && article.getIsShield() == 1);
            isShielded = article.getIsShield() == 1;
        } else if (currentBean.getContentType() == 15) {
            MediaBean mediaBean = currentBean.getMediaBean();
            hasCommentPermission = !(mediaBean.getIsComment() == 0 && mediaBean.getIsShield() == 1);
            isShielded = mediaBean.getIsShield() == 1;
        }
        if (isShielded) {
            commentText.setText(mContext.getResources().getString(R.string.audio_detail_comment));
        }
        if (hasCommentPermission) {
            commentLayout.setVisibility(View.VISIBLE);
        } else {
            commentLayout.setVisibility(View.GONE);
        }
    }

    public void hidePraiseAnimation() {
        if (praiseAnimView != null) {
            praiseAnimView.setVisibility(View.GONE);
            praiseAnimView.cancelAnimation();
        }
    }


    /**
     * Also builds the base player's play tag from the type name and the id, so voice with id 42
     * becomes "voice42".
     */
    public void setMediaType(MediaType mediaType, String id) {
        this.mediaType = mediaType;
        super.setPlayTag(mediaType.name() + id);
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    /**
     * Stream items get comment mode, the comment count or label, and a visible progress bar. Voice
     * items get the original-text entry and no progress bar, since speech reports no position to
     * it.
     */
    public final void updateCommentUi() {
        if (mediaType != MediaType.voice) {
            commentMode = 1;
            commentIcon.setImageResource(R.drawable.audio_comment);
            commentText.setText(mContext.getResources().getString(R.string.audio_detail_comment));
            NewsItemBean currentBean = playPosition >= 0 && playPosition < playList.size() ? playList.get(playPosition) : null;
            if (currentBean != null && currentBean.getCommentCount() > 0) {
                commentText.setText(StringUtils2.formatCount(currentBean.getCommentCount()));
            } else {
                commentText.setText(mContext.getResources().getString(R.string.audio_detail_comment));
            }
            progressBar.setVisibility(View.VISIBLE);
            if (currentBean != null) {
                updateCommentVisibility(currentBean);
            }
        } else {
            commentMode = 0;
            progressBar.setVisibility(View.GONE);
            commentIcon.setVisibility(View.VISIBLE);
            commentText.setVisibility(View.VISIBLE);
            commentIcon.setImageResource(R.drawable.ic_original_text);
            commentText.setText(mContext.getResources().getString(R.string.audio_detail_original));
        }
    }

    /**
     * true shows the full item layout and refreshes the comment area; false shows only the bottom
     * bar.
     */
    public void setBottomBarVisible(boolean pressed) {
        if (!pressed) {
            findViewById(R.id.item_audio_root).setVisibility(View.GONE);
            findViewById(R.id.audio_bottom).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.item_audio_root).setVisibility(View.VISIBLE);
            updateCommentUi();
            findViewById(R.id.audio_bottom).setVisibility(View.GONE);
        }
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
    }

    /**
     * Full teardown. It notifies the state and page listeners, passes completion to the shared
     * manager's listener, releases the players and speech through releaseVideos, clears the
     * current player record, and posts the change event so pages refresh their audio state.
     */
    public void closePlayer() {
        if (TtsManager.getInstance().getSpeakState() == TtsManager.STATE_PLAYING) {
            TtsManager.getInstance().release();
        }
        if (stateListener != null) {
            stateListener.onClose();
        }
        if (operateAudioListener != null) {
            operateAudioListener.closeView(0);
        }
        if (getGSYVideoManager().listener() != null) {
            getGSYVideoManager().listener().onCompletion();
        }
        releaseVideos();
        AudioPlayerManager.clearCurrentPlayer();
        if (playerClickListener != null) {
            playerClickListener.onClose();
        }
        if (audioBarWindow != null) {
            audioBarWindow.release();
            audioBarWindow = null;
        }
        if (audioBarPresenter != null) {
            audioBarPresenter.destroy();
            audioBarPresenter = null;
        }
        EventBus.getDefault().post(new AudioPlayChangeEvent(getPageIdentityHashCode()));
    }

    /**
     * Releases speech, the notifier and the presenter before the base release, so releasing the
     * videos also ends any reading.
     */
    @Override
    public void releaseVideos() {
        TtsManager.getInstance().release();
        if (playerClickListener != null) {
            playerClickListener.onClose();
        }
        if (audioBarWindow != null) {
            audioBarWindow.release();
            audioBarWindow = null;
        }
        if (audioBarPresenter != null) {
            audioBarPresenter.destroy();
            audioBarPresenter = null;
        }
        super.releaseVideos();
    }

    /**
     * On the way back from fullscreen, titles, cover and praise are refreshed from the current
     * item before the base restores the normal view.
     */
    @Override
    public void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (gsyVideoPlayer != null) {
            setItemTitle(playList.get(playPosition));
        }
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
    }

    public void setStatisticsTag(String statisticsTag) {
        this.statisticsTag = statisticsTag;
    }

    public String getStatisticsTag() {
        return statisticsTag;
    }

    public void setListener(AudioStateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public View getStartButton() {
        return findViewById(R.id.start);
    }

    /**
     * Reports statistics for the current item after the base start, once per started item.
     */
    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
        if (operateAudioListener != null) {
            operateAudioListener.statistics(playList.get(playPosition));
        }
    }

    /**
     * Clears the gesture flags after the base logic, so dragging on the surface never seeks,
     * changes volume or changes brightness.
     */
    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    /**
     * These VideoAllCallBack and presenter callbacks are left empty; state and progress are
     * handled through the overrides above.
     */
    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void setPresenter(AudioBarWrapper.Presenter presenter) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }
}
