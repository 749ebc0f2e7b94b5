/*
 * Shows one of three feeds, chosen by type: hot, followed or search. It handles paging, an
 * optional recommendation card on the hot feed, and opening items with audio details. initBundle
 * reads the arguments, initData creates the presenter, and requestNewsList sends the request for
 * the current type. The presenter's list callbacks all lead into handleResult, which fills the
 * list and posts paging events on EventBus. When type is 0 and recommendType is 1, page 1 of the
 * hot list also requests recommended media, which are held in subListBean as a card at the top.
 */
package com.dravator.basic.subscribe.fragment;

import router.RouterHelper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;

import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.NewsListAdapter2;

import advert.UnreadCounter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.events.FollowListChangeEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.events.RefreshOrMoreEvent;
import com.dravator.basic.dao.model.params.subscribe.FollowListParams;
import com.dravator.basic.dao.model.params.subscribe.HotListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.subscribe.SubscribeNewsListPresenter;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeNewsListWrapper;

import statistics.StatisticsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/subscribe/fragment/SubscribeNewsFragment")
@Keep
public class SubscribeNewsFragment extends BaseNewsListFragment implements SubscribeNewsListWrapper.View, BaseNewsAdapter.ItemViewClickListener, BaseNewsAdapter.ItemClickListener {
    /**
     * 0=热榜
     * 1=订阅
     * 2=搜索
     */
    public int type;
    /**
     * Sent with the follow and hot list requests only; search requests never set it.
     */
    private boolean needCache = false;

    /**
     * A value of 1 enables the recommendation card on the hot feed. A value of 3 turns off
     * pull-to-refresh and makes refresh events only scroll to the top.
     */
    private int recommendType;
    /**
     * The recommendation card item. While it is set, it is kept at adapter position 0.
     */
    private NewsItemBean subListBean;

    /**
     * Created in initData. setPresenter ignores any presenter passed in, so this is the only one
     * used.
     */
    private SubscribeNewsListWrapper.Presenter presenter;
    public String searchKey;
    public String channelName;
    /**
     * When this is non-empty, the hot and follow feeds switch to code-based requests, which send
     * only the code and page number.
     */
    public String channelCode;


    public static SubscribeNewsFragment getNewInstance(int type, String searchKey, boolean needOffLineData) {
        return (SubscribeNewsFragment) RouterHelper.getInstance().build("/subscribe/fragment/SubscribeNewsFragment")
                .withInt("type", type)
                .withString("searchKey", searchKey)
                .withBoolean("needCache", needOffLineData).navigation();
    }

    public static SubscribeNewsFragment getNewInstance(int type, String searchKey, int recommendType,boolean needOffLineData ,String channelNameUnused
            ,String channelName,String channelCode) {
        return (SubscribeNewsFragment) RouterHelper.getInstance().build("/subscribe/fragment/SubscribeNewsFragment")
                .withInt("type", type)
                .withInt("recommendType", recommendType)
                .withString("searchKey", searchKey)
                .withBoolean("needCache", needOffLineData)
                .withString("channelName",channelName)
                .withString("channelCode",channelCode).navigation();
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        type = bundle.getInt("type");
        needCache = bundle.getBoolean("needCache");
        recommendType = bundle.getInt("recommendType");
        searchKey = bundle.getString("searchKey");
        channelName = bundle.getString("channelName");
        channelCode = bundle.getString("channelCode", bundle.getString("code")); // the code news' route names it "code"
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (presenter == null) {
            presenter = new SubscribeNewsListPresenter(getContext(), this);
            presenter.start();
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        // The cast requires the base adapter to be a NewsListAdapter2.
        super.initWidget(savedInstanceState);
        ((NewsListAdapter2) adapter).setListType(111);
        // recommendType 3 only turns off pull-to-refresh; every other value turns load-more on.
        if (recommendType == 3) {
            refreshLayout.setEnableRefresh(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void requestNewsList() {
        super.requestNewsList();
        // pageNum belongs to the base class. A type outside 0 to 2 sends no request.
        switch (type) {
            case 0:
                initHotList(pageNum);
                break;
            case 1:
                initFollowList(pageNum);
                break;
            case 2:
                initSearchList(pageNum);
                break;
            default:
                break;
        }

    }

    /**
     * Calls the List overload of handleNewsList, not the NewsContentResult overload below, so
     * there is no recursion. RefreshOrMoreEvent(true) is always posted. On the last page a second
     * event with false follows, so pageNum 2 of 2 posts both.
     */
    private void handleResult(NewsContentResult contentResult) {
        handleNewsList(contentResult.getList());
        EventBus.getDefault().post(new RefreshOrMoreEvent(true, type));
        if (pageNum >= contentResult.getPages()) {
            EventBus.getDefault().post(new RefreshOrMoreEvent(false, type));
        }
    }

    private void initFollowList(int pageNum) {
        FollowListParams params = new FollowListParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setNeedCache(needCache);
        if (presenter != null) {
            // Without a channel code, the params carry the page size and cache flag. With one,
            // only the code and page number reach the presenter.
            if (TextUtils.isEmpty(channelCode)) {
                presenter.requestFollowList(params);
            } else {
                presenter.requestAttentionNewsList(channelCode,pageNum);
            }
        }
    }

    private void initHotList(int pageNum) {
        HotListParams params = new HotListParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setNeedCache(needCache);
        if (presenter != null) {
            if (TextUtils.isEmpty(channelCode)) {
                presenter.requestHotList(params);
            } else {
                presenter.requestMediaNewsByCode(channelCode,pageNum);
            }
        }
    }

    private void initSearchList(int pageNum) {
        // Search reuses the hot-list params with the keyword added and no cache flag.
        HotListParams params = new HotListParams();
        params.setKeyword(searchKey);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        if (presenter != null) {
            presenter.requestSearchList(params);
        }
    }

    private void loadRecommend() {
        if (type == 0 && recommendType == 1) {
            presenter.requestRecommendList();
        }
    }

    @Override
    public void handleRecommendListResult(SubscribeRecommendListResult result) {
        // A null or empty list changes nothing, so an existing card keeps its old content.
        if (result.getList() != null && !result.getList().isEmpty()) {
            List<NewsItemBean> list = new ArrayList<>();
            // Each recommended media entry is wrapped in an otherwise empty news item so the card
            // can hold it as content.
            for (SubscribeBean subscribeBean : result.getList()) {
                NewsItemBean bean = new NewsItemBean();
                bean.setSubscribeBean(subscribeBean);
                list.add(bean);
            }
            // The first result builds the card (random UUID id, content type 20, card type 4),
            // inserts it at position 0 and scrolls up so it is visible. Later results only swap
            // its content and redraw position 0 with a payload.
            if (subListBean == null) {
                subListBean = new NewsItemBean();
                subListBean.setId(UUID.randomUUID().toString());
                subListBean.setContentType(20);
                StyleCardBean styleCardBean = new StyleCardBean();
                styleCardBean.setTitle(getString(com.dravator.basic.subscribe.R.string.recommend_follow));
                styleCardBean.setLogoRes(com.dravator.basic.subscribe.R.drawable.icon_recommend_subscribe_red);
                styleCardBean.setCardType(4);
                styleCardBean.setContentList(list);
                subListBean.setStyleCardBean(styleCardBean);
                adapter.addData(0, subListBean);
                recyclerView.scrollToPosition(0);
            } else {
                subListBean.getStyleCardBean().setContentList(list);
                adapter.notifyItemChanged(0, NewsListAdapter2.PAYLOAD_1003);
            }
        }
    }

    @Override
    public void handleError(boolean tipError, String className, int code, String msg) {
        // Ends both the refresh and the load-more animation, whichever request failed, and posts
        // the same event a successful page posts. The empty view appears only when nothing is
        // listed.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        EventBus.getDefault().post(new RefreshOrMoreEvent(true, type));
        if (adapter != null && adapter.getItemCount() == 0) {
            showNoContent();
        }
    }

    /**
     * Search (type 2) gets one empty-state type; the hot and followed feeds get another.
     */
    @Override
    public void showNoContent() {
        ((FragmentBaseNewsListBinding) viewBinding).nestedScrollView.setVisibility(View.VISIBLE);
        ((FragmentBaseNewsListBinding) viewBinding).emptyView.setErrorType(type == 2 ? 17 : 9);
    }

    @Override
    public void setPresenter(SubscribeNewsListWrapper.Presenter presenter) {
        // do nothing
    }

    /**
     * A generic page result takes the same route as the typed callbacks.
     */
    @Override
    public void handleNewsList(NewsContentResult newsContentResult) {
        handleResult(newsContentResult);
    }

    @Override
    public void handleHotListResult(NewsContentResult contentResult) {
        // On refresh the existing recommendation card is put back at the head of the new page when it has a list.
        // This keeps it at position 0, where handleRecommendListResult updates it.
        if (subListBean != null && isRefresh) {
            List<NewsItemBean> newsItemBeans = contentResult.getList();
            if (newsItemBeans == null) {
                newsItemBeans = new ArrayList<>();
                // Without a list to carry it, the card is dropped and the recommendation request below adds it anew.
                subListBean = null;
            } else {
                newsItemBeans.add(0, subListBean);
            }
        }
        handleResult(contentResult);
        // Recommendations are requested only for page 1, so load-more pages never rebuild the
        // card.
        if (type == 0 && recommendType == 1) {
            if (pageNum == 1) {
                loadRecommend();
            }
        }
    }

    @Override
    public void handleSearchListResult(NewsContentResult contentResult) {
        handleResult(contentResult);
    }


    /**
     * Resets the unread counter after every followed-list result, load-more pages included.
     */
    @Override
    public void handleFollowListResult(NewsContentResult contentResult) {
        handleResult(contentResult);
        UnreadCounter.reset();
    }

    /**
     * Runs on the main thread because it touches views. It reloads from page 1 and jumps to the
     * top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowListChangeEvent event) {
        refresh();
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void refreshEvent(RefreshEvent event) {
        // With recommendType 3 pull-to-refresh is off, so a refresh event only scrolls to the top
        // instead of reloading.
        if (recommendType != 3) {
            super.refreshEvent(event);
        } else {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void refresh() {
        // Uses the same handler as a pull gesture, passing the layout itself.
        onRefresh(refreshLayout);
    }

    @Override
    public void itemClick(int position, Object object, View view) {
        // The cast assumes every clicked item is a NewsItemBean.
        NewsItemBean itemBean = (NewsItemBean) object;
        AudioBean audioBean = null;
        // Audio details are attached only for content types 5 and 15. A search key takes
        // precedence and gives from-type 0, even on the hot or follow feed. Otherwise the hot feed
        // gives 5 and the follow feed gives 4, and search without a key keeps the default.
        if (itemBean.getContentType() == 5 || itemBean.getContentType() == 15) {
            audioBean = new AudioBean();
            if (!TextUtils.isEmpty(searchKey)) {
                audioBean.setFromType(0);
            } else {
                if (type == 0) {
                    audioBean.setFromType(5);
                } else if (type == 1) {
                    audioBean.setFromType(4);
                }
            }
        }
        AppNavigator.openNewsItemWithAudio(context, itemBean, audioBean);
        // Every click is tracked with this fragment's channelName, which the three-argument
        // factory never sets.
        StatisticsManager.getInstance().track(itemBean.getId(),itemBean.getTitle(),itemBean.getChannelId(),channelName);
    }

}
