/*
 * Shows the live broadcast list, requested as type 2, in a pull-to-refresh list with load more
 * turned off. The first request comes from onLazyLoadResume and later ones from pull-to-refresh or
 * a RefreshEvent. Each request goes through loadLiveList and the lazily created presenter, which
 * answers in handleLiveListResult or handleError. A tapped item opens either a web page or a news
 * item, and then count and integral events are posted. Page views are reported under the injected
 * channel's name on resume and pause.
 */
package com.dravator.basic.rft.fragment;

import router.RouterHelper;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.rtf.adapter.RtfBroadcastAdapter;
import app.rtf.binder.RtfResultBinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.base.BaseRecyclerFragment;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.rtf.VodIsClassificationResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBaseResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.rtf.RtfListPresenter;
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import statistics.StatisticsManager;

@Route(path = "/rft/RtfBroadcastFragment")
public class RtfBroadcastFragment extends BaseRecyclerFragment<FragmentBaseRecyclerViewBinding>
        implements RtfListWrapper.View {
    /**
     * Filled by the router injection in initData. It stays null when no "channel" extra was given,
     * and then page statistics are skipped.
     */
    @Autowired(name = "channel")
    public ChannelBean channel;

    public RtfListWrapper.Presenter presenter;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The loading state stays until the first list reply or error replaces it.
        emptyLoad.showLoading();
        // Only pull-to-refresh is offered, and the live list is requested without paging.
        refreshLayout.setEnableLoadMore(false);
        // Router injection fills the @Autowired channel field from the fragment's arguments.
        RouterHelper.getInstance().inject(this);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_bg_f6_1d1d1e));
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Adds a transparent size_12 gap before the first item, between items and after the last.
        return new DividerDecorationBuilder.DividerBuilder(context).sizeResId(R.dimen.size_12).colorResId(R.color.transparent).showFirstDivider().showLastDivider().build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new RtfBroadcastAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        reportResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        reportPause();
    }

    public final void loadLiveList() {
        if (presenter == null) {
            presenter = new RtfListPresenter(getContext(), this);
        }
        LiveListParams params = new LiveListParams();
        params.setType(2);
        presenter.requestLiveList(params);
    }

    @Override
    public void onDestroy() {
        // The subscriber is unregistered only when it is registered, and this happens before the
        // base teardown runs.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        RTFLiveBean item = (RTFLiveBean) adapter.getItem(position);
        // Link type 1 opens the item's otherUrl through the web page route, with getHtmlTitle set.
        // Any other value opens a news item of content type 23 whose id and channel id are both
        // the item id, carrying its play and share URLs.
        if (item.getLinkType() == 1) {
            RouterHelper.getInstance().build("/main/url")
                    .withParcelable("web_bean", new WebBean(4, item.getTitle(), item.getOtherUrl()))
                    .withBoolean("getHtmlTitle", true)
                    .navigation();
        } else {
            NewsItemBean newsItemBean = new NewsItemBean();
            newsItemBean.setId(item.getId());
            newsItemBean.setContentType(23);
            RadioTelevisionBean radioTelevisionBean = new RadioTelevisionBean();
            radioTelevisionBean.setChannelId(item.getId());
            radioTelevisionBean.setUrl(item.getUrl());
            radioTelevisionBean.setShareUrl(item.getShareUrl());
            newsItemBean.setRadioTelevisionBean(radioTelevisionBean);
            AppNavigator.openNewsItem(context, newsItemBean);
        }
        // Both events are posted after navigation on either branch, with the item id, 23 and 0.
        EventBus.getDefault().post(new AddCountEvent(item.getId(), 23, 0));
        EventBus.getDefault().post(new AddIntegralEvent(item.getId(), 23, 0));
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        // Reacts only when this fragment is shown and user-visible. When it has a parent fragment,
        // that parent must be user-visible too, and a hidden parent drops the event. Without a
        // parent, the two checks above decide alone.
        if (isVisible() && getUserVisibleHint()) {
            Fragment fragment = getParentFragment();
            if (fragment != null && fragment.getUserVisibleHint()) {
                recyclerView.scrollToPosition(0);
                // Scrolls to the top first so the header is in view, then starts the layout's
                // refresh after 100 ms.
                refreshLayout.autoRefresh(100);
            } else if (fragment == null) {
                recyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh(100);
            }
        }
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // The list is requested from the lazy-load resume rather than from initData.
        loadLiveList();
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        loadLiveList();
    }

    @Override
    public void setPresenter(RtfListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleChoiceListResult(ChoiceListResult result) {
    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse response) {
        RtfResultBinder.bindLiveProgram(this, response);
    }

    @Override
    public void handleLiveListResult(LiveListResult result) {
        // The refresh indicator and loading view are cleared before the list is checked. An empty
        // or missing list shows the no-data state, and otherwise the adapter's items are replaced
        // as a whole.
        refreshLayout.finishRefresh();
        emptyLoad.hide();
        List<RTFLiveBean> list = result.getList();
        if (list == null || list.isEmpty()) {
            emptyLoad.showEmpty(R.drawable.ic_no_data, getResources().getString(R.string.error_nodata));
        } else {
            ((RtfBroadcastAdapter) adapter).setList(list);
        }
    }

    @Override
    public void handleEPGResult(EPGResult result) {
        RtfResultBinder.bindEpg(this, result);
    }

    @Override
    public void handleVodClassificationResult(VodProgramBaseResult result) {

    }

    @Override
    public void handleVodIsClassification(VodIsClassificationResult result) {

    }

    @Override
    public void handleVodProgramList(VodProgramListResult result) {
        RtfResultBinder.bindVodList(this, result);
    }

    @Override
    public void handleError(boolean isPullUp, String message, int failCount, String info) {
        refreshLayout.finishRefresh();
        // The empty view shows the info string from the error, not message.
        emptyLoad.showEmpty(R.drawable.ic_no_data, info);
    }

    /**
     * Paired with reportPause: onResume reports the page as entered (true) and onPause as left
     * (false), both keyed by the channel name.
     */
    public final void reportResume() {
        if (channel != null) {
            StatisticsManager.getInstance().trackPage(true, channel.getName());
        }
    }

    public final void reportPause() {
        if (channel != null) {
            StatisticsManager.getInstance().trackPage(false, channel.getName());
        }
    }
}
