/*
 * Drives a screen of live channels: a swipeable cover carousel, a horizontal channel strip kept in
 * step with it, a featured-program section and a paged on-demand list in the base recycler.
 * Loading starts with requestLiveList and requestVodPrograms; the presenter then calls back into
 * the handle* methods, and the live-list result fans out into program-name, featured-list and
 * guide requests for the selected channel. The guide result feeds scheduleNextEpg, which updates
 * the title or starts the inline player and arms a Timer for the next program change. Page
 * changes, lifecycle callbacks and the floating window all act on the shared tvPlayer and on
 * channelAdapter's selected id.
 */
package com.dravator.basic.rft.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.imageloader.ImageLoaderFacade;
import app.local.LocalDataManager;
import app.rtf.adapter.ChannelAdapter;
import app.rtf.adapter.ProgramAdapter;
import app.rtf.adapter.VodProgramAdapter;
import app.rtf.binder.RtfResultBinder;

import advert.DateUtils2;
import advert.EditionChecks;

import carousel.BannerHolder;

import click.guard.AppContext;
import click.guard.ClickGuard;
import click.guard.DensityUtil2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.base.BaseRecyclerFragment;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.DateFormatUtils;
import com.dravator.basic.core.utils.PermissionUtils;
import com.dravator.basic.core.utils.ShareUtils;
import com.dravator.basic.core.widget.media.FloatPlayerView;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.core.widget.media.MediaType;
import com.dravator.basic.core.widget.media.XYTVPlayer;
import com.dravator.basic.dao.logic.rtf.RequestRTFLiveListLogic;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.rft.ChoiceListParams;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.rtf.VodIsClassificationResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBaseResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.rtf.RtfListPresenter;
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.databinding.FragmentRftEerduosBinding;
import com.dravator.basic.rft.widget.CenterLayoutManger;
import com.dravator.carousel.OnPageChangeListener;
import com.dravator.xinhuasdk.base.AppStatusManager;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import decoration.ItemDivider;

import com.yhao.floatwindow.FloatWindow;

import org.greenrobot.eventbus.ThreadMode;

import playback.PlaybackHelper;

import audioplayer.AudioPlayerManager;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import statistics.StatisticsManager;

import org.greenrobot.eventbus.Subscribe;

/**
 * Routed screen that acts as the presenter's view, so results arrive through the handle* callbacks
 * below. rtfType splits behaviour: type 2 gets notification playback, audio-or-video covers and a
 * floating audio player when the app is backgrounded. Type 1 pauses at once on pause and can offer
 * the small-window button.
 */
@Route(path = "/rft/rftEEDSFragment")
public class RftLiveCarouselFragment extends BaseRecyclerFragment<FragmentRftEerduosBinding> implements RtfListWrapper.View {

    /**
     * Inner RecyclerView of the carousel's ViewPager2, captured in setupCarousel. It stays null
     * until then, and page-change playback and guide requests only run while it is set.
     */
    @Nullable
    public RecyclerView carouselRecyclerView;
    /**
     * Filled by ARouter injection in initData; read for the content-type refresh rule and for the
     * name sent to statistics.
     */
    @Autowired(name = "channel")
    public ChannelBean channel;

    /**
     * Created once, on the first non-empty live list. Its selected id is the current channel that
     * most methods read, so callbacks that dereference it assume a live list has already arrived.
     */
    @Nullable
    public ChannelAdapter channelAdapter;
    /**
     * Created lazily on the first non-empty featured-program result.
     */
    public ProgramAdapter programAdapter;
    /**
     * Attached to the channel strip so a fling settles on one item.
     */
    public LinearSnapHelper snapHelper;
    @Autowired
    public int rtfType;
    /**
     * Channel whose stream the current tvPlayer was built for. onPause compares its id with the
     * app-wide live bean to tell whether the floating window is playing this same channel.
     */
    public RTFLiveBean curLiveBean;
    /**
     * Live-program info cached by channel id. Later responses overwrite earlier entries for the
     * same id, and page changes read it without making a new request.
     */
    public HashMap<String, NewsLiveProgramResponse> programResponses = new HashMap<>();

    /**
     * Created lazily by requestLiveList and released in onDestroy.
     */
    public RtfListWrapper.Presenter presenter;
    public int currentPageIndex = 1;

    public XYTVPlayer tvPlayer;
    public ListAudioPlayer audioPlayer;

    public String pendingPlayUrl;
    public AppStatusManager appStateManager;

    /**
     * Set in onPause when something of this screen was playing; onResume reads it to restart
     * playback and clears it when it does so.
     */
    public boolean resumePending;
    /**
     * Channel id taken from the cached program response. It changes only when a response exists
     * for the selected channel, so otherwise it keeps the previous value. It filters the featured
     * list and tags the floating player.
     */
    public String channelId;
    /**
     * Today's guide for the selected channel. scheduleNextEpg walks it in order and relies on
     * entries being sorted by start time.
     */
    public List<EPGBean> epgList = new ArrayList<>();
    /**
     * One-shot timer for the next program change; scheduleNextEpg replaces it with each
     * reschedule.
     */
    public Timer scheduleTimer;
    /**
     * Initial task. scheduleNextEpg replaces it with each new schedule and onDestroy cancels it.
     * Timer tasks run on the timer's own thread, so the work is posted to the UI thread.
     */
    public TimerTask playCheckTask = new TimerTask() {
        @Override
        public void run() {
            activity.runOnUiThread(() -> {
                // Every path reschedules, except the one where the fragment is visible and the
                // player is in CURRENT_STATE_PAUSE.
                if (!isResumed() || !isVisible() || !getUserVisibleHint()) {
                    rescheduleTimer();
                } else {
                    // no refresh while the visible player is paused
                    if (tvPlayer == null || tvPlayer.getCurrentState() != GSYVideoView.CURRENT_STATE_PAUSE) {
                        rescheduleTimer();
                    }
                }
            });
        }
    };

    @Override
    public boolean onBackPressed() {
        // AudioPlayerManager gets the first chance at the back press; when it consumes it the
        // fragment stops there.
        if (AudioPlayerManager.handleBackPressed(context)) {
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for onPause, whose delayed check needs to know whether the app has gone to the
        // background.
        appStateManager = AppStatusManager.getInstance(BaseApplication.instance());
    }


    @Override
    public void onDestroy() {
        // Only type 2 players are created with setNotify(true), so only they have a notify helper
        // to release.
        if (rtfType == 2 && tvPlayer != null) {
            tvPlayer.releaseNotifyHelper();
        }
        // The registration check keeps unregister to the case where this instance is actually
        // registered.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        // Cancelling stops any pending guide refresh from posting rescheduleTimer after the
        // fragment is gone.
        if (scheduleTimer != null) {
            scheduleTimer.cancel();
            scheduleTimer = null;
        }

        if (playCheckTask != null) {
            playCheckTask.cancel();
            playCheckTask = null;
        }
        // The shared player is stopped only when its tag is this instance's tag, so playback
        // started by another screen keeps going.
        if (AudioPlayerManager.getPlayer().getPlayTag().equals(getVideoPlayerTag())) {
            AudioPlayerManager.stop();
        }
    }

    @Override
    public void onRefresh(@org.jetbrains.annotations.NotNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Playback that belongs to this instance is stopped before the lists reload, because the
        // reload rebuilds the carousel the player lives in.
        com.shuyu.gsyvideoplayer.GSYVideoBaseManager player = AudioPlayerManager.getPlayer();
        if (player.isPlaying()) {
            if (player.getPlayTag().equals(getVideoPlayerTag())) {
                AudioPlayerManager.stop();
            }
        }
        // Live list first: on first use it creates the presenter that requestVodPrograms relies
        // on.
        requestLiveList();
        requestVodPrograms();
    }

    @Override
    public void onLoadMore(@org.jetbrains.annotations.NotNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Load-more only pages the on-demand list; the carousel and channel strip are untouched.
        requestVodPrograms();
    }

    @Override
    public void onPause() {
        super.onPause();
        reportChannelExit();
        if (tvPlayer != null) {
            // The inline player counts as playing only when it is in a playing state and its state
            // is not 5.
            boolean currentIsPlaying = tvPlayer.isInPlayingState() && 5 != tvPlayer.getCurrentState();
            boolean channelPlaying = false;
            // Also counts as playing when a floating window exists for this same channel and the
            // global video manager reports that it is playing.
            if (FloatWindow.get() != null && curLiveBean != null && CoreApplication.instance().getRtfLiveBean() != null) {
                if (TextUtils.equals(curLiveBean.getId(), CoreApplication.instance().getRtfLiveBean().getId())) {
                    channelPlaying = com.shuyu.gsyvideoplayer.GSYVideoManager.instance().isPlaying();
                }
            }
            if (currentIsPlaying || channelPlaying) {
                resumePending = true;
            }
            // Type 1 pauses right away. Other types wait 600 ms and act only if the app is then in
            // the background, so moving to another in-app screen leaves playback alone.
            if (rtfType == 1) {
                tvPlayer.onVideoPause();
            } else {
                tvPlayer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (appStateManager.isBackground() && tvPlayer.isInPlayingState() && tvPlayer.getCurrentState() != GSYVideoView.CURRENT_STATE_PAUSE) {
                            tvPlayer.onVideoPause();
                            // The background handoff is for type 2 in editions that enable the
                            // small screen. It pauses the inline player and moves playback into a
                            // floating audio player.
                            if (isSmallScreenEnabled()) {
                                if (rtfType == 2) {
                                    Activity topActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
                                    if (topActivity instanceof BaseActivity) {
                                        BaseActivity baseActivity = (BaseActivity) topActivity;
                                        String curUrl = tvPlayer.getPlayUrl();
                                        if (audioPlayer == null) {
                                            audioPlayer = new ListAudioPlayer(topActivity);
                                        }
                                        // The player's start index. It stays 0 unless the selected
                                        // channel is found in the strip.
                                        int liveIndex = 0;
                                        if (EditionChecks.isEditionHOrG()) {
                                            List<NewsItemBean> itemBeans = new ArrayList<>();
                                            HashMap<String, RTFLiveBean> map = new HashMap<>();
                                            // Each strip channel becomes a content-type-5 item,
                                            // and only the selected one gets the cover and current
                                            // URL. Example: strip [A, B, C] with B selected gives
                                            // three items, liveIndex 1, and a path only on B.
                                            for (RTFLiveBean item : channelAdapter.getData()) {
                                                NewsItemBean itemBean = new NewsItemBean();
                                                itemBean.setContentType(5);
                                                NewsArticleBean articleBean = new NewsArticleBean();
                                                if (TextUtils.equals(item.getId(), channelAdapter.getSelectedId())) {
                                                    liveIndex = channelAdapter.getItemPosition(item);
                                                    articleBean.setMCoverImg_s(tvPlayer.getmCoverOriginUrl());
                                                    articleBean.setMoVideoPath(curUrl);
                                                }
                                                itemBean.setArticleBean(articleBean);
                                                itemBean.setChannelId(item.getId());
                                                itemBeans.add(itemBean);
                                                map.put(item.getId(), item);
                                            }
                                            // The id-to-bean map lets the audio player resolve
                                            // each list entry back to its channel.
                                            audioPlayer.setLiveChannelHashMap(map);
                                            audioPlayer.setUp(itemBeans, true, liveIndex);
                                            audioPlayer.setMediaType(MediaType.rftMedia, channelId);
                                        } else {
                                            NewsItemBean itemBean = new NewsItemBean();
                                            itemBean.setContentType(5);
                                            NewsArticleBean articleBean = new NewsArticleBean();
                                            articleBean.setMCoverImg_s(tvPlayer.getmCoverOriginUrl());
                                            articleBean.setMoVideoPath(curUrl);
                                            itemBean.setArticleBean(articleBean);
                                            List<NewsItemBean> itemBeans = new ArrayList<>();
                                            itemBeans.add(itemBean);
                                            audioPlayer.setUp(itemBeans, true, 0);
                                            audioPlayer.setMediaType(MediaType.audio, channelId);
                                        }
                                        // Playback starts first and is then registered as the
                                        // manager's current player, before the floating window is
                                        // shown for it.
                                        audioPlayer.getStartButton().performClick();
                                        AudioPlayerManager.getPlayer().setCurrentPlayer(audioPlayer);
                                        baseActivity.showFloatWindowDelay();
                                    }
                                }
                            }
                        }
                    }
                }, 600);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        reportChannelEnter();
        // Back in front with the floating audio player still current, so the floating window is
        // closed and this screen takes over.
        if (audioPlayer != null) {
            if (AudioPlayerManager.getPlayer().currentPlayer() == audioPlayer) {
                ((BaseActivity) context).closeFloatWindow();
            }
        }
        if (tvPlayer != null && resumePending) {
            boolean vodCase = rtfType == 2;
            // Type 2 always resumes here. Other types resume only when no floating window exists,
            // since a floating window keeps playing on its own.
            if (FloatWindow.get() == null || vodCase) {
                resumePending = false;
                // In CURRENT_STATE_PLAYING the start click is skipped.
                if (tvPlayer.getCurrentState() != GSYVideoView.CURRENT_STATE_PLAYING) {
                    // The tag is set before starting so that onDestroy and onRefresh recognise
                    // this playback as belonging to this instance.
                    tvPlayer.setPlayTag(getVideoPlayerTag());
                    tvPlayer.getStartButton().performClick();
                }
            }
            if (rtfType == 2) {
                // Type 2 shows the cover image again on return.
                tvPlayer.getmCoverImage().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Same order as onRefresh: requestLiveList creates the presenter that the on-demand
        // request needs.
        requestLiveList();
        requestVodPrograms();
    }

    @Override
    public void setPresenter(RtfListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleVodClassificationResult(VodProgramBaseResult result) {
        // Binding this result is delegated to RtfResultBinder, which receives this fragment.
        RtfResultBinder.bindVodBase(this, result);
    }

    @Override
    public void handleVodIsClassification(VodIsClassificationResult result) {
        RtfResultBinder.bindVodClassification(this, result);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        // Acts only while this fragment is visible to the user. When it has a parent fragment,
        // that parent must be user-visible too.
        if (isVisible() && getUserVisibleHint()) {
            Fragment parent = getParentFragment();
            if (parent != null && parent.getUserVisibleHint()) {
                // Scroll to the top first; the automatic refresh starts 100 ms later and runs
                // onRefresh.
                recyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh(100);
            } else if (parent == null) {
                recyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh(100);
            }
        }
    }


    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new DividerDecorationBuilder.DividerBuilder(context)
                .sizeRes(R.dimen.dimen0_5)
                .colorResId(R.color.theme_small_bg_color)
                .marginRes(R.dimen.dimen12)
                .showFirstDivider()
                .showLastDivider()
                .build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        // handleVodProgramList casts the base adapter back to this type, so the two must stay
        // matched.
        return new VodProgramAdapter();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        if (channel != null) {
            // Channels with content type 1 get refreshLayout.setEnableRefresh(false).
            if (channel.getContentType() == 1) {
                refreshLayout.setEnableRefresh(false);
            }
        }
        // The current-program title and the guide button both open the selected channel's detail
        // through the same fast-click guard.
        viewBinding.tvCurrentProgramName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSelectedChannel();
            }
        });
        viewBinding.tvProgramGuides.setOnClickListener(v -> openSelectedChannel());
        viewBinding.tvFeaturedProgramsMore.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("RTFType", rtfType);
            bundle.putString("title", getString(R.string.rft_choice_channel));
            // Edition J leaves the channel filter out here, as requestVodNoCategory does.
            if (!EditionChecks.isEditionJ()) {
                bundle.putString("channelId", channelId);
            }
            AppNavigator.navigateTo("/rft/RftVodMoreActivity", bundle);
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Reads the type argument without a null check, so the fragment must be created with
        // arguments. The loading view stays up until a result handler hides it.
        rtfType = getArguments().getInt("type");
        emptyLoad.showLoading();
        ARouter.getInstance().inject(this);
    }

    @Override
    public void handleError(boolean error, String methodName, int statusCode, String errMsg) {
        // Any failed request ends the refresh spinner. The empty view appears only when all three
        // lists are empty.
        refreshLayout.finishRefresh();
        showEmptyIfNoData(errMsg);
        // The failing call is matched against the live-list logic class name, ignoring case, and
        // only then is the player released.
        if (RequestRTFLiveListLogic.class.getName().equalsIgnoreCase(methodName)) {
            if (tvPlayer != null) {
                tvPlayer.release();
            }
        }

    }

    @Override
    public void handleLiveListResult(LiveListResult result) {
        refreshLayout.finishRefresh();
        emptyLoad.hide();

        List<RTFLiveBean> beans = result.getList();
        List<String> idList = new ArrayList<>();
        // Runs before the null/empty check, so the carousel is always given the list as received.
        setupCarousel(beans);
        if (beans != null && !beans.isEmpty()) {
            // Channel ids are joined with commas and the trailing comma is cut off. Example: ids
            // a, b, c build "a,b,c," and become "a,b,c".
            StringBuilder channelIds = new StringBuilder();
            for (RTFLiveBean bean : beans) {
                idList.add(bean.getId());
                channelIds.append(bean.getId()).append(",");
            }
            String channelIdArr = "";
            if (channelIds.length() > 0) {
                channelIdArr = channelIds.substring(0, channelIds.length() - 1);
            }
            if (!TextUtils.isEmpty(channelIdArr)) {
                NewsLiveProgramParams params = new NewsLiveProgramParams();
                params.setChannelIds(channelIdArr);
                if (presenter != null) {
                    presenter.requestLiveProgram(params);
                }
            }
            viewBinding.rlChannelContainer.setVisibility(View.VISIBLE);
            // The strip is wired once: click handling, snapping and a horizontal
            // CenterLayoutManger. Later results only swap its data.
            if (channelAdapter == null) {
                channelAdapter = new ChannelAdapter();
                channelAdapter.setOnItemClickListener((adapter, view, position) ->
                        onChannelItemClick(adapter, view, position)
                );
                snapHelper = new LinearSnapHelper();
                snapHelper.attachToRecyclerView(viewBinding.channelRecyclerview);

                viewBinding.channelRecyclerview.setLayoutManager(new CenterLayoutManger(context, RecyclerView.HORIZONTAL, false));
                viewBinding.channelRecyclerview.setAdapter(channelAdapter);
            }
            channelAdapter.setList(beans);

            // Restores the last channel the user chose if it is still in the list, and moves the
            // carousel to it. Example: saved "b" in [a, b, c] gives carousel index 1. Otherwise
            // the first channel is selected.
            String leftChannelId = new LocalDataManager(context).getLastRtfChannelId();
            if (!TextUtils.isEmpty(leftChannelId) && idList.contains(leftChannelId)) {
                channelAdapter.setSelectedId(leftChannelId);
                ViewPager2 viewPager2 = viewBinding.carousel.findViewById(R.id.viewPager2_carousel);

                if (viewPager2 != null) {
                    int curIndex = idList.indexOf(leftChannelId);
                    viewPager2.setCurrentItem(curIndex);
                }
            } else {
                channelAdapter.setSelectedId(beans.get(0).getId());
            }
            // The guide is requested for whichever channel ended up selected.
            requestEpg(channelAdapter.getSelectedId());
        } else {
            // No channels: the strip is emptied and hidden, and the empty view shows if the other
            // lists are empty too.
            if (channelAdapter != null) {
                channelAdapter.setList(null);
            }
            viewBinding.rlChannelContainer.setVisibility(View.GONE);
            showEmptyIfNoData(getString(R.string.error_nodata));
        }

    }

    public final void requestLiveList() {
        // The only place in this class that creates the presenter, so it must run before the other
        // request methods.
        if (presenter == null) {
            presenter = new RtfListPresenter(getContext(), this);
        }
        LiveListParams params = new LiveListParams();
        params.setType(rtfType);
        presenter.requestLiveList(params);
    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse response) {
        // New responses are merged into the cache, then the selected channel is looked up.
        // channelAdapter is set by then, because this request is only sent after it is created.
        List<NewsLiveProgramResponse> responses = response.getList();
        if (responses != null && !responses.isEmpty()) {
            for (NewsLiveProgramResponse r : responses) {
                programResponses.put(r.getChannelId(), r);
            }
        }
        NewsLiveProgramResponse programResponse = programResponses.get(channelAdapter.getSelectedId());
        if (programResponse != null) {
            channelId = programResponse.getChannelId();
            // With a response for the selected channel, its channel id drives the featured-program
            // request.
            requestVodNoCategory();
        }
        if (programResponse != null && !TextUtils.isEmpty(programResponse.getLiveProgramName())) {
            viewBinding.tvCurrentProgramName.setText(programResponse.getLiveProgramName());
        }
    }


    public final void requestVodPrograms() {
        VodProgramListParams params = new VodProgramListParams();
        // pageNum and pageSize come from the base fragment, which decides whether this is a first
        // page or a next page.
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setProgramId("");
        params.setType(rtfType);
        presenter.requestVodProgramList(params);
    }

    public final void requestVodNoCategory() {
        ChoiceListParams params = new ChoiceListParams();
        // The featured list always asks for the first page only.
        params.setPageNum(1);
        params.setPageSize(pageSize);
        params.setType(rtfType);
        if (!EditionChecks.isEditionJ()) {
            params.setChannelId(channelId);
        }
        presenter.requestVodNoCategoryList(params);
    }

    @Override
    public void handleVodProgramList(VodProgramListResult result) {
        finishRefreshLayout();
        emptyLoad.hide();
        List<VodProgramBean> beanList = result.getList();
        if (beanList != null && beanList.size() > 0) {
            // isRefresh from the base decides between replacing and appending. An empty page
            // during load-more leaves the list as it was.
            if (isRefresh) {
                ((VodProgramAdapter) adapter).setList(beanList);
            } else {
                ((VodProgramAdapter) adapter).addData(beanList);
            }
        } else {
            if (isRefresh) {
                ((VodProgramAdapter) adapter).setList(new ArrayList<>());
                showEmptyIfNoData(getString(R.string.error_nodata));
            }
        }

    }

    @Override
    public void handleChoiceListResult(ChoiceListResult result) {
        finishRefreshLayout();
        emptyLoad.hide();
        List<ProgramBean> beanList = result.getList();

        if (beanList != null && beanList.size() > 0) {
            viewBinding.rlFeaturedPrograms.setVisibility(View.VISIBLE);
            // Built once; the decoration count check keeps the divider from being added twice.
            if (programAdapter == null) {
                programAdapter = new ProgramAdapter();
                programAdapter.setOnItemClickListener((adapter, view, position) ->
                        onProgramItemClick(adapter, view, position)
                );
                viewBinding.programRecyclerview.setAdapter(programAdapter);
                if (viewBinding.programRecyclerview.getItemDecorationCount() == 0) {
                    viewBinding.programRecyclerview.addItemDecoration(new ItemDivider(context));
                }
            }
            programAdapter.setList(result.getList());
        } else {
            // No featured programs: the section is cleared and hidden.
            if (programAdapter != null) {
                programAdapter.setList(null);
            }
            viewBinding.rlFeaturedPrograms.setVisibility(View.GONE);
            showEmptyIfNoData(getString(R.string.error_nodata));
        }

    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        // Opens the on-demand detail for the clicked program. The route comes from the fragment's
        // rtfType, while the "RTFType" extra uses the item's own type.
        VodProgramBean item = (VodProgramBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("channelId", item.getChannelId());
        bundle.putString("programId", item.getProgramId());
        bundle.putString("PID", item.getId());
        bundle.putString("programCover", item.getCoverImg());
        bundle.putInt("RTFType", item.getType());
        bundle.putString("programName", item.getTitle());
        bundle.putString("share_url", item.getShareUrl());
        bundle.putString("roomId", item.getRoomId());
        bundle.putInt("chatRoomType", item.getChatRoomType());
        bundle.putInt("chatType", item.getChatType());
        bundle.putString("roomId", item.getRoomId());
        bundle.putParcelable("RTFFrom", item);
        AppNavigator.navigateTo(EditionChecks.getVodDetailPath(rtfType), bundle);
    }

    public final void reportChannelExit() {
        if (channel != null) {
            // The channel's name is reported with false on leave; reportChannelEnter reports it
            // with true on enter.
            StatisticsManager.getInstance().trackChannel(false, channel.getName());
        }
    }

    public final void reportChannelEnter() {
        if (channel != null) {
            StatisticsManager.getInstance().trackChannel(true, channel.getName());
        }
    }

    /**
     * Builds a fresh player inside the carousel page at index. It returns quietly if the page view
     * is not laid out yet, and releases the previous player before replacing it.
     */
    private void attachTvPlayer(RecyclerView view, int index, EPGBean prog) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
        if (context == null || layoutManager == null) {
            return;
        }
        View itemView = layoutManager.findViewByPosition(index);
        if (itemView == null) {
            return;
        }
        ViewGroup playerContainer = itemView.findViewById(R.id.video_player_container);
        if (tvPlayer != null) {
            tvPlayer.release();
        }
        tvPlayer = new XYTVPlayer(context);
        tvPlayer.setNotify(rtfType == 2);
        // On completion: leave fullscreen if needed and stop the shared audio player.
        tvPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                pendingPlayUrl = null;
                if (tvPlayer.isIfCurrentIsFullscreen()) {
                    tvPlayer.onBackFullscreen();
                }
                AudioPlayerManager.stop();
            }
        });
        tvPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvPlayer.startWindowFullscreen(context, false, true);
            }
        });
        tvPlayer.setAutoFullWithSize(true);
        tvPlayer.setShowPauseCover(true);
        tvPlayer.setReleaseWhenLossAudio(true);
        tvPlayer.setShowFullAnimation(false);
        tvPlayer.setIsTouchWiget(false);
        tvPlayer.setThumbPlay(true);
        tvPlayer.getBackButton().setVisibility(View.INVISIBLE);
        playerContainer.addView(tvPlayer);

        // Takes the bean by the carousel index from the channel strip. This holds because both are
        // filled from the same beans list in the same order.
        curLiveBean = channelAdapter.getItem(index);
        tvPlayer.setShowSmall(isSmallScreenEnabled() && rtfType == 1);
        tvPlayer.getmIvShowSmall().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The small-window button needs overlay permission. It stops shared audio,
                // publishes this channel app-wide (onPause compares against it) and passes the
                // current playback position to the floating player.
                if (PermissionUtils.checkOverlayPermission(tvPlayer.getContext())) {
                    AudioPlayerManager.stop();
                    CoreApplication.instance().setRtfLiveBean(curLiveBean);
                    FloatPlayerView floatPlayerView = new FloatPlayerView(AppContext.get());
                    floatPlayerView.setVideoInfo(curLiveBean.getUrl(), channelId, 1001,
                            curLiveBean.getTitle(), tvPlayer.getGSYVideoManager().getCurrentPosition(), true);
                    // A 224 x 126 dp window flush with the right edge. Its top sits 226 dp above
                    // the screen bottom, which leaves a 100 dp gap below it.
                    FloatWindow.with(AppContext.get()).setView(floatPlayerView)
                            .setWidth(DensityUtil2.dp2px(224.0F))
                            .setHeight(DensityUtil2.dp2px(126.0F))
                            .setX(DensityUtil2.getScreenWidth(AppContext.get()) - DensityUtil2.dp2px(224.0F))
                            .setY(DensityUtil2.getScreenHeight(AppContext.get()) - DensityUtil2.dp2px(226.0F))
                            .setMoveType(2)
                            .setDesktopShow(false)
                            .build();
                    FloatWindow.get().show();
                }
            }
        });

        // Without a guide entry the plain live stream is set up. With one, PlaybackHelper plays
        // that program, starting only if this fragment is resumed and user-visible.
        if (prog == null) {
            configurePlayer(tvPlayer, curLiveBean.getIsBroadcastImg(), curLiveBean.getCoverImg(), curLiveBean.getUrl());
        } else {
            PlaybackHelper.INSTANCE.playProgram(rtfType, true, tvPlayer, curLiveBean, prog, false,
                    isResumed() && getUserVisibleHint());
        }
    }

    public String getVideoPlayerTag() {
        // Class simple name plus identity hash, so each fragment instance has its own tag for the
        // shared player.
        return getClass().getSimpleName() + hashCode();
    }

    public final void configurePlayer(XYTVPlayer tvPlayer, int isBroadcastImg, String coverImg, String url) {
        // Type 2 plays as audio when isBroadcastImg is 0 and loads the cover with loadImage. Other
        // types always show video with the style-five cover.
        if (rtfType == 2) {
            tvPlayer.setAudio(isBroadcastImg == 0);
            tvPlayer.loadImage(coverImg, R.drawable.vc_default_image_16_9);
        } else {
            tvPlayer.setAudio(false);
            tvPlayer.loadCoverStyleFive(coverImg, R.drawable.vc_default_image_16_9);
        }
        tvPlayer.setLive(true);
        tvPlayer.setShowSmall(isSmallScreenEnabled() && rtfType == 1);
        tvPlayer.hideBottomWidgets();
        tvPlayer.setPlayButtonPosition(1);
        // The stream is set up lazily with the given URL.
        tvPlayer.setUpLazy(url, false, null, null, "");
        tvPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        tvPlayer.placeholderHook();
        // Sets the same completion and fullscreen handlers as attachTvPlayer, so a player set up
        // through this method behaves the same.
        tvPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                pendingPlayUrl = null;
                if (tvPlayer.isIfCurrentIsFullscreen()) {
                    tvPlayer.onBackFullscreen();
                }
                AudioPlayerManager.stop();
            }
        });

        tvPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvPlayer.startWindowFullscreen(context, false, true);
            }
        });
        tvPlayer.setAutoFullWithSize(true);
        tvPlayer.setShowPauseCover(true);
        tvPlayer.setReleaseWhenLossAudio(true);
        tvPlayer.setShowFullAnimation(false);
        tvPlayer.setIsTouchWiget(false);
        tvPlayer.setThumbPlay(true);
        // Starts automatically only when the fragment is resumed and user-visible; otherwise the
        // player waits for a tap.
        if (isResumed() && getUserVisibleHint()) {
            tvPlayer.getStartButton().performClick();
        }

    }

    public final void postPlayDelayed(RecyclerView runOnceView, int index, EPGBean prog) {
        // Waits 200 ms so the selected carousel page can be laid out. If its view is still
        // missing, attachTvPlayer returns without creating a player.
        runOnceView.postDelayed(() -> {
            attachTvPlayer(runOnceView, index, prog);
        }, 200);
    }

    private void onChannelItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A strip tap only moves the carousel; the page listener then updates selection, player
        // and guide.
        ViewPager2 viewPager2 = viewBinding.carousel.findViewById(R.id.viewPager2_carousel);
        if (viewPager2 != null) {
            viewPager2.setCurrentItem(position);
        }
    }

    private void onProgramItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProgramBean programBean = (ProgramBean) programAdapter.getItem(position);
        // A program that is live opens the live detail; any other opens the on-demand detail for
        // the fragment's type.
        if (1 == programBean.getIsLiving()) {
            Bundle bundle = new Bundle();
            bundle.putString("channelId", programBean.getChannelId());
            bundle.putString("roomId", programBean.getRoomId());
            bundle.putInt("chatRoomType", programBean.getChatRoomType());
            bundle.putInt("chatType", programBean.getChatType());
            bundle.putInt("RTFType", rtfType);
            AppNavigator.navigateTo("/rft/RftLiveDetailActivity", bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("channelId", programBean.getChannelId());
            bundle.putString("programId", programBean.getId());
            bundle.putString("programCover", programBean.getCover());
            bundle.putInt("RTFType", rtfType);
            bundle.putString("programName", programBean.getProgramName());
            bundle.putString("share_url", programBean.getShareUrl());
            bundle.putString("roomId", programBean.getRoomId());
            bundle.putInt("chatRoomType", programBean.getChatRoomType());
            bundle.putInt("chatType", programBean.getChatType());
            AppNavigator.navigateTo(EditionChecks.getVodDetailPath(rtfType), bundle);
        }
        // A count event is posted with code 27 for type 2 and 26 for other types.
        if (2 == rtfType) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new AddCountEvent(programBean.getId(), 27, 0));
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().post(new AddCountEvent(programBean.getId(), 26, 0));
        }
    }

    public final void openSelectedChannel() {
        // Quick repeated taps are dropped. Nothing happens if no channel is selected or the
        // selected id is no longer in the strip.
        if (ClickGuard.isFastClick()) {
            return;
        }
        String channelId = channelAdapter.getSelectedId();
        if (TextUtils.isEmpty(channelId)) {
            return;
        }
        List<RTFLiveBean> beans = channelAdapter.getData();
        for (RTFLiveBean bean : beans) {
            if (TextUtils.equals(bean.getId(), channelId)) {
                RFTFragment.skipChannelDetail((RTFLiveBean) bean, rtfType);
                break;
            }
        }
    }

    public final void setupCarousel(List<RTFLiveBean> beans) {
        // Each page shows the channel cover and a share button that opens the share dialog for
        // that channel.
        viewBinding.carousel.setVisibility(View.VISIBLE);
        viewBinding.carousel.setMarginToParent(16f);
        viewBinding.carousel.setPages(new BannerHolder<RTFLiveBean>() {

            @Override
            public int getLayoutId() {
                return R.layout.layout_item_rtf_cover;
            }

            @Override
            public void onBind(View view, RTFLiveBean data) {
                ImageView image = view.findViewById(R.id.iv_img);
                ImageView shareBtn = view.findViewById(R.id.iv_share);
                ImageLoaderFacade.newBuilder(context)
                        .placeholder(R.drawable.vc_default_image_16_9)
                        .load(data.getCoverImg())
                        .into(image);
                shareBtn.setOnClickListener(v -> share(data, v));
            }

            private void share(RTFLiveBean data, View v) {
                ShareInfo shareInfo = ShareInfo.getShareInfo(data);
                ShareUtils.getInstance().showShareDialogWithFlags(getActivity(), shareInfo, false, true);
            }
        }, beans);
        // The ViewPager2's first child is its internal RecyclerView. It is kept so page item views
        // can be found by position.
        ViewPager2 viewPager2 = viewBinding.carousel.findViewById(R.id.viewPager2_carousel);
        if (viewPager2 != null) {
            View view = viewPager2.getChildAt(0);
            if (view instanceof RecyclerView) {
                carouselRecyclerView = (RecyclerView) view;
            }
        }
        viewBinding.carousel.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // A new page resets paging and selection state. The strip scrolls to the same
                // position after 500 ms, and the choice is saved for the next launch.
                currentPageIndex = 1;
                pendingPlayUrl = null;
                viewBinding.channelRecyclerview.postDelayed(() -> {
                    scrollChannelTo(position);
                }, 500);

                channelAdapter.setSelectedId(beans.get(position).getId());
                new LocalDataManager(context).saveLastRtfChannelId(channelAdapter.getSelectedId());
                // Cached program info, when present, gives the channel id for the featured list
                // (skipped for edition J) and the title. Otherwise the channel name is shown.
                NewsLiveProgramResponse programResponse = programResponses.get(channelAdapter.getSelectedId());
                if (programResponse != null) {
                    channelId = programResponse.getChannelId();
                    if (!EditionChecks.isEditionJ()) {
                        requestVodNoCategory();
                    }
                }
                if (programResponse != null && !TextUtils.isEmpty(programResponse.getLiveProgramName())) {
                    viewBinding.tvCurrentProgramName.setText(programResponse.getLiveProgramName());
                } else {
                    viewBinding.tvCurrentProgramName.setText(beans.get(position).getChannelName());
                }

                if (carouselRecyclerView != null) {
                    int childCount = carouselRecyclerView.getChildCount();

                    // The old player is released, and every attached page's container is cleared
                    // so no page keeps a stale player view.
                    if (tvPlayer != null) {
                        tvPlayer.release();
                        tvPlayer = null;
                    }

                    for (int i = 0; i < childCount; i++) {
                        View child = carouselRecyclerView.getChildAt(i);
                        if (child != null) {
                            ViewGroup container = child.findViewById(R.id.video_player_container);
                            container.removeAllViews();
                        }
                    }

                    // The shared media player is released and its listener gets a completion
                    // callback, so anything tied to it can reset.
                    AudioPlayerManager.getPlayer().releaseMediaPlayer();
                    if (AudioPlayerManager.getPlayer().listener() != null) {
                        AudioPlayerManager.getPlayer().listener().onCompletion();
                    }
                    // A new player is scheduled only when the channel has a URL; the guide is
                    // requested either way.
                    if (!TextUtils.isEmpty(beans.get(position).getUrl())) {
                        postPlayDelayed(carouselRecyclerView, position, null);
                    }
                    requestEpg(channelAdapter.getSelectedId());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    private void scrollChannelTo(int position) {
        // Smooth scroll; with CenterLayoutManger the strip follows the carousel.
        viewBinding.channelRecyclerview.smoothScrollToPosition(position);
    }

    public final void showEmptyIfNoData(String msg) {
        // The empty view appears only when all three adapters are empty. Example: featured list
        // empty but on-demand list has items, so no empty view.
        if ((adapter == null || adapter.getItemCount() <= 0)
                && (channelAdapter == null || channelAdapter.getItemCount() <= 0)
                && (programAdapter == null || programAdapter.getItemCount() <= 0)) {
            emptyLoad.showEmpty(R.drawable.ic_no_data, msg);
        }
    }


    @Override
    public boolean isEventBus() {
        return true;
    }

    public final boolean isSmallScreenEnabled() {
        // Small-screen features are enabled only for editions H and G.
        return EditionChecks.isEditionHOrG();
    }

    public void updateProgramTitle(EPGBean prog) {
        if (channelAdapter == null) {
            return;
        }
        ViewPager2 viewPager2 = viewBinding.carousel.findViewById(R.id.viewPager2_carousel);
        if (viewPager2 == null) {
            return;
        }
        // Uses the carousel's current page to pick the channel, through the same index alignment
        // as attachTvPlayer.
        int currentIndex = viewPager2.getCurrentItem();
        RTFLiveBean currentChannel = channelAdapter.getItem(currentIndex);
        // An existing player that is not playing makes this return early, so the title is left
        // unchanged. Without any player, one is started for this program after the usual 200 ms
        // delay.
        if (tvPlayer != null) {
            if (!tvPlayer.isInPlayingState()) {
                return;
            }
            PlaybackHelper.INSTANCE.updateProgram(rtfType, true, tvPlayer, currentChannel, prog, false);
        } else {
            postPlayDelayed(carouselRecyclerView, currentIndex, prog);
        }
        if (prog.isShield() || currentChannel.isOpenRecord()) {
            viewBinding.tvCurrentProgramName.setText(prog.getTitle());
        } else {
            viewBinding.tvCurrentProgramName.setText(prog.getTitle());
        }
    }

    public final void requestEpg(String channelId) {
        EPGParams params = new EPGParams();
        params.setChannelId(channelId);
        // Requests the guide for today's date on the device clock, formatted as yyyy-MM-dd.
        params.setDateTime(DateUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"));
        presenter.requestEPG(params);
    }

    @Override
    public void handleEPGResult(EPGResult result) {
        // Cleared before the status check, so a non-200 result leaves an empty guide and schedules
        // nothing.
        epgList.clear();
        refreshLayout.finishRefresh();
        if (result.status == 200) {
            epgList.addAll(result.getList());

            RTFLiveBean channel = null;
            ViewPager2 viewPager2 = viewBinding.carousel.findViewById(R.id.viewPager2_carousel);
            if (viewPager2 != null) {
                int position = viewPager2.getCurrentItem();
                channel = channelAdapter.getItem(position);
            }
            if (epgList == null || epgList.isEmpty()) {
                // recorded channels without a guide get one placeholder entry per hour of the day
                if (channel != null && channel.isOpenRecord()) {
                    // Example: starting from the result's date, hour 13 gives 13:00:00 to
                    // 13:59:59, with the start millis as its id and the highlight string as its
                    // title.
                    epgList = new ArrayList<>();
                    Calendar calendar = Calendar.getInstance();
                    Date date = DateFormatUtils.parseDate(result.getDateTime(), "yyyy-MM-dd");
                    calendar.setTime(date);
                    for (int hour = 0; hour < 24; hour++) {
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        long start = calendar.getTimeInMillis();

                        EPGBean epg = new EPGBean();
                        epg.setId(String.valueOf(start));
                        epg.setTitle(context.getString(R.string.highlight));
                        epg.setChannelId(channel.getId());
                        epg.setStartTime(start);
                        epg.setIsBroadcastImg(channel.getIsBroadcastImg());

                        calendar.set(Calendar.MINUTE, 59);
                        calendar.set(Calendar.SECOND, 59);
                        long end = calendar.getTimeInMillis();
                        epg.setEndTime(end);
                        epgList.add(epg);
                    }
                }
            }
            // Works on whatever guide was built above, real or hourly; an empty guide schedules
            // nothing.
            scheduleNextEpg();
        }
    }

    public final void rescheduleTimer() {
        // Entry point for the timer tasks, which call it after they move onto the UI thread.
        scheduleNextEpg();
    }

    // Shows the program on air now and schedules a refresh for when the next one starts.
    public final void scheduleNextEpg() {
        // Finds the first entry that covers now or starts after it. Example: guide 9-10, 10-11,
        // 11-12 with now 10:30 picks the current entry at index 1, the next at index 2, and a
        // delay of 30 minutes.
        long now = System.currentTimeMillis();
        int matchingIndex = -1;
        int nextMatchingIndex = -1;

        for (int i = 0; i < epgList.size(); i++) {
            EPGBean epg = epgList.get(i);
            if (epg.getStartTime() > now) {
                // Now falls before this entry, so there is nothing to show yet, only a start to
                // wait for.
                nextMatchingIndex = i;
                break;
            } else if (epg.getEndTime() >= now) {
                matchingIndex = i;
                nextMatchingIndex = i + 1;
                break;
            }
        }

        // With no entry covering now, the title is left alone.
        if (matchingIndex > -1) {
            EPGBean matchingEpg = epgList.get(matchingIndex);
            updateProgramTitle(matchingEpg);
        }
        // When the current entry is the last one, the next index equals the size and no timer is
        // set. When now is past every entry, the next index stays -1 and the method returns.
        if (nextMatchingIndex < epgList.size()) {
            if (nextMatchingIndex < 0 || epgList.get(nextMatchingIndex) == null) {
                return;
            }
            long delay = epgList.get(nextMatchingIndex).getStartTime() - now;
            // The next entry has already started, which happens when entries overlap. The first
            // later entry with a future start is scheduled instead, or nothing if none exists.
            if (delay <= 0) {
                for (int j = nextMatchingIndex + 1; j < epgList.size(); j++) {
                    if (epgList.get(j).getStartTime() - now > 0) {
                        if (scheduleTimer != null) {
                            scheduleTimer.cancel();
                            playCheckTask.cancel();
                        }
                        scheduleTimer = new Timer();
                        playCheckTask = new TimerTask() {
                            @Override
                            public void run() {
                                activity.runOnUiThread(() -> rescheduleTimer());
                            }
                        };
                        scheduleTimer.schedule(playCheckTask, epgList.get(j).getStartTime() - now);
                        break;
                    }
                }
                return;
            }
            // Previous timer and task are cancelled first, so at most one refresh is pending.
            if (scheduleTimer != null) {
                scheduleTimer.cancel();
                playCheckTask.cancel();
            }
            scheduleTimer = new Timer();
            playCheckTask = new TimerTask() {
                @Override
                public void run() {
                    activity.runOnUiThread(() -> onTick());
                }

                private void onTick() {
                    rescheduleTimer();
                }
            };
            // One-shot. When it fires, the title is updated and the next change is scheduled,
            // which chains through the day.
            scheduleTimer.schedule(playCheckTask, delay);
        }
    }

}
