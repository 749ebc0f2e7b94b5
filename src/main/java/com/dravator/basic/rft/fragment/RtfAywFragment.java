/*
 * Shows a swipeable carousel of live channels with a synced horizontal channel strip, a video
 * player inside the selected carousel page, and a two-column grid of featured programs below.
 * onLazyLoadResume and onRefresh ask the presenter for the live list and the featured list, and
 * the presenter calls back into the handle* methods. The live-list result builds the carousel,
 * restores the last saved channel and requests that channel's EPG schedule. The EPG result fills
 * epgList, and scheduleEpgTimer chains one-shot timers at program boundaries so the current
 * program's playback and label follow the clock. Selecting a carousel page tears down the old
 * player and binds a new one after a short delay, while onPause and onResume use wasPlaying to
 * carry playback across lifecycle changes.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.rtf.adapter.ChannelAdapter;
import app.rtf.adapter.ChoiceChannelAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.base.BaseRecyclerFragment;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.DateFormatUtils;
import com.dravator.basic.core.utils.PermissionUtils;
import com.dravator.basic.core.utils.ShareUtils;
import com.dravator.basic.core.widget.media.FloatPlayerView;
import com.dravator.basic.core.widget.media.XYTVPlayer;
import com.dravator.basic.dao.logic.rtf.RequestRTFLiveListLogic;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.rft.ChoiceListParams;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.rtf.VodIsClassificationResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBaseResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.rtf.RtfListPresenter;
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.databinding.FragmentRftAywBinding;
import com.dravator.basic.rft.widget.CenterLayoutManger;
import com.dravator.carousel.OnPageChangeListener;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import carousel.BannerHolder;

import playback.PlaybackHelper;

import advert.DateUtils2;
import advert.EditionChecks;

import click.guard.AppContext;
import click.guard.ClickGuard;
import click.guard.DensityUtil2;

import app.imageloader.ImageLoaderFacade;
import app.local.LocalDataManager;
import app.rtf.binder.RtfResultBinder;

import statistics.StatisticsManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

import org.jetbrains.annotations.NotNull;

import audioplayer.AudioPlayerManager;

/**
 * The presenter reports back through the RtfListWrapper.View callbacks below. The inherited
 * adapter, recyclerView, refreshLayout, emptyLoad, pageNum and isRefresh drive the
 * featured-program grid.
 */
@Route(path = "/rft/rftAYWFragment")
public class RtfAywFragment extends BaseRecyclerFragment<FragmentRftAywBinding> implements RtfListWrapper.View {
    /**
     * Created on demand in requestLiveList or handed in through setPresenter. onDestroy destroys
     * it and sets it back to null.
     */
    private RtfListWrapper.Presenter presenter;

    /**
     * Today's schedule for the selected channel. scheduleEpgTimer scans it in list order, treating
     * earlier entries as earlier start times.
     */
    private List<EPGBean> epgList = new ArrayList<>();

    /**
     * Replaced with a new Timer each time scheduleEpgTimer arms a delay. A cancelled Timer cannot
     * schedule again, so the old one is never reused.
     */
    private Timer epgTimer;
    /**
     * This initial task keeps the visibility and pause check. The tasks that scheduleEpgTimer
     * creates later call onEpgTick directly, without that check.
     */
    private TimerTask epgTimerTask = new TimerTask() {
        @Override
        public void run() {
            // run executes on the Timer's own thread, so the work is posted to the UI thread
            // before it touches views or the player.
            activity.runOnUiThread(() -> {
                // The tick is skipped only when the page is visible and the player reports
                // CURRENT_STATE_PAUSE; pages that are not visible always tick.
                if (isResumed() && isVisible() && getUserVisibleHint()) {
                    // 页面可见且播放器处于暂停状态时不刷新节目
                    if (player != null && player.getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE) {
                        return;
                    }
                }
                // Re-runs the schedule scan, which may switch the playing program and arm the next
                // boundary.
                onEpgTick();
            });
        }
    };
    /**
     * rtfType is read from the "type" argument in initData, and the ARouter injection that follows
     * may replace it. A value of 2 selects the audio/notify path for the player. A value of 1,
     * together with EditionChecks.isEditionHOrG(), enables the small-window button.
     */
    @Autowired
    int rtfType;
    /**
     * Used only for the page names passed to StatisticsManager in markChannelActive and
     * markChannelInactive.
     */
    @Autowired(name = "channel")
    ChannelBean channel;

    /**
     * The single player hosted in the selected carousel page. bindPlayerAt creates a new one per
     * page, and onPageSelected releases it and sets it to null.
     */
    private XYTVPlayer player;
    private ChannelAdapter channelAdapter;
    private LinearSnapHelper snapHelper;
    /**
     * Records that playback should resume when the page returns. It is set in onPause and consumed
     * in onResume.
     */
    private boolean wasPlaying;
    /**
     * The RecyclerView inside the carousel's ViewPager2. bindPlayerAt and updateProgram use it to
     * look up page views by adapter position.
     */
    private RecyclerView carouselRecycler;
    /**
     * The channel bound to the current player. The small-window button reads it, and onPause
     * compares it with the bean stored on CoreApplication.
     */
    private RTFLiveBean currentBean;

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new SpaceItemDecoration((int) DeviceUtils.dp2px(context, 6));
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(context, 2);
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new ChoiceChannelAdapter(context);
    }
    /**
     * Builds a tag unique to this fragment instance, for example "RtfAywFragment" plus a hash of
     * 12345 gives "RtfAywFragment12345". onRefresh and onDestroy compare it with
     * AudioPlayerManager's play tag so they only stop playback this instance started.
     */
    public String getVideoPlayerTag() {
        String baseName = RtfAywFragment.this.getClass().getSimpleName();
        int hashCode = RtfAywFragment.this.hashCode();
        return baseName + hashCode;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // getArguments() must be non-null here. The ARouter inject call below runs afterwards and
        // can overwrite rtfType and channel.
        rtfType = getArguments().getInt("type");
        // The loading state stays until handleChoiceListResult or handleLiveListResult hides it.
        emptyLoad.showLoading();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Tapping either the current-program label or the program-guide label opens the detail
        // page of the channel selected in the strip.
        viewBinding.tvCurrentProgramName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChannelDetail();
            }
        });
        viewBinding.tvProgramGuides.setOnClickListener(v -> openChannelDetail());
    }

    @Override
    public boolean onBackPressed() {
        // Back is first offered to AudioPlayerManager, which may leave window fullscreen.
        // Returning true consumes the event.
        if (AudioPlayerManager.backFromWindowFull(context))
            return true;
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Only type-2 players were given notify support through setNotify(2 == rtfType) in
        // bindPlayerAt, so only they release the notify helper.
        if (rtfType == 2 && player != null) { //释放
            player.releaseNotifyHelper();
        }
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
        // The presenter is torn down after super.onDestroy(). Setting it to null keeps a late
        // requestLiveList from reusing the destroyed instance.
        if (null != presenter) {
            presenter.destroy();
            presenter = null;
        }
        // Both the Timer and its current task are cancelled, so no later tick posts work to the UI
        // thread.
        if (epgTimer != null) {
            epgTimer.cancel();
            epgTimer = null;
        }
        if (epgTimerTask != null) {
            epgTimerTask.cancel();
            epgTimerTask = null;
        }
        // The shared player is released only when it still carries this instance's tag, so another
        // page's playback keeps running.
        if (AudioPlayerManager.instance().getPlayTag().equals(getVideoPlayerTag())) AudioPlayerManager.releaseAllVideos();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        // Items in the grid come from ChoiceChannelAdapter and are cast to ProgramBean.
        ProgramBean programDetail = (ProgramBean) adapter.getItem(position);
        // An isLiving value of 1 opens the live detail page with room and chat data. Any other
        // value opens the VOD detail route that EditionChecks picks for rtfType, with cover, name
        // and share URL.
        if (1 == programDetail.getIsLiving()) {
            Bundle bundle = new Bundle();
            bundle.putString("channelId", programDetail.getChannelId());
            bundle.putString("roomId", programDetail.getRoomId());
            bundle.putInt("chatRoomType", programDetail.getChatRoomType());
            bundle.putInt("chatType", programDetail.getChatType());
            bundle.putInt("RTFType", rtfType);
            AppNavigator.navigateTo("/rft/RftLiveDetailActivity", bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("channelId", programDetail.getChannelId());
            bundle.putString("programId", programDetail.getId());
            bundle.putString("programCover", programDetail.getCover());
            bundle.putInt("RTFType", rtfType);
            bundle.putString("programName", programDetail.getProgramName());
            bundle.putString("share_url", programDetail.getShareUrl());
            bundle.putString("roomId", programDetail.getRoomId());
            bundle.putInt("chatRoomType", programDetail.getChatRoomType());
            bundle.putInt("chatType", programDetail.getChatType());
            AppNavigator.navigateTo(EditionChecks.getVodDetailPath(rtfType), bundle);
        }
        // Posts a view-count event for the program, using counter code 27 for type 2 and 26 for
        // every other type.
        if (2 == rtfType)
            org.greenrobot.eventbus.EventBus.getDefault().post(new AddCountEvent(programDetail.getId(), 27, 0));
        else
            org.greenrobot.eventbus.EventBus.getDefault().post(new AddCountEvent(programDetail.getId(), 26, 0));
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // requestLiveList runs first because it creates the presenter when it is missing, and
        // requestChoiceList uses the presenter without checking for null.
        requestLiveList();
        requestChoiceList();
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Requests the featured list with the current pageNum. handleChoiceListResult appends the
        // page because isRefresh is false.
        requestChoiceList();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the page as inactive whenever a channel was injected.
        markChannelInactive();
        if (player != null) {
            // wasPlaying is set when this page's player is playing and not in CURRENT_STATE_PAUSE, or when
            // FloatWindow.get() is not null, the bean stored on CoreApplication has currentBean's id, and
            // GSYVideoManager is playing. It is cleared only in onResume.
            boolean fgAndPlaying = player.isInPlayingState() && player.getCurrentState() != GSYVideoView.CURRENT_STATE_PAUSE;
            // Checks the floating window: it must exist, the bean stored on CoreApplication must
            // have the same id as currentBean, and the shared GSYVideoManager must be playing.
            boolean backAndPlaying = com.yhao.floatwindow.FloatWindow.get() != null
                    && (currentBean != null && CoreApplication.instance().getRtfLiveBean() != null
                    && TextUtils.equals(currentBean.getId(), CoreApplication.instance().getRtfLiveBean().getId()))
                    && GSYVideoManager.instance().isPlaying();
            // 1.当前页面正在播放
            // 2.悬浮窗正在播放当前频道
            if (fgAndPlaying || backAndPlaying) {
                wasPlaying = true;
            }
            // The inline player is paused in every case, whether or not wasPlaying was set.
            player.onVideoPause();
        }
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        GSYVideoBaseManager audioPlayerManager = AudioPlayerManager.instance();
        // Before reloading, playback is released when the shared manager is playing this
        // fragment's tagged video, because the reloaded carousel binds a fresh player.
        if (audioPlayerManager.isPlaying() && audioPlayerManager.getPlayTag().equals(getVideoPlayerTag())) {
            AudioPlayerManager.releaseAllVideos();
        }
        requestLiveList();
        requestChoiceList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the page as active whenever a channel was injected.
        markChannelActive();
        if (player != null) {
            if (wasPlaying) {
                // When FloatWindow.get() is not null and rtfType is not 2, resume returns early with wasPlaying
                // still set and playback is not restarted.
                if ((com.yhao.floatwindow.FloatWindow.get() != null && rtfType != 2)) {
                    return;
                }
                // 否则还原时要开启播放
                wasPlaying = false;
                // Restarting through the start button runs the player's normal start path. The tag
                // is set first so onRefresh and onDestroy recognise this playback as owned by the
                // fragment.
                if (player.getCurrentState() != GSYVideoView.CURRENT_STATE_PLAYING) {
                    player.setPlayTag(getVideoPlayerTag());
                    player.getStartButton().performClick();
                }
                // For type 2, the cover is shown again, which matches the audio-style presentation
                // chosen in configurePlayer.
                if (rtfType == 2) {
                    player.getmCoverImage().setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void refreshEvent(RefreshEvent refreshEvent) {
        // The refresh event is acted on only when this page is visible and either has no parent
        // fragment or a parent with a visible hint. Acting means scrolling the grid to the top and
        // starting a refresh after 100 ms.
        if (isVisible() && getUserVisibleHint()) {
            Fragment parentFragment = getParentFragment();
            if (null != parentFragment && parentFragment.getUserVisibleHint()) {
                recyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh(100);
            } else if (null == parentFragment) {
                recyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh(100);
            }
        }
    }

    @Override
    public void setPresenter(RtfListWrapper.Presenter presenter) {
        // Lets the presenter register itself. requestLiveList creates one only when this field is
        // still null.
        this.presenter = presenter;
    }


    /**
     * 首页精选节目列表接口
     */
    private void requestChoiceList() {
        // Requests 20 items per page, filtered by rtfType. The page number is the inherited
        // pageNum.
        ChoiceListParams choiceListParams = new ChoiceListParams();
        choiceListParams.setPageNum(pageNum);
        choiceListParams.setPageSize(20);
        choiceListParams.setType(rtfType);
        presenter.requestVodNoCategoryList(choiceListParams);
    }

    @Override
    public void handleChoiceListResult(ChoiceListResult result) {
        // Finishes the inherited refresh/load-more state before the result is shown.
        finishRefreshLayout();
        emptyLoad.hide();
        final List<ProgramBean> newsList = result.getList();
        if (null != newsList && newsList.size() > 0) {
            viewBinding.rlFeaturedPrograms.setVisibility(View.VISIBLE);
            // A refresh replaces the grid. A load-more result is appended after the existing
            // items.
            if (isRefresh) {
                adapter.setList(newsList);
            } else {
                adapter.addData(newsList);
            }
        } else {
            // An empty page during load-more changes nothing. An empty refresh hides the featured
            // section and may show the empty view.
            if (isRefresh) {
                viewBinding.rlFeaturedPrograms.setVisibility(View.GONE);
                showEmpty(getString(R.string.error_nodata));
            }
        }
    }

    @Override
    public void handleError(boolean isRefresh, String tag, int requestCode, String msg) {
        // Both the refresh and the load-more are finished, because the error may belong to either
        // kind of request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showEmpty(msg);
        // When the failing request's tag equals RequestRTFLiveListLogic's class name, ignoring
        // case, the channel list failed, so the player is released.
        if (RequestRTFLiveListLogic.class.getName().equalsIgnoreCase(tag)) {
            if (player != null) player.release();
        }
    }

    private void showEmpty(String content) {
        // The empty view appears only when both the featured grid and the channel strip have no
        // items. For example, three channels and no featured programs leave the view hidden.
        if ((null == adapter || adapter.getItemCount() <= 0) && (null == channelAdapter || channelAdapter.getItemCount() <= 0)) {
            emptyLoad.showEmpty(R.drawable.ic_no_data, content);
        }
    }

    /*直播列表*/
    private void requestLiveList() {
        if (presenter == null) {
            // The presenter is created here on the first request and reused by every later call.
            presenter = new RtfListPresenter(getContext(), this);
        }
        LiveListParams liveListParams = new LiveListParams();
        liveListParams.setType(rtfType);
        presenter.requestLiveList(liveListParams);
    }

    @Override
    public void handleLiveListResult(LiveListResult result) {
        // Only the refresh is finished here. Load-more state is left to handleChoiceListResult.
        refreshLayout.finishRefresh();
        emptyLoad.hide();
        final List<RTFLiveBean> rtfLiveList = result.getList();
        final List<String> ids = new ArrayList<>();

        // The carousel is set up before the empty check, so a null or empty list still reaches
        // setupCarousel.
        setupCarousel(rtfLiveList);

        if (rtfLiveList != null && !rtfLiveList.isEmpty()) {
            viewBinding.rlChannelContainer.setVisibility(View.VISIBLE);
            // The adapter, snap helper and layout manager are built only once. Later refreshes
            // reuse them, so the snap helper is not attached to the strip a second time.
            if (channelAdapter == null) {
                channelAdapter = new ChannelAdapter();
                channelAdapter.setOnItemClickListener((adapter, view, position) -> onChannelClick(adapter, view, position));
                snapHelper = new LinearSnapHelper();
                snapHelper.attachToRecyclerView(viewBinding.channelRecyclerview);
                viewBinding.channelRecyclerview.setLayoutManager(new CenterLayoutManger(context, LinearLayoutManager.HORIZONTAL, false));
                viewBinding.channelRecyclerview.setAdapter(channelAdapter);
            }
            channelAdapter.setList(rtfLiveList);
            for (RTFLiveBean bean : rtfLiveList) {
                // ids follows the list order, so indexOf maps a channel id to its carousel page.
                // For ids [a, b, c] with b saved, the carousel moves to page 1.
                ids.add(bean.getId());
            }
            LocalDataManager localDataManager = new LocalDataManager(context);
            String lastRtfChannelId = localDataManager.getLastRtfChannelId();
            // The saved channel is restored only when it is still in the new list. Otherwise the
            // first channel is selected.
            if (!TextUtils.isEmpty(lastRtfChannelId) && ids.contains(lastRtfChannelId)) {
                channelAdapter.setSelectedId(lastRtfChannelId);
                final ViewPager2 vp = viewBinding.carousel.findViewById(R.id.viewPager2_carousel);
                if (vp != null) vp.setCurrentItem(ids.indexOf(lastRtfChannelId));
            } else {
                channelAdapter.setSelectedId(rtfLiveList.get(0).getId());
            }

            // The EPG is requested for whichever id ended up selected.
            requestEpg(channelAdapter.getSelectedId());
        } else {
            // With no channels, the strip is cleared and hidden, and the empty view shows if the
            // grid is empty too.
            if (channelAdapter != null) channelAdapter.setList(null);
            viewBinding.rlChannelContainer.setVisibility(View.GONE);
            showEmpty(getString(R.string.error_nodata));
        }
    }

    /**
     * A tap in the strip only moves the carousel. onPageSelected then updates the selection, the
     * saved id, the player and the EPG.
     */
    private void onChannelClick(BaseQuickAdapter adapter, View view, int position) {
        final ViewPager2 vp = viewBinding.carousel.findViewById(R.id.viewPager2_carousel);
        if (vp != null)
            vp.setCurrentItem(position);
    }

    private void setupCarousel(List<RTFLiveBean> beans) {
        // The carousel's margin to its parent is set to 16.
        viewBinding.carousel.setVisibility(View.VISIBLE);
        viewBinding.carousel.setMarginToParent(16);
        viewBinding.carousel.setPages(new BannerHolder<RTFLiveBean>() {
            @Override
            public int getLayoutId() {
                return com.dravator.basic.rft.R.layout.layout_item_rtf_cover;
            }

            @Override
            public void onBind(View itemView, final RTFLiveBean bean) {
                ImageView iv_cover = itemView.findViewById(R.id.iv_img);
                ImageView iv_share = itemView.findViewById(R.id.iv_share);

                // Each page loads the channel cover with a 16:9 placeholder.
                ImageLoaderFacade.newBuilder(context).placeholder(com.dravator.basic.rft.R.drawable.vc_default_image_16_9).load(bean.getCoverImg()).into(iv_cover);
                iv_share.setOnClickListener(v -> share(bean, v));
            }

            private void share(RTFLiveBean bean, View v) {
                ShareInfo shareInfo = ShareInfo.getShareInfo(bean);
                // Opens the share dialog for this channel, passing the flags false and true.
                ShareUtils.getInstance().showShareDialogWithFlags(getActivity(), shareInfo, false, true);
            }
        }, beans);

        // A ViewPager2's first child is its internal RecyclerView. Keeping it lets the code find
        // page views by adapter position.
        final ViewPager2 vp = viewBinding.carousel.findViewById(R.id.viewPager2_carousel);
        if (vp != null) {
            final View child = vp.getChildAt(0);
            if (child instanceof RecyclerView) {
                carouselRecycler = (RecyclerView) child;
            }
        }
        viewBinding.carousel.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // The strip scrolls to the matching channel after a 500 ms delay.
                viewBinding.channelRecyclerview.postDelayed(() -> scrollChannel(position), 500);
                // beans and channelAdapter hold the same list from handleLiveListResult, so a page
                // position is also the strip position.
                channelAdapter.setSelectedId(beans.get(position).getId());
                LocalDataManager localDataManager = new LocalDataManager(context);
                // The selected id is saved so handleLiveListResult can restore it on the next
                // load.
                localDataManager.saveLastRtfChannelId(channelAdapter.getSelectedId());
                viewBinding.tvCurrentProgramName.setText(beans.get(position).getChannelName());

                // Player switching runs only once carouselRecycler was found. The label, selection
                // and saved id above are updated either way.
                if (carouselRecycler != null) {
                    int childCount = carouselRecycler.getChildCount();
                    // The old player is released before its container is emptied.
                    if (player != null) {
                        player.release();
                        player = null;
                    }
                    // Every attached page's container is emptied, so only the page chosen next
                    // will host a player.
                    for (int i = 0; i < childCount; i++) {
                        View child = carouselRecycler.getChildAt(i);
                        if (child != null) {
                            ViewGroup playerContainerLayout = child.findViewById(R.id.video_player_container);
                            playerContainerLayout.removeAllViews();
                        }
                    }
                    // The shared media player is released, and any registered listener is told
                    // that playback has completed.
                    AudioPlayerManager.instance().releaseMediaPlayer();
                    if (AudioPlayerManager.instance().listener() != null) {
                        AudioPlayerManager.instance().listener().onCompletion();
                    }
                    final String url = beans.get(position).getUrl();
                    // A player is scheduled only when the channel has a URL. The EPG is still
                    // requested when it has none.
                    if (!TextUtils.isEmpty(url)) {
                        schedulePlay(carouselRecycler, position, null);
                    }
                    requestEpg(channelAdapter.getSelectedId());
                }
            }

            private void scrollChannel(int position) {
                viewBinding.channelRecyclerview.smoothScrollToPosition(position);
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 延迟播放
     *
     * @param appCurrentIndex
     */
    private void schedulePlay(final RecyclerView carouselRecycler, int appCurrentIndex, final EPGBean program) {
        // The 200 ms delay gives ViewPager2 time to lay out the selected page, so
        // findViewByPosition can return its view.
        carouselRecycler.postDelayed(() -> bindPlayerAt(carouselRecycler, appCurrentIndex, program), 200);
    }

    private void bindPlayerAt(RecyclerView carouselRecycler, int index, EPGBean p) {
        // The cast relies on ViewPager2's internal RecyclerView using a LinearLayoutManager.
        LinearLayoutManager llm = (LinearLayoutManager) carouselRecycler.getLayoutManager();
        if (context == null || llm == null) return;

        final View firstView = llm.findViewByPosition(index);
        // If the page is not laid out yet, no player is made. updateProgram calls schedulePlay
        // again on a later tick while player is null.
        if (null == firstView) return;
        ViewGroup playerContainerLayout = firstView.findViewById(R.id.video_player_container);
        if (player != null) player.release();
        player = new XYTVPlayer(context);
        // Notify support is enabled only for type 2, matching the release in onDestroy.
        player.setNotify(2 == rtfType);
        // When playback ends on its own, fullscreen is exited first and then all shared videos are
        // released.
        player.setVideoAllCallBack(new com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                if (player.isIfCurrentIsFullscreen()) {
                    player.onBackFullscreen();
                }
                AudioPlayerManager.releaseAllVideos();
            }
        });
        // The fullscreen button opens window fullscreen with the flags false and true.
        player.getFullscreenButton().setOnClickListener((android.view.View.OnClickListener) v -> player.startWindowFullscreen(context, false, true));
        player.setAutoFullWithSize(true);
        player.setShowPauseCover(true);
        player.setReleaseWhenLossAudio(true);
        player.setShowFullAnimation(false);
        player.setIsTouchWiget(false);
        player.setThumbPlay(true);
        player.getBackButton().setVisibility(View.INVISIBLE);
        playerContainerLayout.addView(player);

        // The bean comes from channelAdapter at the same index as the carousel page.
        currentBean = channelAdapter.getItem(index);
        player.setShowSmall(EditionChecks.isEditionHOrG() && rtfType == 1);
        // The small-window button needs overlay permission. It stops inline playback and stores
        // the bean on CoreApplication, where onPause looks for it. It then shows a floating player
        // that resumes from the current position.
        player.getmIvShowSmall().setOnClickListener(v -> {
            if (PermissionUtils.checkOverlayPermission(player.getContext())) {
                AudioPlayerManager.releaseAllVideos();
                CoreApplication.instance().setRtfLiveBean(currentBean);
                FloatPlayerView floatPlayerView = new FloatPlayerView(AppContext.get());
                floatPlayerView.setVideoInfo(currentBean.getUrl(), currentBean.getId(), 1001, currentBean.getTitle(), player.getGSYVideoManager().getCurrentPosition(), true);
                // The window is 224 x 126 dp with its right edge at the screen edge. Its top is
                // 226 dp above the bottom, so its bottom sits 100 dp above the bottom edge.
                com.yhao.floatwindow.FloatWindow.with(AppContext.get())
                        .setView(floatPlayerView)
                        .setWidth(DensityUtil2.dp2px(224))
                        .setHeight(DensityUtil2.dp2px(126))
                        .setX(DensityUtil2.getScreenWidth(AppContext.get()) - DensityUtil2.dp2px(224))
                        .setY(DensityUtil2.getScreenHeight(AppContext.get()) - DensityUtil2.dp2px(226))
                        .setMoveType(2)
                        .setDesktopShow(false)
                        .build();
                com.yhao.floatwindow.FloatWindow.get().show();
            }
        });
        // Without a program, the channel's live stream is set up. With one, PlaybackHelper plays
        // that program.
        if (null == p) {
            configurePlayer(player, currentBean.getIsBroadcastImg(), currentBean.getCoverImg(), currentBean.getUrl());
        } else {
            PlaybackHelper.INSTANCE.playProgram(rtfType, true, player, currentBean, p, false);
        }
    }


    /**
     * Applies the look and lazy source setup for a live channel, then starts playback only when
     * the page can be seen.
     */
    private void configurePlayer(XYTVPlayer player, int isBroadcastImg, String coverImg, String url) {
        if (rtfType == 2) {
            // For type 2, an isBroadcastImg of 0 puts the player in audio mode and any other value
            // keeps video. Every other type is always video, with the style-five cover.
            player.setAudio(isBroadcastImg == 0);
            player.loadImage(coverImg, com.dravator.basic.rft.R.drawable.vc_default_image_16_9);

        } else {
            player.setAudio(false);
            player.loadCoverStyleFive(coverImg, com.dravator.basic.rft.R.drawable.vc_default_image_16_9);
        }
        player.setLive(true);
        player.setShowSmall(EditionChecks.isEditionHOrG() && rtfType == 1);

        player.hideBottomWidgets();
        player.setPlayButtonPosition(1);
        // setUpLazy stores the URL without preparing playback, so nothing streams until start is
        // triggered.
        player.setUpLazy(url, false, null, null, "");
        player.getTitleTextView().setVisibility(View.VISIBLE);

        player.placeholderHook();

        // This completion callback replaces the one set in bindPlayerAt, and the behaviour is the
        // same.
        player.setVideoAllCallBack(new com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                if (player.isIfCurrentIsFullscreen()) {
                    player.onBackFullscreen();
                }
                AudioPlayerManager.releaseAllVideos();
            }
        });
        player.getFullscreenButton().setOnClickListener((android.view.View.OnClickListener) v -> player.startWindowFullscreen(context, false, true));
        player.setAutoFullWithSize(true);
        player.setShowPauseCover(true);
        player.setReleaseWhenLossAudio(true);
        player.setShowFullAnimation(false);
        player.setIsTouchWiget(false);
        player.setThumbPlay(true);
        // Auto-start happens only when the fragment is resumed and user-visible, so a page that is
        // not on screen stays idle.
        if (isResumed() && getUserVisibleHint()) {
            player.getStartButton().performClick();
        }
    }

    /*EPG*/
    private void requestEpg(String channelId) {
        EPGParams params = new EPGParams();
        params.setChannelId(channelId);
        // The date is today's, taken from the device clock in the yyyy-MM-dd format.
        params.setDateTime(DateUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"));
        presenter.requestEPG(params);
    }

    @Override
    public void handleEPGResult(EPGResult result) {
        // The list is cleared first, so any status other than 200 leaves it empty and arms no
        // timer.
        this.epgList.clear();
        refreshLayout.finishRefresh();
        if (result.status == 200) {
            this.epgList.addAll(result.getList());
            RTFLiveBean bean = null;
            final ViewPager2 vp = viewBinding.carousel.findViewById(R.id.viewPager2_carousel);
            if (vp != null) {
                int currentItem = vp.getCurrentItem();
                // The channel is the one on the current carousel page, looked up through the
                // shared index.
                bean = channelAdapter.getItem(currentItem);
            }
            // If the schedule is empty and the channel has recording turned on, 24 hourly
            // "highlight" slots are built. The slot for hour 13 runs from 13:00:00 to 13:59:59 on
            // the result's date, and its id is its start millis as text.
            if ((null == epgList || epgList.isEmpty()) && null != bean && bean.isOpenRecord()) {  //24小时回放
                this.epgList = new ArrayList<>();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(DateFormatUtils.parseDate(result.getDateTime(), "yyyy-MM-dd"));
                for (int i = 0; i < 24; i++) {
                    calendar.set(Calendar.HOUR_OF_DAY, i);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    long startTime = calendar.getTimeInMillis();
                    final EPGBean epgBean = new EPGBean();
                    epgBean.setId(String.valueOf(startTime));
                    epgBean.setTitle(context.getString(R.string.highlight));
                    epgBean.setChannelId(bean.getId());
                    epgBean.setStartTime(startTime);
                    epgBean.setIsBroadcastImg(bean.getIsBroadcastImg());
                    calendar.set(Calendar.MINUTE, 59);
                    calendar.set(Calendar.SECOND, 59);
                    epgBean.setEndTime(calendar.getTimeInMillis());
                    this.epgList.add(epgBean);
                }

            }
            // Arms the boundary timer for the list just built, whether it came from the server or
            // was generated.
            scheduleEpgTimer();
        }
    }

    /**
     * A playing player switches straight to the program. A player that exists but is not playing
     * leaves both playback and label unchanged. With no player, one is bound to the current page
     * with this program.
     */
    private void updateProgram(EPGBean current) {
        if (null == channelAdapter) return;
        final ViewPager2 vp = viewBinding.carousel.findViewById(R.id.viewPager2_carousel);
        if (vp != null) {
            int currentItem = vp.getCurrentItem();
            final RTFLiveBean channelBean = channelAdapter.getItem(currentItem);

            if (player != null) {
                if (player.isInPlayingState()) {
                    PlaybackHelper.INSTANCE.playProgram(rtfType, true, player, channelBean, current, false);
                } else return;
            } else {
                schedulePlay(carouselRecycler, currentItem, current);
            }
            // Both branches set the label to the program title.
            if (!current.isShield() && !channelBean.isOpenRecord()) {
                viewBinding.tvCurrentProgramName.setText(current.getTitle());
            } else {
                viewBinding.tvCurrentProgramName.setText(current.getTitle());
            }
        }
    }

    private void onEpgTick() {
        // Each tick re-scans the schedule, which arms the next one-shot timer.
        scheduleEpgTimer();
    }

    /*计时器*/
    private void scheduleEpgTimer() {
        // Finds the program that contains now and the next one. With slots 9:00–9:59 and
        // 10:00–10:59, at 9:30 the result is first=0 and second=1, and the timer fires at 10:00.
        // At 8:00 it is first=-1 and second=0, so nothing switches until 9:00. Once all slots have
        // ended, no timer is armed.
        long timeStamp = System.currentTimeMillis();
        int firstIndex = -1;
        int secondIndex = -1;
        for (int i = 0; i < epgList.size(); i++) {
            if (epgList.get(i).getStartTime() > timeStamp) {
                firstIndex = -1;
                secondIndex = i;
                break;
            } else if (epgList.get(i).getEndTime() < timeStamp) {
                continue;
            } else {
                firstIndex = i;
                secondIndex = i + 1;
                break;
            }
        }

        if (firstIndex > -1) updateProgram(epgList.get(firstIndex));

        // secondIndex can equal the list size when the current program is the last one, and then
        // no timer is armed.
        if (secondIndex < epgList.size() && secondIndex >= 0 && null != epgList.get(secondIndex)) {
            final long startTime = epgList.get(secondIndex).getStartTime();
            final long delay = startTime - timeStamp;
            // The next start can already be past when slots overlap. In that case the first later
            // slot that starts after now sets the delay, and if none does, the chain stops.
            if (delay <= 0) {
                for (int i = secondIndex + 1; i < epgList.size(); i++) {
                    final long delay2 = epgList.get(i).getStartTime() - timeStamp;
                    if (delay2 > 0) {
                        if (epgTimer != null) epgTimer.cancel();
                        if (epgTimerTask != null) epgTimerTask.cancel();
                        epgTimer = new Timer();
                        epgTimerTask = new TimerTask() {
                            @Override
                            public void run() {
                                activity.runOnUiThread(() -> onEpgTick());
                            }
                        };
                        epgTimer.schedule(epgTimerTask, epgList.get(i).getStartTime() - timeStamp);
                        break;
                    }
                }
                return;
            }

            // The previous Timer and task are cancelled before new ones are made, because a
            // cancelled TimerTask cannot be scheduled again.
            if (epgTimer != null) {
                epgTimer.cancel();
                epgTimerTask.cancel();
            }
            epgTimer = new Timer();
            epgTimerTask = new TimerTask() {
                @Override
                public void run() {
                    activity.runOnUiThread(() -> onEpgTick());
                }
            };
            // Each timer is one-shot. Its tick calls scheduleEpgTimer, which arms the following
            // boundary, giving one timer per program change.
            epgTimer.schedule(epgTimerTask, delay);
        }
    }


    @Override
    public void handleVodClassificationResult(VodProgramBaseResult result) {
        // VOD results are passed straight to RtfResultBinder along with this fragment.
        RtfResultBinder.bindVodBase(this, result);
    }

    @Override
    public void handleVodProgramList(VodProgramListResult result) {
        RtfResultBinder.bindVodList(this, result);
    }

    @Override
    public void handleVodIsClassification(VodIsClassificationResult result) {
        RtfResultBinder.bindVodClassification(this, result);
    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse result) {
        RtfResultBinder.bindLiveProgram(this, result);
    }

    private void openChannelDetail() {
        // Rapid repeat taps are ignored, and nothing happens when no channel is selected.
        if (ClickGuard.isFastClick()) return;
        final String selectedId = channelAdapter.getSelectedId();
        if (TextUtils.isEmpty(selectedId)) return;
        for (RTFLiveBean bean : channelAdapter.getData()) {
            if (TextUtils.equals(bean.getId(), selectedId)) {
                // Opens the detail page for the first strip entry whose id matches the selected
                // id.
                RFTFragment.skipChannelDetail(bean, rtfType);
                break;
            }
        }
    }

    private void markChannelActive() {
        if (this.channel != null) {
            // Reports the page as visible under the injected channel's name.
            StatisticsManager.getInstance().trackPage(true, channel.getName());
        }
    }

    private void markChannelInactive() {
        if (this.channel != null) {
            // Reports the page as hidden under the injected channel's name.
            StatisticsManager.getInstance().trackPage(false, channel.getName());
        }
    }
}
