/*
 * Shows local news for an area channel chosen from a channel list. For the "local_eerduosi" parent
 * channel it adds an area-picker header; for any other channel it adds a header that routes to a
 * location selection screen. A refresh, including a lazy resume, resets paging and requests the
 * area list. handleChannelListByCode feeds the header, picks or re-syncs currentChannel, and
 * loadChannel requests that channel's news from page 1. Once location permission is granted, the
 * located address code is matched against channel aliases in checkAddressSwitch, which switches
 * directly or after a dialog. The shared locationSwitched flag stops automatic switching after the
 * user chooses. A ChangeChannel event on the main thread also loads the given channel.
 */
package com.dravator.basic.news.fragment;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.dravator.basic.core.utils.AppFlags;
import com.dravator.basic.dao.model.events.ChangeChannel;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.AddressInfo;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.header.EerduosiHeader;
import com.dravator.basic.news.widget.header.SelectAreaDialog;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.FlexibleDividerDecoration;

import dialog.MessageDialog;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import click.guard.LogUtil2;

import app.news.adapter.NewsListAdapter2;

import org.greenrobot.eventbus.ThreadMode;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import router.RouterHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import app.local.LocalDataManager;

@Route(path = "/news/fragment/LocalFragment")
public class LocalFragment extends ChannelNewsFragment {

    /**
     * Filled from the location result and compared with the last "_" segment of each area
     * channel's alias.
     */
    public String addressCode;
    /**
     * The area channel whose news is shown. It is distinct from the inherited channel, which is
     * the parent used to request the area list.
     */
    public ChannelBean currentChannel;
    /**
     * Set when the user picks an area in the header or declines the switch prompt. After that,
     * location results no longer switch the channel.
     */
    public boolean locationSwitched = false;
    /**
     * Created only for the Eerduosi parent and null otherwise, which is why every use checks it
     * first.
     */
    public EerduosiHeader header;
    public View localHeaderView;

    private void onRetryClick(View view) {
        // Retrying from the empty view runs a full refresh, so the channel list is fetched again
        // before news.
        onRefresh(refreshLayout);
    }

    private void handleAddressInfo(AddressInfo addressInfo) {
        if (addressInfo != null) {
            LogUtil2.error("LocalFragment", "addressInfo:" + addressInfo);
            addressCode = addressInfo.getAddressCode();
            // Checked as soon as the address arrives. If the channel list is not loaded yet, the
            // check does nothing, and handleChannelListByCode runs it again on first load.
            checkAddressSwitch();
        }
    }

    @Override
    public ChannelBean getChannel() {
        // The base class receives the selected area channel here instead of the parent channel.
        return currentChannel;
    }

    @Override
    public void requestChannelList() {
        // The area list is requested with the parent channel's alias, JSON path and long code,
        // with caching allowed.
        ChannelListParams channelListParams = new ChannelListParams();
        channelListParams.setCode(channel.getAlias());
        channelListParams.setJsonPath(channel.getChannelInfoJsonPath());
        channelListParams.setUseCache(true);
        channelListParams.setLongCode(channel.getLongCode());
        presenter.requestChannelListByCode(channelListParams);
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new DividerDecorationBuilder.DividerBuilder(context)
                .showLastDivider()
                .drawableProvider(new FlexibleDividerDecoration.DrawableProvider() {
                    @Override
                    public Drawable drawableProvider(int position, RecyclerView parent) {
                        // Row 0 gets the transparent divider drawable, every other row the regular
                        // one.
                        if (position == 0) {
                            return ContextCompat.getDrawable(context, R.drawable.divider_news_list_tran);
                        } else {
                            return ContextCompat.getDrawable(context, R.drawable.divider_news_list);
                        }
                    }
                })
                .build();
    }

    @Override
    public void handleChannelListByCode(ChannelListResult channelListResult) {
        // Stored before the header update, so the header always receives the same list the
        // fragment matches against.
        channelList = channelListResult.getList();
        if (header != null) {
            header.setAreaData(channelList);
        }

        if (channelList != null && channelList.size() > 0) {
            // On first load the channel comes from findLocalChannel. Later loads re-sync by alias
            // so currentChannel is the instance from the fresh list.
            if (currentChannel == null) {
                loadChannel(findLocalChannel());
                if (header != null) {
                    header.setCurrentAreaData(currentChannel);
                }
                checkAddressSwitch();
            } else {
                syncCurrentChannel();
                loadChannel(currentChannel);
            }
        }
    }

    @Override
    public void handleNewsListResult(NewsContentResult newsListResult) {
        // Load-more is re-enabled on every result and switched off again only when the adapter
        // ends up holding no data.
        refreshLayout.setEnableLoadMore(true);
        handleNewsResult(newsListResult);
        if (adapter.getData().size() == 0) {
            refreshLayout.setEnableLoadMore(false);
            showEmptyRecyclerNoData(null);
        }
    }

    public final void loadChannel(ChannelBean channel) {
        // Resets paging exactly as onRefresh does, so switching channel always replaces the list
        // starting at page 1.
        noMoreData(false);
        isRefresh = true;
        pageNum = 1;
        currentChannel = channel;
        if (adapter instanceof NewsListAdapter2) {
            ((NewsListAdapter2) adapter).setChannel(channel);
        }
        // The first flag is true for every parent channel except the Eerduosi one.
        presenter.requestNewsData(!isEerduosi(), true, false, true, currentChannel, pageNum);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);

        if (adapter instanceof NewsListAdapter2) {
            ((NewsListAdapter2) adapter).setListType(108);
        }

    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);

        // Lets the header stay visible while the empty view is shown.
        adapter.setHeaderWithEmptyEnable(true);
        if (isEerduosi()) {
            addEerduosiHeader();
        } else {
            addLocalHeader();
        }
    }

    // The address code is the last "_"-separated part of the channel alias.
    public final String getAddressCodeByChannel(ChannelBean channelBean) {
        // Example: alias "a_b_123" gives "123", and an alias without "_" is returned whole.
        // "_".split("_") yields an empty array, so indexing throws, is caught, and "" is returned.
        // The same happens with a null channelBean.
        try {
            String alias = channelBean.getAlias();
            if (!StringUtils.isEmpty(alias)) {
                String[] strings = alias.split("_");
                return strings[strings.length - 1];
            }
        } catch (Exception e) {
            LogUtil2.error("getAddressCodeByChannel", Log.getStackTraceString(e));
        }
        return "";
    }

    // Prefers the saved channel if it is in the list, else the first one.
    public final ChannelBean findLocalChannel() {
        // The saved channel is matched by alias, and the list's own instance is returned. The
        // result is null only when the list is null or empty.
        LocalDataManager localDataManager = new LocalDataManager(this.requireContext());
        ChannelBean channelBean = localDataManager.getUserChannel();
        if (channelBean != null) {
            if (channelList != null && channelList.size() > 0) {
                for (ChannelBean channel : channelList) {
                    if (StringUtils.equals(channel.getAlias(), channelBean.getAlias())) {
                        return channel;
                    }
                }
            }
        }
        if (channelList != null && channelList.size() > 0) {
            return channelList.get(0);
        }
        return null;
    }

    public boolean isEerduosi() {
        ChannelBean channel = this.channel;
        if (channel == null) {
            return false;
        }
        // StringUtils.equals handles a null alias by returning false.
        return StringUtils.equals("local_eerduosi", channel.getAlias());
    }

    public final void addLocalHeader() {
        if (localHeaderView == null) {
            localHeaderView = getLayoutInflater().inflate(R.layout.layout_header_local, null);
            localHeaderView.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection screen opens only once the area list and a current channel
                    // exist, and it receives both the current and parent channels.
                    if (channelList != null && channelList.size() != 0 && currentChannel != null) {
                        RouterHelper.getInstance().build("/main/selectLocationActivity")
                                .withParcelable("current_channel", currentChannel)
                                .withParcelable("channel", channel)
                                .navigation();
                    }
                }
            });
        }
        // This check keeps the header from being added twice if initWidget runs again.
        if (adapter.getHeaderLayout() == null || adapter.getHeaderLayout().indexOfChild(localHeaderView) < 0) {
            adapter.addHeaderView(localHeaderView, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeChannel(ChangeChannel eventChangeChannel) {
        if (eventChangeChannel != null) {
            ChannelBean channelBean = eventChangeChannel.getChannelBean();
            // An event without a channel is ignored.
            if (channelBean == null) return;
            loadChannel(channelBean);
        }
    }

    @Override
    public void onLazyLoadResume() {
        // The refresh and the location request run independently, so the address may arrive before
        // or after the channel list.
        showLoading();
        onRefresh(refreshLayout);
        requestLocationPermission();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        noMoreData(false);
        isRefresh = true;
        pageNum = 1;
        // No news is requested here; news loads only after the channel list returns and
        // loadChannel runs.
        requestChannelList();
    }

    public final void addEerduosiHeader() {
        if (header == null) {
            header = new EerduosiHeader(requireActivity(), null);
            header.setListener(new SelectAreaDialog.OnAreaSelectedListener() {
                @Override
                public void onSelected(ChannelBean channelBean) {
                    // The pick is saved, so findLocalChannel prefers it later, and the flag stops
                    // location from overriding it.
                    locationSwitched = true;
                    new LocalDataManager(requireContext()).saveUserChannel(channelBean);
                    loadChannel(channelBean);
                }

                @Override
                public void onDismiss() {
                }
            });
        }
        if (adapter.getHeaderLayout() == null || adapter.getHeaderLayout().indexOfChild(header) < 0) {
            adapter.addHeaderView(header, 0);
            if (adapter instanceof NewsListAdapter2) {
                ((NewsListAdapter2) adapter).setRefreshing(true);
            }
        }
    }

    public final void showChannel(ChannelBean channel) {
        loadChannel(channel);
        if (header != null) {
            header.setCurrentAreaData(channel);
        }
    }

    // Switches to the channel of the located area, asking first if a channel was already saved.
    // Skipped once the user has picked an area by hand.
    public final void checkAddressSwitch() {
        // Once set, this flag stays true for the life of the fragment, since nothing here clears
        // it.
        if (locationSwitched) return;
        if (!StringUtils.isEmpty(addressCode)) {
            if (channelList != null && channelList.size() > 0) {
                for (final ChannelBean channel : channelList) {
                    String _addressCode = getAddressCodeByChannel(channel);
                    if (StringUtils.equals(addressCode, _addressCode)) {
                        // If the located area is already shown, no switch or dialog happens.
                        if (currentChannel != null && StringUtils.equals(channel.getAlias(), currentChannel.getAlias())) {
                            return;
                        }
                        LocalDataManager localDataManager = new LocalDataManager(requireContext());
                        ChannelBean channelBean = localDataManager.getUserChannel();
                        // With no saved channel the fragment switches silently. With a saved one
                        // it asks first, and only Cancel sets locationSwitched. After a confirmed
                        // switch, later location results return early at the alias check.
                        if (channelBean == null) {
                            showChannel(channel);
                        } else {
                            new MessageDialog.MessageDialogBuilder(activity)
                                    .setContent("是否切换到当前定位区域?")
                                    .setContentPadding(40, 40, 40, 40)
                                    .setConfirmText("确认").setCancelText("取消")
                                    .setOnDialogClickListener(new MessageDialog.DialogClickListener() {
                                        @Override
                                        public void onConfirmClick() {
                                            showChannel(channel);
                                        }

                                        @Override
                                        public void onCancelClick() {
                                            locationSwitched = true;
                                        }

                                        @Override
                                        public void onContentInput(String text) {

                                        }
                                    }).build().show();
                        }
                        // Stops after the first channel whose address code matches.
                        return;
                    }
                }
            }
        }
    }

    // Asks for location permissions and, once granted, looks up the current address.
    public final void requestLocationPermission() {
        try {
            // Delayed by 200 ms. The catch covers only scheduling the Runnable, not the permission
            // request that runs inside it.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new RxPermissions(requireActivity())
                            .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                            )
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(permission -> {
                                // RxPermissions emits true only when every requested permission is
                                // granted.
                                if (permission) {
                                    requestAddressInfo();
                                }
                            });
                }
            }, 200);
        } catch (Exception e) {
            LogUtil2.error("reqLocationPermission", Log.getStackTraceString(e));
        }
    }

    public View emptyView;

    @Override
    public void showEmptyRecyclerNoData(String message) {
        // The data is cleared before the empty view is set. The view is inflated once, and tapping
        // it retries.
        adapter.setList(new ArrayList<>());
        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.layout_empty_eerduosi_no_data, null, false);
            emptyView.setOnClickListener((v) -> onRetryClick(v));
        }
        adapter.setEmptyView(emptyView);
    }

    // Replaces the current channel with its instance from the new list, or the first one if it is gone.
    public final void syncCurrentChannel() {
        // Does nothing on first load or with an empty list, leaving currentChannel as it is.
        if (currentChannel == null) return;
        if (channelList == null || channelList.size() == 0) return;
        ChannelBean selectedChannel = null;
        for (ChannelBean channelBean : channelList) {
            if (StringUtils.equals(channelBean.getAlias(), currentChannel.getAlias())) {
                selectedChannel = channelBean;
                break;
            }
        }
        if (selectedChannel == null) {
            // If the current channel is no longer in the list, the first area takes its place.
            selectedChannel = channelList.get(0);
        }
        currentChannel = selectedChannel;
        currentChannel.setSelected(true);
        if (header != null) {
            header.setCurrentAreaData(currentChannel);
        }
    }

    public final void requestAddressInfo() {
        // The location result is delivered to handleAddressInfo, which updates addressCode and
        // runs checkAddressSwitch.
        AppFlags.getInstance(context).startLocation(this::handleAddressInfo);
    }

}
