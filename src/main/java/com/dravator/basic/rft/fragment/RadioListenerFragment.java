/*
 * Loads a list of live radio channels through a presenter, shows them in a horizontal list, plays
 * the chosen channel in an embedded player and hands that channel to a tabbed pager of pages. A
 * list load starts from onLazyLoadResume or pull-to-refresh via requestLiveList. The presenter
 * answers with handleLiveListResult or handleError. A result picks the channel whose id matches
 * the routed channel, falling back to the first entry, and passes it to playChannel. playChannel
 * updates the list selection, the pager pages, the player and the play report. ChangeProgramEvent
 * switches the playing program on the selected channel. onPause and onResume pause and resume
 * playback around the app going to the background, and record page statistics.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.rtf.adapter.LivePagerAdapter;
import app.rtf.adapter.RadioChannelAdapter;

import advert.EditionChecks;
import click.guard.ClickGuard;
import playback.PlaybackHelper;
import statistics.StatisticsManager;
import state.AppStateUtils;
import audioplayer.AudioPlayerManager;
import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.base.BaseRecyclerFragment;
import com.dravator.basic.core.utils.ShareUtils;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.utils.PageInfoUtils;
import com.dravator.basic.core.widget.media.XYRadioPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.rtf.RequestRTFLiveListLogic;
import com.dravator.basic.dao.model.events.ChangeProgramEvent;
import com.dravator.basic.dao.model.events.RftStartTimeEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.presenter.rtf.RtfListPresenter;
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.databinding.FragmentRftListenerRadioBinding;
import com.dravator.module_uar.bean.param.PageInfoBean;
import com.dravator.xinhuasdk.base.AppStatusManager;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 听广播
 */
@Route(path = "/rft/rftListenerRadioFragment")
public class RadioListenerFragment extends BaseRecyclerFragment<FragmentRftListenerRadioBinding> implements RtfListWrapper.View {
    /**
     * Set through setPresenter or created lazily in requestLiveList; onDestroy destroys it and
     * sets it to null.
     */
    public RtfListWrapper.Presenter presenter;
    /**
     * Filled from the "channel" argument by initBundle and by ARouter injection. Its id picks
     * which loaded channel plays first, and its name is the title for page statistics; when it is
     * null, the first channel plays and no statistics are recorded.
     */
    @Autowired(name = "channel")
    public ChannelBean channel;
    /**
     * 直播类型
     */
    @Autowired
    public int type;
    /**
     * Built in initWidget; playChannel gives it the selected channel and rebinds all pages, and
     * onStart rebinds the current page.
     */
    public LivePagerAdapter pagerAdapter;


    public String getFragmentName() {
        return getClass().getSimpleName();
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // With no bundle, channel keeps whatever value injection gives it.
        if (null != bundle) {
            channel = bundle.getParcelable("channel");


        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getArguments() must not be null here. type becomes the list request type, chooses the
        // report type codes and, when 2, makes onResume show the cover image.
        type = getArguments().getInt("type");
        // The loading view stays until handleLiveListResult hides it or handleError shows the
        // empty view.
        emptyLoad.showLoading();
        // Fills the @Autowired fields from the route arguments after type has been read directly.
        ARouter.getInstance().inject(this);
    }

    public AppStatusManager mediaManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Used only by the delayed check in onPause to tell whether the app went to the
        // background.
        mediaManager = AppStatusManager.getInstance(BaseApplication.instance());
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        int themeColorRes = AppThemeInstance.getInstance().getThemeColorRes();
        pagerAdapter = new LivePagerAdapter(this);
        // ViewPager2 will not save or restore its own state; pages are rebuilt from pagerAdapter
        // instead.
        viewBinding.viewPager.setSaveEnabled(false);
        viewBinding.viewPager.setAdapter(pagerAdapter);
        viewBinding.viewPager.setOffscreenPageLimit(3);
        viewBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Only selecting the third page (index 2) posts RftStartTimeEvent(true); other
                // pages post nothing.
                if (position == 2) {
                    RftStartTimeEvent event = new RftStartTimeEvent(true);
                    EventBus.getDefault().post(event);
                }
            }
        });
        viewBinding.tlTabs.setTabTextColors(ContextCompat.getColor(context, R.color.black), themeColorRes);
        viewBinding.tlTabs.setSelectedTabIndicatorColor(themeColorRes);
        // The edition check picks which string array supplies the tab titles. The mediator indexes
        // that array by page position, so it needs at least as many entries as pagerAdapter has
        // pages.
        if (EditionChecks.isEditionJ())
            new TabLayoutMediator(viewBinding.tlTabs, viewBinding.viewPager, (tab, position) -> setAywTabTitle(tab, position)).attach();
        else
            new TabLayoutMediator(viewBinding.tlTabs, viewBinding.viewPager, (tab, position) -> setTabTitle(tab, position)).attach();
        viewBinding.ivAllChannel.setOnClickListener(new View.OnClickListener() {

            // A channel picked in the dialog with linkType 1 opens its otherUrl in the /main/url
            // web page. Any other channel scrolls the horizontal list to it and plays it. Unlike
            // onItemClick, there is no check against the channel already selected.
            private void handleChannelClick(RTFLiveBean bean) {
                if (bean.getLinkType() == 1) {
                    ARouter.getInstance().build("/main/url")
                            .withParcelable("web_bean",
                                    new WebBean(4, bean.getTitle(), bean.getOtherUrl()))
                            .withBoolean("getHtmlTitle", true).navigation();
                } else {
                    recyclerView.scrollToPosition(adapter.getItemPosition(bean));
                    playChannel(bean);
                }
            }

            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // The dialog's top offset is the container's screen y minus the status bar height,
                // for example 300 minus 60 gives 240. The cast needs adapter.getData() to be an
                // ArrayList.
                int[] location = new int[2];
                viewBinding.llChannelContainer.getLocationOnScreen(location);
                ChannelDialogFragment dialog = ChannelDialogFragment.newInstance(
                        location[1] - StatusBarUtils.getStatusBarHeight(context),
                        ((RadioChannelAdapter) adapter).getSelectedChannel(),
                        (ArrayList<RTFLiveBean>) adapter.getData());
                dialog.setOnChannelSelectListener(this::handleChannelClick);
                dialog.show(getChildFragmentManager(), getClass().getSimpleName());
            }
        });
        // Shares whichever channel is currently selected in the list.
        viewBinding.ivShare.setOnClickListener(this::shareLive);
    }

    private void setAywTabTitle(TabLayout.Tab tab, int position) {
        // Throws if position exceeds the array length.
        tab.setText(context.getResources().getStringArray(R.array.ayw_rtf_radio_channels)[position]);
    }

    private void setTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(context.getResources().getStringArray(R.array.rtf_radio_channels)[position]);
    }


    @Override
    public BaseQuickAdapter<RTFLiveBean, BaseViewHolder> getRecyclerAdapter() {
        // Other methods cast adapter to RadioChannelAdapter, so this type must stay.
        return new RadioChannelAdapter();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Transparent dimen12 gaps before the first item, between items and after the last one.
        return new ItemDivider.Builder(context).sizeResId(R.dimen.dimen12).colorResId(R.color.trans)
                .showFirstDivider().showLastDivider().build();
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // handleLiveListResult and handleError both end the refresh animation.
        requestLiveList();
    }


    @Override
    public void setPresenter(RtfListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleChoiceListResult(ChoiceListResult result) {

    }

    /**
     * 显示空列表提示
     *
     * @param tips 提示语
     */
    public final void showEmptyState(String tips) {
        // The empty view appears only while the list has no items, so a failed reload keeps
        // previously loaded channels visible.
        if (adapter == null || adapter.getItemCount() <= 0) {
            emptyLoad.showEmpty(R.drawable.ic_no_data, tips);
        }
    }

    @Override
    public void handleError(boolean useEmptyView, String tag, int code, String msg) {
        refreshLayout.finishRefresh();
        showEmptyState(msg);
        // Only errors tagged with the RequestRTFLiveListLogic class name, compared
        // case-insensitively, release the player; other errors leave playback alone.
        if (RequestRTFLiveListLogic.class.getName().equalsIgnoreCase(tag)) {
            if (viewBinding.audioPlayer != null) {
                viewBinding.audioPlayer.release();
            }
        }


    }

    @Override
    public void handleLiveListResult(LiveListResult result) {
        refreshLayout.finishRefresh();
        emptyLoad.hide();
        List<RTFLiveBean> list = result.getList();
        if (null != list && !list.isEmpty()) {
            ((RadioChannelAdapter) adapter).setList(list);
            int index = 0;
            RTFLiveBean bean = list.get(index);
            // The loop does not break, so with duplicate ids the last match wins. With no match,
            // bean and index stay at the first entry.
            if (null != channel) {
                // 当没选择直播时，默认选择第一个。
                String id = channel.getId();
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(list.get(i).getId(), id)) {
                        bean = list.get(i);
                        index = i;
                    }
                }
            }
            // Playback starts before scrolling, so the selection is set even if the scroll has no
            // visible effect.
            playChannel(bean);
            // 左右各留一个
            if (index > 0) {
                // Scrolls to one item before the selected one so a neighbour stays visible, for
                // example a match at 4 scrolls to 3; a match at 0 scrolls to 0.
                index--;
            }
            recyclerView.scrollToPosition(index);
        } else {
            ((RadioChannelAdapter) adapter).setList(null);
        }
        // Called on both branches but has an effect only when the list ended up empty.
        showEmptyState(getString(R.string.error_no_live_data));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (null != pagerAdapter) {
            // Rebinds only the page currently shown when the fragment becomes visible again.
            pagerAdapter.notifyItemChanged(viewBinding.viewPager.getCurrentItem());
        }
    }

    // 是否需要播放状态，切到前台时
    public boolean playOnResume;

    @Override
    public void onResume() {
        super.onResume();
        recordStart();
        // The flag is set only by the delayed task in onPause. The player resumes and the flag
        // clears only when AppStateUtils.isActive() returns false. For type 2 the cover image is
        // shown whenever the flag is set.
        if (playOnResume) {
            if (!AppStateUtils.isActive()) {
                playOnResume = false;
                viewBinding.audioPlayer.onVideoResume();
            }
            if (type == 2) {
                viewBinding.audioPlayer.getmCoverImage().setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        recordStop();
        // The check runs 600 ms after the pause. Only if the app is in the background by then does
        // it remember a playing state and pause the player. A pause while the app stays in the
        // foreground leaves playback running.
        viewBinding.audioPlayer.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mediaManager.isBackground()) {
                    // 2: 播放中
                    if (viewBinding.audioPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING) {
                        playOnResume = true;
                    }

                    viewBinding.audioPlayer.onVideoPause();
                }
            }
        }, 600);
    }


    @Override
    public void onDestroy() {
        // Unregisters before releasing the player's notification helper, so no ChangeProgramEvent
        // reaches a player being torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        viewBinding.audioPlayer.releaseNotifyHelper();
        super.onDestroy();
        // The presenter is destroyed after the base teardown, and set to null so a later
        // requestLiveList would create a new one.
        if (null != presenter) {
            presenter.destroy();
            presenter = null;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeProgramEvent event) {
        EPGBean epgBean = event.getEpgBean();
        RTFLiveBean bean = ((RadioChannelAdapter) adapter).getSelectedChannel();
        // The event is ignored when no channel is selected or when it belongs to a different
        // channel than the selected one.
        if (null == bean) {
            return;
        }
        if (!TextUtils.equals(bean.getId(), event.getBelongToChannelId())) {
            return;
        }
        boolean isLive = event.isLive();
        RTFLiveBean selectedChannel = ((RadioChannelAdapter) adapter).getSelectedChannel();
        // event.isLive() goes to the switch, but the report below always passes true, so it
        // records the program from epgBean.
        PlaybackHelper.INSTANCE.switchProgram(type, isLive, viewBinding.audioPlayer, selectedChannel, epgBean, true);
        reportPlayEvent(true, selectedChannel, epgBean);
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Each lazy-load resume reloads the channel list from the presenter.
        requestLiveList();
    }

    // 请求直播频道列表
    public final void requestLiveList() {
        if (null == presenter) {
            presenter = new RtfListPresenter(getContext(), this);
        }
        LiveListParams params = new LiveListParams();
        params.setType(type);
        presenter.requestLiveList(params);
    }

    @Override
    public boolean onBackPressed() {
        // If the player is fullscreen, back only leaves fullscreen and is consumed.
        if (AudioPlayerManager.backFromFullscreen(context)) {
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * 播放指定频道
     */
    public void playChannel(RTFLiveBean bean) {
        ((RadioChannelAdapter) adapter).setSelectedChannel(bean);
        // The list selection is set just before this, so pager pages, shareLive and onEvent all
        // see the new channel; notifyDataSetChanged then rebinds every page with it.
        pagerAdapter.setLiveBean(bean);
        pagerAdapter.notifyDataSetChanged();
        setupAudioPlayer(bean);
        // Reported as a live record for the channel, with no program.
        reportPlayEvent(false, bean, null);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        RTFLiveBean item = (RTFLiveBean) adapter.getItem(position);
        // Here the callback's adapter is cast to RadioChannelAdapter, and a channel must already
        // be selected, otherwise getId() is called on null. Tapping the selected channel does
        // nothing.
        if (!TextUtils.equals(item.getId(), ((RadioChannelAdapter) adapter).getSelectedChannel().getId())) {
            if (item.getLinkType() == 1) {
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean",
                                new WebBean(4, item.getTitle(), item.getOtherUrl()))
                        .withBoolean("getHtmlTitle", true).navigation();
            } else {
                playChannel(item);
            }
        }
    }

    /**
     * Paired with recordStop from onResume and onPause; neither records anything while channel is
     * null.
     */
    public final void recordStart() {
        if (null == channel) {
            return;
        }
        String title = channel.getName();
        StatisticsManager.getInstance().trackPage(true, title);
    }

    public final void recordStop() {
        if (null == channel) {
            return;
        }
        String title = channel.getName();
        StatisticsManager.getInstance().trackPage(false, title);
    }

    public final void setupAudioPlayer(RTFLiveBean bean) {
        String url = bean.getUrl();
        final XYRadioPlayer player = viewBinding.audioPlayer;
        // getIsBroadcastImg() equal to 0 switches the player to audio mode.
        boolean isAudio = bean.getIsBroadcastImg() == 0;
        player.setAudio(isAudio);
        // Reset runs before setUpLazy so the previous channel's stream is dropped before the new
        // url is set.
        player.onVideoReset();
        player.setUpLazy(url, false, null,
                null, bean.getChannelName());
        player.loadImage(bean.getCoverImg(), R.drawable.vc_default_image_16_9);
        //设置播放状态
        player.setLive(true);
        player.setThumbPlay(true);
        player.setShowSmall(false);
        player.hideBottomWidgets();
        //设置播放Icon位置
        player.setPlayButtonPosition(1);
        player.getBackButton().setVisibility(View.INVISIBLE);
        //显示title
        player.getTitleTextView().setVisibility(View.VISIBLE);
        player.placeholderHook();
        // When a stream completes, fullscreen is left first and then all players are released.
        player.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                if (player.isIfCurrentIsFullscreen()) {
                    player.onBackFullscreen();
                }
                AudioPlayerManager.releaseAll();
            }
        });

        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.startWindowFullscreen(context, false, true);
            }
        });

        player.setAutoFullWithSize(true);

        player.setShowPauseCover(true);
        player.setReleaseWhenLossAudio(false);
        player.setShowFullAnimation(false);
        player.setIsTouchWiget(false);
        // 手动触发视频开始播放
        if (isResumed()) {
            player.getStartButton().performClick();
        }
        // A channel without a url is set up and then released at once, so nothing plays.
        if (TextUtils.isEmpty(url)) {
            player.release();
        }
    }

    /**
     * 报道播放记录
     *
     * @param isLive      直播还是回放
     * @param liveBean    频道信息
     * @param programBean 播出信息
     */
    public final void reportPlayEvent(boolean isLive, RTFLiveBean liveBean, EPGBean programBean) {
        // When isLive is true the record takes its fields from programBean with type code 27 for
        // type 2, else 26. When it is false the fields come from the channel with 23 or 22, for
        // example type 2 gives 23. The bean is tracked even if no branch filled it.
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (isLive) {
            // 回放记录
            if (null != programBean) {
                pageInfoBean.setId(programBean.getId());
                pageInfoBean.setTitle(programBean.getTitle());
                pageInfoBean.setUrl(programBean.getPlayBackUrl());
                pageInfoBean.setCreateTime(programBean.getCreatetime());
                pageInfoBean.setType(type == 2 ? 27 : 26);
            }
        } else if (null != liveBean) {
            // 直播记录
            pageInfoBean.setId(liveBean.getId());
            pageInfoBean.setTitle(liveBean.getChannelName());
            pageInfoBean.setUrl(liveBean.getUrl());
            pageInfoBean.setCreateTime(liveBean.getCreatetime());
            pageInfoBean.setType(type == 2 ? 23 : 22);
        }
        PageInfoUtils.trackPageView(pageInfoBean);
    }

    private void shareLive(View view) {
        // Builds the share content from the currently selected channel.
        ShareInfo shareInfo = ShareInfo.getShareInfo(((RadioChannelAdapter) adapter).getSelectedChannel());
        ShareUtils.getInstance().showShareDialogWithFlags(getActivity(),
                shareInfo,
                false,
                true);
    }

}
