/*
 * Runs the screen for a channel that has no live stream. It loads the channel's programs page by
 * page, shows them as a card carousel and in a full-list popup, and plays on-demand items in a
 * single XYVideoPlayer, which switches to audio handling when rtfType is 2. initData reads the
 * intent extras and starts the program-list and activity requests. The presenter answers through
 * the handle* callbacks: handleChoiceListResult fills the shared programs list, picks one program,
 * binds it to the player and builds the VOD-list and chat tabs. Tapping a card or list row
 * switches programs. A ChangeVodProgramEvent starts playback of one VOD item. Chat setup passes
 * through initStartTime, the user-signature request and handleGetUserSig, and reports progress by
 * posting startTimeEvent.
 */
package com.dravator.basic.rft.activity;

import com.dravator.basic.dao.model.params.rft.RTFProgramInfoParams;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.TypefaceTransitionPagerTitleView;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.gift.fragment.LivePresentActivity;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.ImageLoadHelper;
import com.dravator.basic.core.utils.NewsPropertiesUtils;
import com.dravator.basic.core.utils.PermissionUtils;
import com.dravator.basic.core.utils.ShareUtils;
import com.dravator.basic.core.widget.CustomTabPageIndicator;
import com.dravator.basic.core.widget.media.FloatPlayerView;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.core.widget.media.MediaType;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.rtf.GetRftImAddrLogic;
import com.dravator.basic.dao.logic.rtf.GetRftImUserSignLogic;
import com.dravator.basic.dao.logic.rtf.RequestAllProgramListLogic;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.RftChatRefreshEvent;
import com.dravator.basic.dao.model.events.RftStartTimeEvent;
import com.dravator.basic.dao.model.events.RtfFinishVodNettyEvent;
import com.dravator.basic.dao.model.events.RtfLiveChatReceiveMsgEvent;
import com.dravator.basic.dao.model.events.RtfUpdateActivityEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.XYMsgBean;
import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.params.rft.ProgramListParams;
import com.dravator.basic.dao.model.params.rft.RftActivityParams;
import com.dravator.basic.dao.model.params.rft.VodIdParams;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.presenter.rtf.RftWithOutLivePresenter;
import com.dravator.basic.dao.wrapper.rtf.RftWithOutLiveWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.R2;
import com.dravator.basic.rft.discretescrollview.DiscreteScrollLayoutManager;
import com.dravator.basic.rft.discretescrollview.DiscreteScrollView;
import com.dravator.basic.rft.discretescrollview.ProgramCardAdapter;
import com.dravator.basic.rft.fragment.RftProgramVodListFragment;
import com.luck.picture.lib.tools.ScreenUtils;

import o2o.O2ONavigator;

import click.guard.AppContext;
import click.guard.DensityUtil2;
import click.guard.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import advert.DeviceId;
import advert.EditionChecks;
import advert.IntegralHelper;
import advert.SecretUtils;

import app.news.adapter.ActivityAdapter;
import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.TabPagerAdapter;
import app.rtf.adapter.AllProgramAdapter;

import auth.UserSession;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.yhao.floatwindow.FloatWindow;

import audioplayer.AudioPlayerManager;

/**
 * Registered with ARouter under this path, so other modules open it by path string. The caller
 * must supply the extras that initData reads, including the parcelable rftBean.
 */
@Route(path = "/rft/RftWithOutLiveActivity")
public class RftWithOutLiveActivity extends LivePresentActivity implements RftWithOutLiveWrapper.View {


    @BindView(R2.id.rl_content)
    public RelativeLayout mRlContent;
    /**
     * One player serves both video and audio channels. When rtfType is 2, initData,
     * bindProgramVideo, onResume and onEvent switch it to audio mode and hide its fullscreen
     * button.
     */
    @BindView(R2.id.video_player)
    public XYVideoPlayer videoPlayer;
    @BindView(R2.id.iv_gray_down)
    public ImageView mIvGrayDown;
    /**
     * Shows the summary line of the current VOD item. playVod reads the ellipsis count of its
     * first layout line to decide whether the expand arrow mIvGrayDown is shown.
     */
    @BindView(R2.id.tv_description)
    public TextView mTvDescription;
    /**
     * Hidden whenever a program is bound, and shown again by playVod only when the chosen VOD item
     * has a non-empty summary.
     */
    @BindView(R2.id.rl_description)
    public RelativeLayout mRlDescription;
    @BindView(R2.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;
    /**
     * Shown when a program-list response is null or has an empty list, and hidden as soon as a
     * non-empty page arrives.
     */
    @BindView(R2.id.rl_no_content)
    public RelativeLayout mRlNoContent;
    @BindView(11644)
    public RelativeLayout mRlAllProgram;
    /**
     * Starts in the loading state. Tapping it repeats the program-list request with the current
     * pageNum. handleError switches it to NETWORK_ERROR when the list request fails.
     */
    @BindView(R2.id.empty_view)
    public EmptyLayout emptyLayout;
    @BindView(R2.id.tv_more_program)
    public TextView mTvMoreProgram;
    /**
     * Carousel of program cards backed by cardAdapter. Scrolling to within three cards of its end
     * requests the next page, as set up in bindListeners.
     */
    @BindView(R2.id.recycler_view_card)
    public DiscreteScrollView allProgramCardRecycleView;
    @BindView(R2.id.tv_show_all_program)
    public TextView tvShowAllProgram;
    /**
     * Entry to the activity popup. handleActivityResult shows it only when the activity list has
     * at least one entry.
     */
    @BindView(R2.id.tv_activity)
    public TextView tv_activity;
    @BindView(R2.id.iv_share)
    public ImageView ivShare;
    @BindView(R2.id.iv_close)
    public ImageView ivClose;
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.iv_back)
    public ImageView back;

    /**
     * Set either by setPresenter or lazily in initData, and destroyed and cleared in onDestroy.
     * requestActivities checks it for null before use.
     */
    public RftWithOutLiveWrapper.Presenter withOutLivePresenter;
    public TabPagerAdapter pagerAdapter;
    /**
     * Parallel to fragments: the title at index i labels fragment i in the tab strip built by
     * setupTabs.
     */
    public List<String> titles = new ArrayList<>();
    /**
     * When filled by setupVodFragments, index 0 holds the VOD-list fragment and an optional chat
     * fragment follows. updateVodListStatus relies on the VOD list being at index 0.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Stays null until the first program page is bound. Once it is non-null, setupVodFragments
     * refreshes this fragment instead of building the tabs again.
     */
    public RftProgramVodListFragment vodListFragment;

    public String summary;
    public PopupWindow descriptionPopup;
    public PopupWindow allProgramPopup;
    public PopupWindow activityPopup;
    /**
     * Set in onPause when the player was playing. onResume consumes it and clears it so that
     * playback resumes only in that case.
     */
    public boolean wasPlayingOnPause = false;
    /**
     * The VOD item most recently chosen through ChangeVodProgramEvent. showDescriptionPopup,
     * updateVodListStatus and the small-window button read it.
     */
    public VodProgramBean vodProgram;
    /**
     * All program pages loaded so far: page 1 replaces the contents and later pages are appended.
     * The same list is handed to cardAdapter and allProgramAdapter.
     */
    public List<ProgramBean> programs = new ArrayList<>();
    public LRecyclerView allProgramList;
    public AllProgramAdapter allProgramAdapter;
    public LRecyclerView activityList;
    public TextView cancelView;
    public ActivityAdapter activityAdapter;
    /**
     * True only until the first list response arrives. The first request asks for 20 items, and
     * later requests use the inherited pageSize.
     */
    public boolean isFirstPage = true;
    /**
     * Page count from the latest list response. It is compared with pageNum to decide whether the
     * carousel and the popup may load more; it stays 0 until the first response.
     */
    public int totalPages;
    public String channelId;
    /**
     * Created once and reused; each requestProgramList call overwrites its channel, page and size.
     */
    public ProgramListParams programListParams;
    /**
     * Optional extra naming the program to preselect when page 1 arrives for a channel already
     * stored in CoreApplication.
     */
    public String programId;
    public ProgramCardAdapter cardAdapter;
    public String programCover;
    /**
     * Created once by initStartTime and posted repeatedly. Its start flag is set true when the
     * chat connection is set up or its setup fails, so subscribers can go on either way.
     */
    public RftStartTimeEvent startTimeEvent;
    /**
     * The program whose content was last pushed to the tab fragments. The RtfFinishVodNettyEvent
     * handler re-posts a chat refresh for it.
     */
    public ProgramBean currentProgram;
    /**
     * Makes the play integral in onStartPrepared be awarded at most once per activity instance.
     */
    public boolean hasPrepared;
    /**
     * Read from the RTFType extra, default 1. The value 2 selects the audio-mode branches
     * throughout, and 1 enables the small-window button on the player.
     */
    public int rtfType;
    public RTFLiveBean rtfLiveBean;
    /**
     * Stops the carousel scroll listener from sending a second page request while one is pending.
     * It is cleared by handleChoiceListResult and by a list-request error.
     */
    private boolean cardPageLoading;


    @Override
    public int getContentView() {
        // The keep-screen-on flag is added here, before the layout is returned, so it covers the
        // whole lifetime of the activity.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_new_rft_detail;
    }

    @Override
    public void initData() {
        // setPresenter may already have supplied a presenter, so one is created only when none
        // exists yet.
        if (withOutLivePresenter == null) {
            withOutLivePresenter = new RftWithOutLivePresenter(context, this);
        }
        // Tears down any floating player window left from an earlier screen, so it does not keep
        // playing beside this screen's player.
        if (FloatWindow.get() != null) {
            FloatWindow.destroy();
        }
        CoreApplication.instance().removeMsg();
        // All players are released before anything is bound here, so later setup starts from a
        // released player state.
        AudioPlayerManager.releaseAllVideos();
        // Must run before bindListeners, which attaches a click listener to allProgramAdapter, and
        // this call is what creates that adapter.
        initAllProgramPopup();
        channelId = getIntent().getStringExtra("channelId");
        programCover = getIntent().getStringExtra("programCover");
        rtfType = getIntent().getIntExtra("RTFType", 1);
        chatType = getIntent().getIntExtra("chatType", 1);
        chatRoomType = getIntent().getIntExtra("chatRoomType", 1);
        roomId = getIntent().getStringExtra("roomId");
        rtfLiveBean = getIntent().getParcelableExtra("rftBean");
        // rtfLiveBean comes from the "rftBean" extra and is dereferenced right away, so callers must
        // always pass it. The chat settings read just above are copied into it because the share
        // button, the float window and onPause read it later.
        rtfLiveBean.setChatRoomType(chatRoomType);
        rtfLiveBean.setChatType(chatType);
        rtfLiveBean.setRoomId(roomId);
        // When a programId extra is present, a bean holding only this channel id is stored in
        // CoreApplication. handleChoiceListResult later sees the matching id and searches page 1
        // for programId instead of selecting the first program. The program-info request fills in
        // the share data through handleRTFLiveInfo.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("programId"))) {
            programId = getIntent().getStringExtra("programId");
            RTFLiveBean liveBean1 = new RTFLiveBean();
            liveBean1.setId(channelId);
            CoreApplication.instance().setRtfLiveBean(liveBean1);
            RTFProgramInfoParams programInfoParams = new RTFProgramInfoParams();
            programInfoParams.setProgramId(programId);
            withOutLivePresenter.requestRTFProgramInfo(programInfoParams);
        }

        // Created before bindListeners attaches its item listener and before the carousel receives
        // it as adapter.
        cardAdapter = new ProgramCardAdapter();

        if (rtfType == 2) {
            videoPlayer.setAudio(true);
        }

        // Sizes the player and its cover image to a 16:9 box; the other arguments are passed to
        // ImageLoadHelper unchanged.
        ImageLoadHelper.getInstance().setViewLayoutParams(context, videoPlayer, 1, "16:9", 0.0F);
        ImageLoadHelper.getInstance().setImageLayoutParams(context, videoPlayer.getmCoverImage(), 1, "16:9", 0);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyLayout.setOnClickListener(this::onEmptyRetry);
        back.setOnClickListener(this::onBackClick);

        // First page request. isFirstPage is still true, so it asks for 20 programs at the
        // inherited pageNum.
        requestProgramList();

        bindListeners();

        allProgramCardRecycleView.setSlideOnFling(true);
        allProgramCardRecycleView.setAdapter(cardAdapter);
        allProgramCardRecycleView.setOverScrollEnabled(false);
        // The small-window button appears only for rtfType 1; playVod attaches its click handler.
        videoPlayer.setShowSmall(rtfType == 1);
        // Keeps the VOD list's playing indicator in step with the player's state, and awards the
        // play integral on first preparation.
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {

            @Override
            public void onAutoComplete(String url, Object... objects) {
                // On completion, the list status is updated, the player leaves fullscreen if it is
                // in it, and then every player is released.
                super.onAutoComplete(url, objects);
                updateVodListStatus(true);
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    // 返回全屏
                    videoPlayer.onBackFullscreen();
                }
                AudioPlayerManager.releaseAllVideos();
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                super.onClickResume(url, objects);
                updateVodListStatus(true);
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                updateVodListStatus(false);
            }

            // Each preparation marks the current VOD item as playing. hasPrepared limits the
            // IntegralHelper award to the first preparation per activity instance.
            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                updateVodListStatus(true);
                if (!hasPrepared) {
                    hasPrepared = true;
                    IntegralHelper.addPlayIntegral(RftWithOutLiveActivity.this, channelId);
                }

            }
        });
        // Loads the activity list once at startup. Chat messages and RtfUpdateActivityEvent
        // trigger the later reloads.
        requestActivities();

    }

    /**
     * Reloads the channel's activity list as one page of up to 60 entries, stamped with the
     * current time; the result arrives in handleActivityResult. The popup is rebuilt only when it
     * is not showing, so a reload triggered by a chat message does not replace a popup the user is
     * viewing.
     */
    public final void requestActivities() {
        if (withOutLivePresenter == null) {
            return;
        }
        if (activityPopup == null || !activityPopup.isShowing()) {
            initActivityPopup();
        }
        RftActivityParams params = new RftActivityParams();
        params.setChannelId(channelId);
        params.setPageNum(1);
        params.setCurrentTimeMillis(System.currentTimeMillis());
        params.setPageSize(60);
        withOutLivePresenter.requestActivityResult(params);
    }

    /**
     * Each call inflates a new content view and PopupWindow. activityAdapter is created only once
     * and reused, so its data survives the rebuild. Pull-to-refresh and load-more are disabled, so
     * the list shows only the single page fetched by requestActivities. The popup is focusable,
     * per the last constructor argument.
     */
    public final void initActivityPopup() {
        View containerView = LayoutInflater.from(context).inflate(R.layout.pop_activity_chart, null, false);

        activityList = (LRecyclerView) containerView.findViewById(R.id.irc_activity);
        cancelView = (TextView) containerView.findViewById(R.id.tv_chart_cancel);

        cancelView.setOnClickListener(this::dismissActivityPopup);
        activityList.setLayoutManager(new LinearLayoutManager(context));
        if (activityAdapter == null) {
            activityAdapter = new ActivityAdapter(context);
        }

        activityAdapter.setType(2);
        LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(activityAdapter);

        activityList.setAdapter(adapter);
        activityList.setRefreshProgressStyle(23);
        activityList.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        activityList.setLoadingMoreProgressStyle(23);
        activityList.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end),
                getString(R.string.list_footer_network_error));
        activityList.setLoadMoreEnabled(false);
        activityList.setPullRefreshEnabled(false);
        activityPopup = new PopupWindow(containerView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        activityPopup.setOutsideTouchable(false);
        activityPopup.setTouchable(true);
        activityPopup.setAnimationStyle(R.style.dialog_style);
        // Undoes the 0.5 window dim applied by showActivityPopup whenever the popup closes,
        // whichever way it is closed.
        activityPopup.setOnDismissListener(() -> restoreWindowAlpha());
        activityAdapter.setItemClickListener(this::onActivityItemClick);
    }

    private void dismissActivityPopup(View view) {
        activityPopup.dismiss();
    }

    /**
     * Sets the activity window's alpha back to fully opaque.
     */
    private void restoreWindowAlpha() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * The activity URL is first offered to O2ONavigator. Only when it is not handled does the item
     * open the vote-detail route with its id and type and close the popup; a handled URL leaves
     * the popup open.
     */
    private void onActivityItemClick(int pos, Object item, View view) {
        if (item instanceof RftActivityListResult) {
            RftActivityListResult result = (RftActivityListResult) item;
            String url = result.getActivityUrl();
            if (!O2ONavigator.handleClientUrl(context, url)) {
                ARouter.getInstance().build("/news/voteDetail")
                        .withString("contentId", result.getActivityId())
                        .withInt("contentType", result.getActivityType())
                        .navigation();
                activityPopup.dismiss();
            }
        }
    }

    /**
     * Called from initData and again on each tap of the more-program button, so every opening gets
     * a new list view and popup while allProgramAdapter is reused. Before the first response
     * totalPages is 0, so any non-negative pageNum marks the list as having no more pages.
     */
    public final void initAllProgramPopup() {
        View containerView = LayoutInflater.from(context).inflate(R.layout.item_pop_all_program, null, false);
        allProgramList = (LRecyclerView) containerView.findViewById(R.id.rv_all_program);
        ImageView ivClose = (ImageView) containerView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this::onAllProgramClose);
        allProgramList.setLayoutManager(new LinearLayoutManager(context));
        if (allProgramAdapter == null) {
            allProgramAdapter = new AllProgramAdapter(context);
        }
        LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(allProgramAdapter);
        allProgramList.setAdapter(adapter);
        allProgramList.setRefreshProgressStyle(23);
        allProgramList.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        allProgramList.setLoadingMoreProgressStyle(23);
        allProgramList.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end),
                getString(R.string.list_footer_network_error));
        // Load-more in the popup advances the shared pageNum, the same counter used by the
        // carousel.
        allProgramList.setOnLoadMoreListener(this::onLoadMoreAll);
        allProgramList.setNoMore(pageNum >= totalPages);
        allProgramList.setPullRefreshEnabled(false);
        // Built full-screen. On API 24 and later, onViewClick shrinks it to the area below the
        // player before showing it.
        allProgramPopup = new PopupWindow(containerView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        allProgramPopup.setOutsideTouchable(false);
        allProgramPopup.setTouchable(true);
        allProgramPopup.setAnimationStyle(R.style.dialog_style);

    }

    /**
     * Closing copies programs back into the card adapter, so pages loaded through the popup's
     * load-more and selection changes made there appear in the carousel.
     */
    private void onAllProgramClose(View view) {
        cardAdapter.setPrograms(programs);
        cardAdapter.notifyDataSetChanged();
        allProgramPopup.dismiss();
    }

    /**
     * 同步点播列表中当前视频的播放状态
     */
    public final void updateVodListStatus(boolean visible) {
        RftProgramVodListFragment fragment;
        if (fragments != null && fragments.size() > 0 && fragments.get(0) instanceof RftProgramVodListFragment) {
            fragment = (RftProgramVodListFragment) fragments.get(0);
            if (fragment != null && vodProgram != null) {
                fragment.setVideoListStatus(vodProgram.getId(), visible);
            }

        }
    }

    /**
     * Marks exactly one entry of programs as selected. A position outside 0..size-1 leaves every
     * entry unselected.
     */
    public final void selectPosition(int position) {
        for (int i = 0; i < programs.size(); i++) {
            if (position == i) {
                programs.get(i).setSelect(true);
            } else {
                programs.get(i).setSelect(false);
            }
        }
    }

    private void onLoadMoreAll() {
        // Moves to the next page and reuses the normal request path; handleChoiceListResult
        // appends that page and updates the no-more state.
        pageNum++;
        requestProgramList();
    }


    /**
     * Sends the current pageNum for channelId. The page size is 20 only before the first response
     * and pageSize afterwards. The reply goes to handleChoiceListResult, and a failure goes to
     * handleError under RequestAllProgramListLogic.
     */
    public final void requestProgramList() {
        if (programListParams == null) {
            programListParams = new ProgramListParams();
        }
        programListParams.setChannelId(channelId);
        programListParams.setPageNum(pageNum);
        programListParams.setPageSize(isFirstPage ? 20 : pageSize);
        withOutLivePresenter.requestProgramList(programListParams);

    }

    /**
     * Retry repeats the request with the current pageNum; it does not reset to the first page.
     */
    private void onEmptyRetry(View view) {
        requestProgramList();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    public final void bindListeners() {
        // Builds share data from rtfLiveBean, whose URL and name may have been overwritten by
        // handleRTFLiveInfo. getType 1 selects one share type and every other value selects the
        // second.
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != rtfLiveBean) {
                    ShareInfo info = new ShareInfo();
                    info.setShareUrl(rtfLiveBean.getShareUrl());
                    info.setShareTitle(rtfLiveBean.getChannelName());
                    if (rtfLiveBean.getType() == 1) {
                        info.type = 22;
                    } else {
                        info.type = 23;
                    }
                    info.id = rtfLiveBean.getId();
                    ShareUtils.getInstance().showShareDialogWithFlags(activity, info, false, true);
                }
            }
        });
        cardAdapter.setOnItemClickListener(new ProgramCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ProgramBean item, int pos) {
                // The position is stored before the already-selected check, so tapping the current
                // card still records it. handleChoiceListResult restores this position when the
                // same channel is reopened without a programId.
                CoreApplication.instance().setRftOutLiveSelectPos(pos);
                if (cardAdapter.getData().get(pos).isSelect()) {
                    return;
                }
                selectPosition(pos);
                ProgramBean programBean = cardAdapter.getData().get(pos);
                // The counter event's type code depends on whether the channel uses audio mode
                // (rtfType 2) or not.
                if (2 == rtfType) {
                    EventBus.getDefault().post(new AddCountEvent(item.getId(), 26, 0));
                } else {
                    EventBus.getDefault().post(new AddCountEvent(item.getId(), 27, 0));
                }
                // Clears every card's flag before setting the tapped one. notifyDataSetChanged
                // throws while RecyclerView is computing a layout, so in that case the update is
                // posted to run after the layout pass.
                for (int i = 0; i < cardAdapter.getItemCount(); i++) {
                    cardAdapter.getData().get(i).setSelect(false);
                }

                if (allProgramCardRecycleView.isComputingLayout()) {
                    allProgramCardRecycleView.post(new Runnable() {
                        @Override
                        public void run() {
                            programBean.setSelect(true);
                            cardAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    programBean.setSelect(true);
                    cardAdapter.notifyDataSetChanged();
                }

                //切换节目时停止正在播放的声音
                AudioPlayerManager.releaseAllVideos();

                // Binds the player first, which copies the program's chat settings, and then
                // refreshes the tab fragments for the new program.
                bindProgramVideo(programBean);
                refreshChatFragment(programBean);
            }
        });
        // Unlike the card listener, this has no early return for an already-selected row, so
        // tapping it rebinds the same program. The position indexes allProgramAdapter's own data.
        allProgramAdapter.setItemClickListener(new BaseNewsAdapter.ItemClickListener() {
            @Override
            public void itemClick(int postion, Object item, View view) {
                selectPosition(postion);
                ProgramBean program = allProgramAdapter.getDataList().get(postion);

                if (2 == rtfType) {
                    EventBus.getDefault().post(new AddCountEvent(program.getId(), 26, 0));
                } else {
                    EventBus.getDefault().post(new AddCountEvent(program.getId(), 27, 0));
                }
                for (int i = 0; i < allProgramAdapter.getItemCount(); i++) {
                    allProgramAdapter.getDataList().get(i).setSelect(false);
                }
                allProgramAdapter.getDataList().get(postion).setSelect(true);
                allProgramAdapter.notifyDataSetChanged();

                //切换节目时停止正在播放的声音
                AudioPlayerManager.releaseAllVideos();

                bindProgramVideo(program);
                refreshChatFragment(program);

            }
        });
        allProgramCardRecycleView.addScrollStateChangeListener(new DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder>() {
            @Override
            public void onScroll(float currentPosition, int adapterPosition, int pos, @Nullable RecyclerView.ViewHolder currentHolder, @Nullable RecyclerView.ViewHolder newCurrent) {
                // 卡片快滑到末尾且还有下一页时加载更多
                if (!cardPageLoading && pos + 3 >= cardAdapter.getItemCount() && totalPages > pageNum) {
                    cardPageLoading = true;
                    pageNum++;
                    requestProgramList();
                }
            }

            @Override
            public void onScrollStart(@NonNull RecyclerView.ViewHolder viewHolder, int adapterPosition) {

            }

            @Override
            public void onScrollEnd(@NonNull RecyclerView.ViewHolder viewHolder, int adapterPosition) {

            }
        });
    }

    /**
     * ButterKnife routes taps on the listed views here, and the branches below compare the view id
     * against R.id values.
     */
    @OnClick({R2.id.iv_gray_down, 11257, R2.id.iv_close, R2.id.tv_more_program, R2.id.tv_activity, R2.id.tv_show_all_program})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_gray_down) {
            showDescriptionPopup();
        } else if (id == R.id.tv_show_all_program) {

        } else if (id == R.id.tv_more_program) {
            // Rebuilds the popup on each opening. On API 24 and later its height is the screen
            // height plus the navigation bar minus the player's bottom edge: for a 2000 px screen,
            // a 100 px bar and a player ending at 600 px, that is 1500 px. The adapter is filled
            // with programs after the popup is shown.
            initAllProgramPopup();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect rect = new Rect();
                videoPlayer.getGlobalVisibleRect(rect);

                int height = videoPlayer.getResources().getDisplayMetrics().heightPixels
                        + DensityUtil2.getNavigationBarHeight(AppContext.get()) - rect.bottom;

                allProgramPopup.setHeight(height);

                allProgramPopup.showAsDropDown(videoPlayer, 0, 0);
            } else {
                allProgramPopup.showAsDropDown(videoPlayer, 0, 0);
            }

            allProgramAdapter.resetAndAddAll(true, programs);
        } else if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.tv_activity) {
            // Passes the number of activities loaded so that the popup can size itself.
            showActivityPopup(activityAdapter.getItemCount());
        }
    }

    /**
     * Dims the window to half opacity and shows the popup at the bottom. One to three items get a
     * third of the screen height, and zero or more than three get half: on an 1800 px screen, 2
     * items give 600 px and 0 or 5 give 900 px.
     */
    public final void showActivityPopup(int itcount) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);
        int screenHeight = 0;

        if (itcount <= 3 && itcount != 0) {
            screenHeight = ScreenUtils.getScreenHeight(context) / 3;
        } else {
            screenHeight = ScreenUtils.getScreenHeight(context) / 2;
        }
        activityPopup.setHeight(screenHeight);
        activityPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds a new popup on every call from the current VOD item's summary. A non-empty summary
     * ends with two spaces. The last two characters of the text are covered by an up-arrow image,
     * and a clickable span over the same range dismisses the popup.
     */
    public final void showDescriptionPopup() {
        summary = vodProgram.getSummary();
        View containerView = LayoutInflater.from(context).inflate(R.layout.item_pop_rtf, null, false);
        containerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        TextView textView = (TextView) containerView.findViewById(R.id.tv_content);
        textView.setText(TextUtils.isEmpty(summary) ? "暂无简介" : "简介：" + summary + "  ");

        SpannableString ss = new SpannableString(textView.getText());

        Drawable d = getResources().getDrawable(R.drawable.ic_gray_up_row);
        // The left bound of 3 shifts the arrow drawable slightly right inside its two-character
        // slot.
        d.setBounds(3, 0, d.getIntrinsicWidth(), d.getMinimumHeight());
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        ss.setSpan(span, textView.getText().length() - 2, textView.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        descriptionPopup = new PopupWindow(containerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        descriptionPopup.setClippingEnabled(false);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (descriptionPopup.isShowing()) {
                    descriptionPopup.dismiss();
                }
            }
        };
        SpannableString spannableString = ss;


        // The clickable span is placed over exactly the range the image span occupies. Any
        // clickable span already in that range is removed first, so only one handler applies.
        int start = spannableString.getSpanStart(span);
        int end = spannableString.getSpanEnd(span);
        ClickableSpan[] existingSpans = spannableString.getSpans(start, end, ClickableSpan.class);
        if (existingSpans.length != 0) {
            for (ClickableSpan existingSpan : existingSpans) {
                spannableString.removeSpan(existingSpan);
            }
        }
        spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 使文本可点击
        textView.setMovementMethod(LinkMovementMethod.getInstance());


        // 去掉点击事件中的高亮部分
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(spannableString);

        // Outside touches may dismiss this popup, unlike the program and activity popups, which
        // set this to false.
        descriptionPopup.setOutsideTouchable(true);
        descriptionPopup.setTouchable(true);

        descriptionPopup.setAnimationStyle(R.style.dialog_style);

        // Uses the same height calculation as the all-program popup, so the description covers the
        // area below the player.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            videoPlayer.getGlobalVisibleRect(rect);
            int height = videoPlayer.getResources().getDisplayMetrics().heightPixels
                    + DensityUtil2.getNavigationBarHeight(AppContext.get()) - rect.bottom;

            descriptionPopup.setHeight(height);
            descriptionPopup.showAsDropDown(videoPlayer, 0, 0);

        } else {
            descriptionPopup.showAsDropDown(videoPlayer, 0, 0);
        }

    }

    /**
     * Reports one play of the given VOD item; playVod calls it each time an item is started.
     */
    public final void addVodPlayCount(String id) {
        VodIdParams params = new VodIdParams();
        params.setVodId(id);
        withOutLivePresenter.addPlayCount(params);
    }

    /**
     * Sends type "1" for a logged-in user and "0" for a guest, together with the user's avatar,
     * name and chatType. A guest is identified by the device UUID. The reply arrives in
     * handleGetUserSig and a failure in handleError.
     */
    public final void requestUserSign() {
        LiveUserSignParams params = new LiveUserSignParams();
        params.setType(UserSession.getInstance().hasUserId() ? "1" : "0");
        params.setHeadImg(UserSession.getInstance().getUserInfo().getHeadimg());
        params.setChannelType(chatType);
        params.setUserName(UserSession.getInstance().getUserInfo().getUsername());
        if (!UserSession.getInstance().hasUserId()) {
            params.setMyUserId(DeviceId.getDeviceUuid());
        }
        withOutLivePresenter.getUserSig(params);
    }

    /**
     * Sets the inherited resumeConnect flag. The first call creates startTimeEvent with the flag
     * false and posts it. For chatRoomType 1 with chatType 1 or 3, the flag is left for the
     * signature path to set. Any other combination posts it as true right away; for example,
     * chatRoomType 2 posts false and then true.
     */
    public final void initStartTime() {
        resumeConnect = true;
        if (startTimeEvent == null) {
            startTimeEvent = new RftStartTimeEvent(false);
            EventBus.getDefault().post(startTimeEvent);
        }
        if (chatRoomType == 1) {
            if (chatType == 3) {
                requestUserSign();
            } else if (chatType == 1) {
                requestUserSign();
            } else {
                startTimeEvent.setStartTime(true);
                EventBus.getDefault().post(startTimeEvent);
            }
        } else {
            startTimeEvent.setStartTime(true);
            EventBus.getDefault().post(startTimeEvent);
        }
    }

    /**
     * The first call builds the tabs: the VOD list always, and a chat tab only when isInOpenMarket
     * is false. Because the page listener is added only on this path, it is registered once. Later
     * calls refresh the existing VOD list and post a chat refresh, the same work that
     * refreshChatFragment does.
     */
    public final void setupVodFragments(ProgramBean program) {
        if (vodListFragment == null) {
            currentProgram = program;
            titles.add("精彩节目");
            vodListFragment = RftProgramVodListFragment.newInstance(program.getId(), CoreApplication.instance().getContentId(), rtfType);
            vodListFragment.setFromNewRft(true);
            fragments.add(vodListFragment);
            if (!AppThemeInstance.getInstance().isInOpenMarket(activity)) {
                titles.add("聊天室");
                fragments.add(createChatFragment(program));
            }
            if (pagerAdapter == null) {
                pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
            }
            viewPager.setAdapter(pagerAdapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    // Re-posts the current startTimeEvent on every page change, so the newly shown
                    // fragment receives the latest start flag.
                    EventBus.getDefault().post(startTimeEvent);
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
            setupTabs();
            vodListFragment.setEmptyViewState(true);
        } else {
            if (vodListFragment != null) {
                vodListFragment.reFresh(program.getId(), rtfType);
                EventBus.getDefault().post(new RftChatRefreshEvent(program.getChannelId(), program.getId(), rtfType));
                currentProgram = program;
            }
        }
    }

    /**
     * Passes the program's channel, id and rtfType to the chat fragment that AppNavigator resolves
     * from its route.
     */
    @NonNull
    public final Fragment createChatFragment(ProgramBean program) {
        Bundle bundle = new Bundle();
        bundle.putString("channelId", program.getChannelId());
        bundle.putString("programId", program.getId());
        bundle.putInt("RTFType", rtfType);
        return AppNavigator.getFragment("/rft/RftChatFragment", bundle);
    }

    /**
     * The program's room and chat settings are copied into the inherited fields before
     * initStartTime reads them; reversing this order would set up chat with the previous program's
     * values. No play URL is set here; the start button stays hidden until playVod makes it
     * visible again.
     */
    public final void bindProgramVideo(ProgramBean bean) {
        roomId = bean.getRoomId();
        chatRoomType = bean.getChatRoomType();
        chatType = bean.getChatType();
        initStartTime();
        mRlDescription.setVisibility(View.GONE);
        if (rtfType == 2) {
            videoPlayer.setAudio(true);
            videoPlayer.hideFullscreenButton();
            videoPlayer.loadImage(bean.getCover_s(), R.drawable.vc_default_image_16_9);
        } else {
            videoPlayer.loadCoverStyleFive(bean.getCover_s(),R.drawable.vc_default_image_16_9);
        }
        videoPlayer.setPlayButtonPosition(1);//改变播放按钮的位置
        videoPlayer.getBackButton().setVisibility(View.INVISIBLE);//关闭顶部返回键
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);//打开顶部文字
        videoPlayer.getTitleTextView().setPadding(0, 0, SizeUtils.dp2px(40.0F), 0);
        videoPlayer.setTitle(bean.getProgramName());
        // The program id becomes the play tag; onEvent compares this tag with a VOD item's id to
        // decide between resuming and setting up new playback.
        videoPlayer.setPlayTag(bean.getId());
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                videoPlayer.startWindowFullscreen(context, false, true);
            }
        });
        videoPlayer.setAutoFullWithSize(true);//自动横竖屏
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(false);//播放失去焦点后是否释放资源
        videoPlayer.setShowFullAnimation(false);//是否需要全屏动画效果
        videoPlayer.setIsTouchWiget(true);//触摸事件是否有效
        videoPlayer.getStartButton().setVisibility(View.GONE);
    }

    /**
     * Creates one title view per entry in titles, and tapping a title selects the matching page.
     * ViewPagerHelper keeps the indicator in step with pager scrolls.
     */
    public final void setupTabs() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                TypefaceTransitionPagerTitleView pagerTitleView = new TypefaceTransitionPagerTitleView(context);
                pagerTitleView.setNormalColor(ContextCompat.getColor(RftWithOutLiveActivity.this.context, R.color.theme_black));
                pagerTitleView.setSelectedColor(AppThemeInstance.getInstance().getThemeColorRes());
                pagerTitleView.setTextSize(16);
                pagerTitleView.setText(titles.get(index));
                pagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new CustomTabPageIndicator(context);
                indicator.setColors(AppThemeInstance.getInstance().getThemeColorRes());
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    @Override
    public void onResume() {
        // Resumes only if onPause found the player playing. For audio channels it reloads
        // programCover, taken from the intent extra, and shows the cover image.
        super.onResume();
        ((BaseActivity) activity).closeFloatWindow();

        if (videoPlayer != null) {
            if (wasPlayingOnPause) {
                wasPlayingOnPause = false;
                videoPlayer.onVideoResume();
            }
            if (rtfType == 2) {
                videoPlayer.hideFullscreenButton();
                videoPlayer.loadImage(programCover, R.drawable.vc_default_image_16_9);
                videoPlayer.getmCoverImage().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The playing state is recorded before onVideoPause, because that call changes the player's
     * state.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            if (videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING) {
                wasPlayingOnPause = true;

            }
            videoPlayer.onVideoPause();
            // For audio channels on the listed editions, leaving while playing hands the stream to
            // a ListAudioPlayer in a float window, so audio continues outside this screen. The
            // activity returned by getTopActivity() must be a BaseActivity to host that window.
            if (wasPlayingOnPause && rtfType == 2 && (EditionChecks.isEditionG() || EditionChecks.isEditionXOrT())) {
                // Hands playback to a one-item ListAudioPlayer built from the current URL, cover
                // and channel name. performClick on its start button begins playback, and it is
                // registered as the current player before the delayed float window appears.
                // wasPlayingOnPause stays true here, so onResume will also resume this screen's
                // player.
                Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
                if (activity instanceof BaseActivity) {
                    String playUrl = videoPlayer.getPlayUrl();
                    ListAudioPlayer audioPlayer = new ListAudioPlayer(activity);
                    NewsItemBean itemBean = new NewsItemBean();
                    itemBean.setContentType(5);
                    NewsArticleBean newsArticleBean = new NewsArticleBean();
                    newsArticleBean.setMCoverImg_s(videoPlayer.getmCoverOriginUrl());
                    newsArticleBean.setMoVideoPath(playUrl);
                    newsArticleBean.setTitle(rtfLiveBean.getChannelName());

                    itemBean.setArticleBean(newsArticleBean);
                    List<NewsItemBean> new_obj = new ArrayList<>();
                    new_obj.add(itemBean);
                    audioPlayer.setUp(new_obj, true, 0);
                    audioPlayer.setMediaType(MediaType.audio, channelId);
                    audioPlayer.getStartButton().performClick();
                    AudioPlayerManager.getInstance().setCurrentPlayer(audioPlayer);
                    ((BaseActivity) activity).showFloatWindowDelay();
                }
            }
        }
    }

    /**
     * onStart runs on every return to the foreground while unregistering happens only in
     * onDestroy, so the check keeps EventBus from registering this activity twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onBackPressed() {
        // When backFromWindowFull returns true, the back press is consumed there and the activity
        // stays; otherwise all players are released before the activity closes.
        if (AudioPlayerManager.backFromWindowFull(this)) {
            return;
        }
        AudioPlayerManager.releaseAllVideos();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Players are released and event delivery stops before the superclass teardown; the
        // presenter is destroyed and cleared afterwards.
        AudioPlayerManager.releaseAllVideos();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (withOutLivePresenter != null) {
            withOutLivePresenter.destroy();
            withOutLivePresenter = null;
        }
    }

    /**
     * A null result changes nothing. An empty list hides the activity entry but leaves the
     * adapter's earlier items in place.
     */
    @Override
    public void handleActivityResult(RftBaseActivityResult result) {
        if (result != null) {
            if (result.getList() != null && result.getList().size() > 0) {
                activityAdapter.resetAndAddAll(true, result.getList());
                tv_activity.setVisibility(View.VISIBLE);
            } else {
                tv_activity.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void handleChoiceListResult(ChoiceListResult result) {
        // Both flags are cleared before the result is checked, so an empty or null page still lets
        // the next request proceed.
        isFirstPage = false;
        cardPageLoading = false;
        if (result != null && result.getList().size() > 0) {
            mRlNoContent.setVisibility(View.GONE);
            // Page 1 replaces programs and any other page is appended. pageNum is then taken from
            // the response, which realigns the local counter with the page actually returned.
            if (result.getPageNum() == 1) {
                programs.clear();
                programs.addAll(result.getList());
            } else {
                programs.addAll(result.getList());
            }
            pageNum = result.getPageNum();
            totalPages = result.getPages();
            allProgramAdapter.resetAndAddAll(true, programs);
            cardAdapter.setPrograms(programs);
            if (result.getPageNum() == 1) {
                // When nothing is stored, or the stored bean belongs to another channel, the first
                // program is selected. Otherwise the code looks for programId, or uses the card
                // position saved earlier. An unmatched programId leaves position 0. A saved
                // position past the end also falls back to 0: for example, a saved position of 25
                // with 20 programs loaded selects program 0.
                if (CoreApplication.instance().getRtfLiveBean() == null
                        || !channelId.equals(CoreApplication.instance().getRtfLiveBean().getId())) {
                    programs.get(0).setSelect(true);
                    bindProgramVideo(programs.get(0));
                    setupVodFragments(programs.get(0));
                } else {
                    int selectPos = 0;
                    if (!TextUtils.isEmpty(programId)) {
                        for (int i = 0; i < programs.size(); i++) {
                            if (TextUtils.equals(programId, programs.get(i).getId())) {
                                selectPos = i;
                                break;
                            }
                        }
                    } else {
                        selectPos = CoreApplication.instance().getRftOutLiveSelectPos();
                    }
                    if (selectPos < programs.size()) {
                        programs.get(selectPos).setSelect(true);
                        bindProgramVideo(programs.get(selectPos));
                        setupVodFragments(programs.get(selectPos));
                    } else {
                        programs.get(0).setSelect(true);
                        bindProgramVideo(programs.get(0));
                        setupVodFragments(programs.get(0));
                    }
                }
            }
            // For example, pageNum 2 with 3 pages leaves load-more enabled, and pageNum 3 with 3
            // pages turns it off.
            allProgramList.setNoMore(pageNum >= result.getPages());
            // Records the channel as read, with a content code chosen by rtfType.
            NewsPropertiesUtils.onItemRead(new NewsItemBean(channelId, rtfType == 1 ? 22 : 23));
        } else {
            mRlNoContent.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(9);
        }
    }

    /**
     * Failures of the signature or IM-address requests post the start flag as true, so chat
     * screens go on without a connection. Every other failure is shown as a toast; a program-list
     * failure also releases the carousel's loading guard and shows the network error state.
     */
    @Override
    public void handleError(boolean connected, String errorInvoker, int errorCode, String errorMessage) {
        if (errorInvoker.equalsIgnoreCase(GetRftImUserSignLogic.class.getName())) {
            startTimeEvent.setStartTime(true);
            EventBus.getDefault().post(startTimeEvent);
        } else if (errorInvoker.equalsIgnoreCase(GetRftImAddrLogic.class.getName())) {
            startTimeEvent.setStartTime(true);
            EventBus.getDefault().post(startTimeEvent);
        } else {
            ToastUtils2.showShort(errorMessage);
            if (TextUtils.equals(RequestAllProgramListLogic.class.getName(), errorInvoker)) {
                cardPageLoading = false;
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }
    }

    /**
     * Stores the returned credentials in the inherited fields. For chatType 1 the accid is also
     * used as extra data. For chatType 3 the URL is decrypted with the device UUID, and the result
     * must split on ':' into exactly a host and a port. Any other number of parts, a port that
     * fails to parse or an empty URL posts the start flag instead of opening the socket.
     */
    @Override
    public void handleGetUserSig(NewsLiveUserSigBean response) {
        if (response != null) {
            userId = response.getData().getUserId();
            token = response.getData().getToken();
            appId = response.getData().getAccid();
            if (chatType == 1) {
                extraData = response.getData().getAccid();
            } else if (chatType == 3) {
                if (TextUtils.isEmpty(response.getData().getUrl())) {
                    startTimeEvent.setStartTime(true);
                    EventBus.getDefault().post(startTimeEvent);
                } else {
                    String decrypt = SecretUtils.decrypt(DeviceId.getDeviceUuid(),
                            response.getData().getUrl(), SecretUtils.KEY_LENGTH, "string");
                    String[] split = decrypt.split(":");
                    if (split.length == 2) {
                        socketHost = split[0];
                        try {
                            socketPort = Integer.parseInt(split[1]);
                            nettyEnabled = true;
                            startSocket();
                        } catch (Exception e) {
                            startTimeEvent.setStartTime(true);
                            EventBus.getDefault().post(startTimeEvent);
                        }
                    } else {
                        startTimeEvent.setStartTime(true);
                        EventBus.getDefault().post(startTimeEvent);
                    }
                }
            }
        }
    }

    /**
     * Fills in the share URL and the display name from the program-info request made in initData.
     * The channel name takes the program's name, which the share button then uses as its title.
     */
    @Override
    public void handleRTFLiveInfo(RTFLiveInfoResult result) {

        if (rtfLiveBean != null && result != null) {
            rtfLiveBean.setShareUrl(result.getShareUrl());
            rtfLiveBean.setChannelName(result.getProgramName());
        }
    }

    /**
     * The presenter is cast to the concrete class, so a presenter of another type causes a
     * ClassCastException here.
     */
    @Override
    public void setPresenter(RftWithOutLiveWrapper.Presenter presenter) {
        withOutLivePresenter = (RftWithOutLivePresenter) presenter;
    }


    @Override
    public String getStatusBarColor() {
        return "#000000";
    }


    /**
     * If the chosen item's id equals the current play tag, the start button is clicked to act on
     * the player that is already set up. Otherwise the item's cover is loaded in the style for the
     * channel type and playback is set up through playVod. An event without a bean only hides the
     * play thumbnail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeVodProgramEvent event) {
        if (event != null && event.getVodProgramBean() != null) {
            videoPlayer.getIvPlayThumb().setVisibility(View.VISIBLE);
            vodProgram = event.getVodProgramBean();
            videoPlayer.setPaid(true, vodProgram);
            if (!TextUtils.isEmpty(videoPlayer.getPlayTag()) && videoPlayer.getPlayTag().equals(vodProgram.getId())) {
                videoPlayer.getStartButton().performClick();
            } else {
                if (rtfType == 2) {
                    videoPlayer.hideFullscreenButton();
                    videoPlayer.loadImage(vodProgram.getCoverImg(), R.drawable.vc_default_image_16_9);
                } else {
                    videoPlayer.loadCoverStyleFive(vodProgram.getCoverImg(),R.drawable.vc_default_image_16_9);
                }
                playVod(vodProgram);
            }
        } else {
            videoPlayer.getIvPlayThumb().setVisibility(View.GONE);
        }
    }

    /**
     * Sets the URL lazily with caching, updates the tag, title and description, and counts a play.
     * Playback starts from the position reported by the shared GSY manager instance, not
     * necessarily from zero.
     */
    public final void playVod(VodProgramBean vodProgram) {
        videoPlayer.getStartButton().setVisibility(View.VISIBLE);
        videoPlayer.setUpLazy(vodProgram.getPlayUrl(), true, null, null, null);

        mTvDescription.setText(String.format("%s%s", getString(R.string.string_summary), vodProgram.getSummary()));

        videoPlayer.setPlayTag(vodProgram.getId());

        if (TextUtils.isEmpty(vodProgram.getSummary())) {
            mRlDescription.setVisibility(View.GONE);
        } else {
            mRlDescription.setVisibility(View.VISIBLE);
            // Any ellipsized characters on the first line mean the summary is cut off, so the
            // arrow that opens the full-text popup is shown.
            int ellipsisCount = mTvDescription.getLayout().getEllipsisCount(0);
            mIvGrayDown.setVisibility(ellipsisCount > 0 ? View.VISIBLE : View.INVISIBLE);
        }

        addVodPlayCount(vodProgram.getId());

        videoPlayer.setSeekOnStart(CoreApplication.getGsInstance().getCurrentPosition());
        videoPlayer.startPlayLogic();
        videoPlayer.setTitle(vodProgram.getTitle());

        videoPlayer.getmIvShowSmall().setOnClickListener(new View.OnClickListener() {//悬浮窗播放回调
            @Override
            public void onClick(View v) {
                // Nothing happens without overlay permission. With it, this player pauses,
                // rtfLiveBean is stored globally and a 224x126 dp float player continues from the
                // current position. Its x is the screen width minus 224 dp, aligning it to the
                // right edge, and it sits 226 dp above the bottom. The activity then finishes.
                if (PermissionUtils.checkOverlayPermission(videoPlayer.getContext())) {

                    videoPlayer.getGSYVideoManager().pause();

                    CoreApplication.instance().setRtfLiveBean(rtfLiveBean);

                    FloatPlayerView fltPlayerView = new FloatPlayerView(AppContext.get());

                    fltPlayerView.setVideoInfo(vodProgram.getPlayUrl(), vodProgram.getId(), 1003,
                            vodProgram.getTitle(), videoPlayer.getGSYVideoManager().getCurrentPosition(), false);
                    FloatWindow.with(AppContext.get())
                            .setView(fltPlayerView)
                            .setWidth(DensityUtil2.dp2px(224))
                            .setHeight(DensityUtil2.dp2px(126))
                            .setX(DensityUtil2.getScreenWidth(AppContext.get()) - DensityUtil2.dp2px(224))
                            .setY(DensityUtil2.getScreenHeight(AppContext.get()) - DensityUtil2.dp2px(100 + 126))
                            .setMoveType(2)
                            .setDesktopShow(false)
                            .build();
                    FloatWindow.get().show();
                    finish();
                }
            }
        });
    }

    /**
     * Forwards the message to chat subscribers; a positive activity type in its extension also
     * reloads the activity list.
     */
    @Override
    public void onRewardMessage(XYMsgBean msg) {
        EventBus.getDefault().post(new RtfLiveChatReceiveMsgEvent(msg));
        if (msg.getDetail().getExtend().getActivityType() > 0) {
            requestActivities();
        }
    }

    /**
     * Present messages only trigger a reload of the activity list.
     */
    @Override
    public void onPresentMessage(XYMsgBean msg) {
        requestActivities();
    }

    /**
     * Gift messages are only forwarded to chat subscribers.
     */
    @Override
    public void onGiftMessage(XYMsgBean msg) {
        EventBus.getDefault().post(new RtfLiveChatReceiveMsgEvent(msg));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateActivityEvent(RtfUpdateActivityEvent event) {
        requestActivities();
    }

    /**
     * Does nothing before setupVodFragments has created the list fragment; after that it refreshes
     * the VOD list and the chat for the program.
     */
    public final void refreshChatFragment(ProgramBean program) {
        if (vodListFragment != null) {
            vodListFragment.reFresh(program.getId(), rtfType);
            EventBus.getDefault().post(new RftChatRefreshEvent(program.getChannelId(), program.getId(), rtfType));
            currentProgram = program;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        // After a login only chat room type 1 needs new credentials. For chatType 3 the current
        // socket is stopped first, because handleGetUserSig may open a new one.
        if (chatRoomType == 1) {
            if (chatType == 3) {
                stopSocket();
                requestUserSign();
            } else if (chatType == 1) {
                requestUserSign();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(RtfFinishVodNettyEvent event) {
        // Re-posts a chat refresh for the last bound program; currentProgram is set once the first
        // program page has been bound.
        EventBus.getDefault().post(new RftChatRefreshEvent(currentProgram.getChannelId(), currentProgram.getId(), rtfType));
    }

    public final void setCardScrollEnabled(boolean enabled) {
        // The scroll switch applies only when the carousel uses DiscreteScrollLayoutManager; with
        // any other layout manager the call does nothing.
        if (allProgramCardRecycleView.getLayoutManager() != null
                && allProgramCardRecycleView.getLayoutManager() instanceof DiscreteScrollLayoutManager) {
            ((DiscreteScrollLayoutManager) allProgramCardRecycleView.getLayoutManager()).setScrollEnabled(enabled);
        }
    }

    public final void updateDescriptionState(boolean expanded) {
    }

    public final void updateProgramListState(boolean expanded) {
    }

}
