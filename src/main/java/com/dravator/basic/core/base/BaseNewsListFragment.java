/*
 * Shows a paged news list in a recycler view and keeps each row's praise, collect, follow and
 * audio state in step with presenter replies and app-wide EventBus events. Refresh, load-more and
 * lazy resume all call requestNewsList, which subclasses fill in; they hand the result to
 * handleNewsList, which de-duplicates it, fills the adapter, then starts property, label and
 * audio-playlist updates. Row button clicks arrive through itemViewClick, go to a lazily created
 * presenter, and its replies come back through the inner NewsListView to the same count helpers
 * the event handlers use. The fragment's hashCode serves as the page identity shared by the
 * adapter sort order, audio events and the list audio player. The base class's isRefresh flag
 * decides whether a batch replaces or extends the list.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import auth.UserSession;

import click.guard.ClickGuard;
import click.guard.ToastUtils2;

import advert.EditionChecks;

import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.NewsListAdapter2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.R;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.ListDividers;
import com.dravator.basic.core.utils.NewsArticleUtils;
import com.dravator.basic.core.utils.NewsPropertiesUtils;
import com.dravator.basic.core.utils.PageInfoUtils;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.NRRPraiseData;
import com.dravator.basic.dao.model.events.AddCollectionEvent;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.AudioPlayChangeEvent;
import com.dravator.basic.dao.model.events.CancelCollectionEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.events.NRRPraiseEvent;
import com.dravator.basic.dao.model.events.PaiPraiseStateEvent;
import com.dravator.basic.dao.model.events.ReadCountEvent;
import com.dravator.basic.dao.model.events.RefreshNewPropertiesEvent;
import com.dravator.basic.dao.model.events.StateEvent;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsNRRPraiseData;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.main.BaseNewsListFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.BaseNewsListFragmentWrapper;

import statistics.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import audioplayer.AudioPlayerManager;
import com.dravator.basic.common.widget.EmptyLayout;

/**
 * Subclasses supply requestNewsList and may override isAudioChannel, getVideoPlayerTag and
 * isRequestNewsPropertiesList. Most row updates are guarded by an instanceof NewsListAdapter2
 * check, so with another adapter they silently do nothing, while the praise and collect click
 * handlers cast without a check.
 */
public class BaseNewsListFragment extends BaseRecyclerFragment<FragmentBaseNewsListBinding> implements BaseNewsAdapter.ItemViewClickListener {

    /**
     * Assigned in initWidget from the binding's root, so it is null before the widgets are set up.
     */
    public RelativeLayout rootView;
    /**
     * Becomes true once any loaded batch contains an NRR item and is not reset anywhere in this
     * class; onLoginChangedEvent uses it to decide whether rows need redrawing.
     */
    private boolean hasNrr;

    /**
     * Static so it can be checked without an instance; true only for the editions tested here.
     * isRequestNewsPropertiesList wraps it so a single list can override the decision.
     */
    public static boolean isRequestNewsProperties() {
        return EditionChecks.isEditionHOrG() || EditionChecks.isEditionJ() || EditionChecks.isEditionG() || EditionChecks.isEditionNOrO();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent event) {
        handleFollowSubscribe();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void audioChange(AudioPlayChangeEvent event) {
        // Only the page whose hashCode equals the event's page identity redraws; the same hashCode
        // is set as the adapter's sort order and compared with the list audio player in
        // updateAudioPlayer, so other open lists ignore the event.
        if (event != null && event.getPageIdentityHashCode() == hashCode()) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), NewsListAdapter2.AUDIO_PLAY_CHANGE_PAYLOAD);
        }
    }

    /**
     * 点赞按钮状态及点赞数的刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeItemPraiseCount(StateEvent event) {
        // The event's praise state is passed straight through; handleNewsPraise treats 1 as an
        // added praise and any other value as a removal.
        handleNewsPraise(event.getId(), event.getPraiseState());
    }

    /**
     * Presenter callbacks land here; each success maps to the same helper the EventBus handlers
     * use, so a change made from this list and one reported from elsewhere update a row in the
     * same way.
     */
    public class NewsListView implements BaseNewsListFragmentWrapper.View {

        @Override
        public void setPresenter(BaseNewsListFragmentWrapper.Presenter presenter) {
        }

        @Override
        public void handleError(boolean failure, String msg, int statusCode, String type) {

        }

        @Override
        public void handleAddCollect(NewsCollectBean bean) {
            // The id in the response bean selects the row's property bean; 1 adds to the collect
            // count and 0 subtracts.
            handleNewsCollect(bean.getId(), 1);
        }

        @Override
        public void handleCancelCollect(NewsCollectBean bean) {
            handleNewsCollect(bean.getId(), 0);
        }

        @Override
        public void handleAddPraise(NewsPraiseBean bean) {
            handleNewsPraise(bean.getId(), 1);
        }

        @Override
        public void handleCancelPraise(NewsPraiseBean bean) {
            handleNewsPraise(bean.getId(), 0);
        }

        @Override
        public void handleAddSubscribe(CommonResponse bean, FollowMediaParams params) {
            handleFollowSubscribe();
        }

        @Override
        public void handleDelSubscribe(CommonResponse bean, FollowMediaParams params) {
            handleFollowSubscribe();
        }

        @Override
        public void handleAddPraiseByUser(NewsNRRPraiseData data, String nodeId) {
            handleNewsPraiseByUser(data, nodeId);
        }

    }

    public void handleFollowSubscribe() {
        // Redraws the whole range with PAYLOAD_1000 instead of finding the rows of the followed
        // media, so every row rechecks its follow state.
        if (adapter instanceof NewsListAdapter2) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), NewsListAdapter2.PAYLOAD_1000);
        }
    }

    /**
     * isSubScribe is the current state, so true sends the delete request and false the add
     * request, making each click a toggle. The user id comes from the session; itemViewClick only
     * calls this when the session has a user id.
     */
    private void followSubscribe(String mediaId, boolean isSubScribe) {
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);
        params.setUserId(UserSession.getInstance().getUserId());
        if (isSubScribe) {
            getBaseNewsPresenter().requestDelSubscribe(params);
        } else {
            getBaseNewsPresenter().requestAddSubscribe(params);
        }
    }

    /**
     * 根据id刷新其中一项
     */
    public void refreshNewsItem(String id) {
        // Linear scan over the adapter's data; only the first row with the id is redrawn, and the
        // index is shifted by the header count because getData excludes header rows. Nothing
        // happens if no row matches.
        if (adapter instanceof NewsListAdapter2) {
            List<NewsItemBean> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (TextUtils.equals(data.get(i).getId(), id)) {
                    adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
                    break;
                }
            }
        }

    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // The adapter gets this fragment as its row-button listener, so clicks come back to
        // itemViewClick, and the fragment's hashCode as sort order, the same identity used for
        // audio events.
        if (adapter instanceof NewsListAdapter2) {
            ((NewsListAdapter2) adapter).setItemViewClickListener(this);
            ((NewsListAdapter2) adapter).setSortOrder(hashCode());
            // In W/X editions video style is on for every fragment class whose name lacks
            // SubscribeNewsFragment; otherwise the host activity's class name must also contain
            // MediaDetailActivity. Both tests match name substrings, so renaming either class
            // changes the result.
            if (EditionChecks.isEditionWOrX()) {
                ((NewsListAdapter2) adapter).setVideoStyle(!getClass().getName().contains("SubscribeNewsFragment"));
            } else {
                ((NewsListAdapter2) adapter).setVideoStyle(!getClass().getName().contains("SubscribeNewsFragment")
                        && activity.getClass().getName().contains("MediaDetailActivity"));
            }
        }
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        rootView = viewBinding.baseRoot;
        // Tapping the empty or error layout retries by calling requestNewsList again.
        viewBinding.emptyView.setOnLayoutClickListener(view -> requestNewsList());
    }

    //region 获取相关信息数据
    public Set<NewsItemBean> newsSets;

    //排重

    public void distinct(List<NewsItemBean> newsSets) {
        //首先判断数据是否为空
        if (newsSets != null && !newsSets.isEmpty()){
            // The seen set is created on the first non-empty batch; a refresh then clears it, so
            // items shown before the refresh are accepted again.
            if (this.newsSets == null){
                this.newsSets = new HashSet<>();
            }
            //判断是否刷新 如果刷新 就清楚里面的数据
            if (isRefresh){
                //清除数据
                this.newsSets.clear();
            }
            //遍历 数据
            Iterator<NewsItemBean> iterator = newsSets.iterator();
            //遍历数据 如果这个数据存在不用存储 如果这个数据不存在 需要存储
            while (iterator.hasNext()){
                // Removal goes through the iterator, so the caller's list shrinks in place without
                // a ConcurrentModificationException, and equality follows NewsItemBean's equals
                // and hashCode. Example: seen {a, b} and batch [b, c, c] leave the batch as [c]
                // and seen as {a, b, c}.
                NewsItemBean next = iterator.next();
                //判断 集合中e有这个数据里 如果有的话执行最移除操作
                if (this.newsSets.contains(next)){
                    //移除数据
                    iterator.remove();
                }else {
                    this.newsSets.add(next);
                }
            }
        }

    }

    public void requestNewsProperties(List<NewsItemBean> newsItemBeanList) {
        // Returns before any network call when this list does not fetch properties.
        if (!isRequestNewsPropertiesList()) {
            return;
        }
        // The fetched properties are pushed into the adapter once they arrive; the callback
        // returns null only to satisfy its return type.
        NewsPropertiesUtils.fetchNewsProperties(newsItemBeanList, newsPropertiesResult -> {
            if (adapter instanceof NewsListAdapter2) {
                ((NewsListAdapter2) adapter).updatePropertiesFromResult(newsPropertiesResult);
            }
            return null;
        });
    }

    /**
     * Override point for lists that need a different answer than the edition check.
     */
    public boolean isRequestNewsPropertiesList() {
        return isRequestNewsProperties();
    }

    /**
     * Empty here; subclasses issue the real request and are expected to pass the result to
     * handleNewsList.
     */
    public void requestNewsList() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The base class handles the refresh first, and then the same request method serves
        // refresh, load-more and lazy resume alike.
        super.onRefresh(refreshLayout);
        requestNewsList();
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestNewsList();
    }

    public void refresh() {
        // Passes the base class's refreshLayout, so a programmatic refresh follows the same path
        // as pull-to-refresh.
        onRefresh(refreshLayout);
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        requestNewsList();
    }

    //endregion
    //region 视图状态
    public void showLoading() {
        // The scroll view that holds the empty layout is shown and switched to the loading state;
        // hideEmptyLayout hides that container again.
        viewBinding.nestedScrollView.setVisibility(View.VISIBLE);
        viewBinding.emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);

    }

    public void hideEmptyLayout() {
        viewBinding.nestedScrollView.setVisibility(View.GONE);
    }

    public void showNoContent() {
        viewBinding.nestedScrollView.setVisibility(View.VISIBLE);
        viewBinding.emptyView.setErrorType(9);
    }

    public void handleNewsList(List<NewsItemBean> newsItemBeanList) {
        // The empty-state container is hidden first and only reappears below when a refresh yields
        // nothing.
        hideEmptyLayout();
        if (newsItemBeanList == null || newsItemBeanList.isEmpty()) {
            // A load-more that returns nothing leaves the current rows alone; a refresh that
            // returns nothing clears the list, and the no-content view appears only when the
            // adapter then holds no items at all, headers included.
            if (isRefresh) {
                //刷新的列表为空重置重置数据
                adapter.setList(new ArrayList<>());
                if (adapter.getItemCount() == 0) {
                    showNoContent();
                }
            }
        } else {
            //去重
            distinct(newsItemBeanList);
            //添加数据
            if (isRefresh) {
                // The batch has been de-duplicated by now; a refresh replaces the list and scrolls
                // to the top, a load-more appends.
                adapter.setList(newsItemBeanList);
                scrollToTop();
            } else {
                adapter.addData(newsItemBeanList);
            }
            // These three steps run only for a non-empty batch and after it is in the adapter;
            // handleSpacialNews computes its redraw range from the end of the adapter's items, so
            // it relies on the batch being the most recently added data.
            handleSpacialNews(newsItemBeanList);
            requestNewsProperties(newsItemBeanList);
            updateAudioPlayer();
        }
        // Runs for empty and non-empty results alike, so the refresh or load-more indicator always
        // stops.
        finishRefreshLayout();
    }

    public void updateAudioPlayer() {
        // Posted to the recycler view so it runs after the adapter change above has been applied.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (adapter instanceof NewsListAdapter2) {
                    ListAudioPlayer audioPlayer = AudioPlayerManager.getInstance().getListAudioPlayer();
                    // The shared list player is only touched when it belongs to this page, checked
                    // by the same hashCode identity used in audioChange.
                    if (audioPlayer != null && BaseNewsListFragment.this.hashCode() == audioPlayer.getPageIdentityHashCode()) {
                        final List<NewsItemBean> data = adapter.getData();
                        if (!data.isEmpty()) {
                            if (isAudioChannel()) {
                                // In an audio channel the whole list becomes the playlist,
                                // positioned at the index of the item currently playing, so
                                // playback keeps its place as rows are added; other lists hand the
                                // data to setVoicePlayList.
                                audioPlayer.setPlayListAt(data, audioPlayer.indexOfId(data, audioPlayer.getCurrentPositionId()));
                            } else {
                                audioPlayer.setVoicePlayList(data);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Override point; false here, so the plain voice playlist path is used.
     */
    public boolean isAudioChannel() {
        return false;
    }

    public void scrollToTop() {
        // Posted so the scroll happens after the new list has been handed to the recycler view.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(0);
            }
        });
    }

    //endregion


    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return ListDividers.createNewsListDivider(context);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        // For content types 5 and 15 the audio bean's from-type is set to 2 before the item is
        // opened; other types pass an empty audio bean.
        Object item = adapter.getItem(position);
        if (item instanceof NewsItemBean) {
            NewsItemBean bean = (NewsItemBean) item;
            AudioBean audioBean = new AudioBean();
            if (bean.getContentType() == 5 || bean.getContentType() == 15) {
                audioBean.setFromType(2);
            }
            AppNavigator.openNewsItemFromView(view, context, bean, audioBean, null);
        }
        // Adapters other than BaseNewsAdapter get the tapped row redrawn, with the header count
        // added to the position and the position itself as payload.
        if (!(adapter instanceof BaseNewsAdapter)) {
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount(), position);
        }
    }

    /**
     * Created lazily by getBaseNewsPresenter and destroyed and cleared in onDestroy.
     */
    public BaseNewsListFragmentWrapper.Presenter baseNewsPresenter;


    /**
     * The tag that this list's video players carry, so that the screen tells its own playing video apart; a
     * channel gives its id.
     */
    public String getVideoPlayerTag() {
        // Empty here; a channel list returns its own tag.
        return "";
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        // Returns a new adapter on each call.
        return new NewsListAdapter2(context);
    }

    public BaseNewsListFragmentWrapper.Presenter getBaseNewsPresenter() {
        // The presenter is built with a NewsListView, so its replies reach this fragment's
        // helpers; after onDestroy clears the field, a later call would build a new one.
        if (null == baseNewsPresenter) {
            baseNewsPresenter = new BaseNewsListFragmentPresenter(context, new NewsListView());
        }
        return baseNewsPresenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroyed before the field is cleared, so the old presenter is released and not reused.
        if (null != baseNewsPresenter) {
            baseNewsPresenter.destroy();
            baseNewsPresenter = null;
        }
    }

    public void onClickPraiseBtn(int position, NewsItemBean newsItemBean) {
        // Repeated taps within the guard's window are ignored so one praise is not sent twice.
        if (ClickGuard.isFastClick()) {
            return;
        }
        // Current praise state comes from the adapter's property bean for this item, which decides
        // add versus cancel below.
        NewsPropertiesBean newsPropertiesBean = ((NewsListAdapter2) adapter).getNewsProperties(newsItemBean);
        boolean isPraise = newsPropertiesBean.isPraise();
        // Count, integral and statistics events are posted before the request is sent, and only
        // when the item is not yet praised.
        if (!isPraise) {
            EventBus.getDefault().post(new AddCountEvent(newsItemBean.getId(), 0, 2));
            EventBus.getDefault().post(new AddIntegralEvent(newsItemBean.getId(), 0, 2));
            StatisticsManager.getInstance().trackPraise(newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getUrl(), newsItemBean.getChannelId(), newsItemBean.getChannelName());
        }
        // Articles use the news praise request keyed by the item id; subscribe items use the media
        // praise request keyed by the media bean's id and the session user id.
        if (newsItemBean.isArticle()) {
            NewsAddPraiseParams params = new NewsAddPraiseParams();
            params.setId(newsItemBean.getId());
            if (isPraise) {
                getBaseNewsPresenter().cancelPraise(params);
            } else {
                getBaseNewsPresenter().addPraise(params);
            }
        } else if (newsItemBean.isSubscribe()) {
            if (null != newsItemBean.getMediaBean()) {
                AddPraiseParams params = new AddPraiseParams();
                params.setContentId(newsItemBean.getMediaBean().getId());
                params.setUserId(UserSession.getInstance().getUserId());
                if (isPraise) {
                    getBaseNewsPresenter().mediaDelPraise(params);
                } else {
                    getBaseNewsPresenter().mediaAddPraise(params);
                }
            }
        }

    }

    public void onClickNRRPraiseBtn(int position, NewsItemBean newsItemBean) {
        // The login check runs before the fast-click guard, so a logged-out tap never reaches the
        // guard or the database.
        if (AppNavigator.isNotLoggedIn()) {
            return;
        }
        if (ClickGuard.isFastClick()) {
            return;
        }
        // A praise is sent only when the local database has no record for this item and user, or
        // the record's id is empty; there is no cancel path, and handleNewsPraiseByUser inserts
        // the record after a successful reply.
        NRRPraiseData praiseData = AppDataBase.getInstance(context).praiseDao().findPraise(newsItemBean.getId(), UserSession.getInstance().getUserId());
        if (null == praiseData || TextUtils.isEmpty(praiseData.getId())) {
            NewsAddPraiseParams params = new NewsAddPraiseParams();
            params.setId(newsItemBean.getId());
            // Same add-praise request as articles, with type 501 set.
            params.setType(501);
            getBaseNewsPresenter().addPraise(params);
        }

    }

    public void onClickCollectBtn(NewsItemBean newsItemBean) {
        NewsPropertiesBean newsPropertiesBean = ((NewsListAdapter2) adapter).getNewsProperties(newsItemBean);
        // The statistic records the state this click moves to, so it is true when the item is
        // being collected.
        StatisticsManager.getInstance().trackCollect(!newsPropertiesBean.isCollected(), newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getUrl(), newsItemBean.getChannelId(), newsItemBean.getChannelName());
        // Articles use the news collect requests keyed by the item id; subscribe items with a
        // media bean use the media collect requests with content id, media id and user id.
        if (newsItemBean.isArticle()) {
            boolean isCollected = newsPropertiesBean.isCollected();
            if (isCollected) {
                CancelCollectParams params = new CancelCollectParams();
                params.setContentIds(newsItemBean.getId());
                getBaseNewsPresenter().cancelCollect(params);
            } else {
                AddCollectParams params = new AddCollectParams();
                params.setContentId(newsItemBean.getId());
                getBaseNewsPresenter().addCollect(params);
            }
        } else if (newsItemBean.isSubscribe()) {
            if (null != newsItemBean.getMediaBean()) {
                MediaAddCollectParams params = new MediaAddCollectParams();
                params.setContentId(newsItemBean.getId());
                params.setMediaId(newsItemBean.getMediaBean().getMediaId());
                params.setUserId(UserSession.getInstance().getUserId());
                boolean isCollected = newsPropertiesBean.isCollected();
                if (isCollected) {
                    getBaseNewsPresenter().requestMediaDelCollect(params);
                } else {
                    getBaseNewsPresenter().requestMediaAddCollect(params);
                }
            }

        }

    }

    /**
     * 在列表中查找相同id的新闻并更新收藏数
     */
    public void handleNewsCollect(String newsId, int isCollect) {

        // The count is adjusted locally rather than refetched and never goes below zero: a count
        // of 3 with isCollect 1 becomes 4, and a count of 0 with isCollect 0 stays 0. The bean is
        // then handed back to the adapter through updateProperties.
        if (adapter instanceof NewsListAdapter2) {
            NewsPropertiesBean newsPropertiesBean = ((NewsListAdapter2) adapter).getNewsPropertiesById(newsId);
            int collectCount = newsPropertiesBean.getCollectCount();
            if (isCollect == 1) {
                collectCount = collectCount + 1;
            } else {
                collectCount = collectCount - 1;
                if (collectCount < 0) {
                    collectCount = 0;
                }
            }
            newsPropertiesBean.setCollectCount(collectCount);
            ((NewsListAdapter2) adapter).updateProperties(newsPropertiesBean);
        }
    }

    public void handleNewsPraiseByUser(NewsNRRPraiseData data, String nodeId) {
        // A direct reply from the presenter, so the toast and database insert below are allowed.
        handleNewsPraiseByUser(data, nodeId, false);
    }

    /**
     * 在列表中查找相同id的新闻并更新nrr点赞数
     */
    public void handleNewsPraiseByUser(NewsNRRPraiseData data, String nodeId, boolean hasRload) {
        // Null data is ignored, and nothing is changed unless the reply reports success.
        if (null == data) {
            return;
        }
        if (data.isSuccess()) {
            // Stays -1 when no row has this id; then nothing is redrawn, though the database
            // record is still written for direct replies.
            int position = -1;
            if (adapter instanceof NewsListAdapter2) {
                List<NewsItemBean> newsItemBeans = adapter.getData();
                for (int i = 0; i < newsItemBeans.size(); i++) {
                    NewsItemBean newsItemBean = newsItemBeans.get(i);
                    if (TextUtils.equals(newsItemBean.getId(), nodeId)) {
                        position = i;
                        // When isAttend is 1 the count is left unchanged and only direct replies
                        // show the nrr_donate_tip toast; otherwise the item's nrr label count is
                        // raised by one.
                        if (data.getIsAttend() == 1) {
                            if (!hasRload) {
                                ToastUtils2.show(context.getString(R.string.nrr_donate_tip));
                            }
                        } else {
                            NewsArticleBean articleBean = newsItemBean.getArticleBean();
                            if (null != articleBean) {
                                HashMap<String, JsonObject> lables = articleBean.getLables();
                                if (null != lables && lables.containsKey("nrr")) {
                                    JsonObject nrr = lables.get("nrr");
                                    if (null != nrr) {
                                        JSONObject object = null;
                                        // The Gson label is copied into an org.json object to read
                                        // num as a string, add one and store it back as a string,
                                        // so "7" becomes "8". If num is not an integer, parseInt
                                        // throws and the unchanged copy is kept; if the copy
                                        // itself fails, object stays null and the original label
                                        // is kept.
                                        try {
                                            object = new JSONObject(nrr.toString());
                                            String num = object.optString("num", "0");
                                            int newNum = Integer.parseInt(num);
                                            newNum += 1;
                                            object.put("num", String.valueOf(newNum));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        JsonObject entity = object != null ? JsonParser.parseString(object.toString()).getAsJsonObject() : nrr;
                                        // The label map entry is replaced with a fresh Gson object
                                        // parsed from the updated copy.
                                        lables.put("nrr", entity);
                                    }
                                }
                            }

                        }
                        break;
                    }
                }
            }

            if (!hasRload) {
                // Only direct replies record the praise locally; the event path passes hasRload as
                // true and skips both the toast and this insert.
                AppDataBase.getInstance(context).praiseDao().insert(new NRRPraiseData(nodeId));
            }

            // PAYLOAD_1004 lets the row rebind only its NRR display, with the header count added
            // to the data index.
            if (position >= 0) {
                //设置因点赞引起的显示改变 点赞成功
                adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount(), NewsListAdapter2.PAYLOAD_1004);
            }
        }
    }

    /**
     * 在列表中查找相同id的新闻并更新点赞数
     */
    public void handleNewsPraise(String newsId, int isPraise) {

        // Mirrors handleNewsCollect for the praise count: 1 adds one, any other value subtracts
        // one with a floor of zero.
        if (adapter instanceof NewsListAdapter2) {
            NewsPropertiesBean newsPropertiesBean = ((NewsListAdapter2) adapter).getNewsPropertiesById(newsId);
            int praiseCount = newsPropertiesBean.getPraiseCount();
            if (isPraise == 1) {
                praiseCount = praiseCount + 1;
            } else {
                praiseCount = praiseCount - 1;
                if (praiseCount < 0) {
                    praiseCount = 0;
                }
            }
            //设置因点赞引起的显示改变
            newsPropertiesBean.setPraiseCount(praiseCount);
            ((NewsListAdapter2) adapter).updateProperties(newsPropertiesBean);
        }
    }


    public void gotoCommentARouter(NewsItemBean newsItemBean) {
        // Comment clicks simply open the item through the navigator.
        AppNavigator.openNewsItem(context, newsItemBean);
    }

    /**
     * 点击item中的相关view
     */
    @Override
    public void itemViewClick(BaseNewsAdapter dataAdapter, View view, int position) {
        // The item is cast to NewsItemBean, so this listener assumes a news adapter; clicks on
        // view ids not tested below do nothing.
        NewsItemBean entity = (NewsItemBean) dataAdapter.getItemAt(position);
        int i = view.getId();
        if (i == R.id.follow_btn) {
            //点击关注按钮
            if (UserSession.getInstance().hasUserId()) {
                MediaBean mediaBean = entity.getMediaBean();
                if (mediaBean != null) {
                    followSubscribe(mediaBean.getMediaId(), mediaBean.getIsSubScribe() == 1);
                    // The event is tracked with true when this click follows, i.e. when the media
                    // was not yet subscribed.
                    PageInfoUtils.trackCustomEvent(mediaBean.getIsSubScribe() != 1, 1, mediaBean.getMediaId());
                }
            } else {
                AppNavigator.openLogin(activity);
            }

        } else if (i == R.id.tv_praise || i == R.id.praiseLayout) {
            onClickPraiseBtn(position, entity);

        } else if (i == R.id.tv_comment || i == R.id.commentLayout) {
            gotoCommentARouter(entity);

        } else if (i == R.id.tv_collect || i == R.id.collectLayout) {
            onClickCollectBtn(entity);

        } else if (i == R.id.tv_nrr_love) {
            onClickNRRPraiseBtn(position, entity);
        }
    }


    public void handleSpacialNews(List<NewsItemBean> newsItemBeanList) {
        // Collects the batch's NRR items; each one has its article bean fetched individually, then
        // all of them get one batch label request.
        List<NewsItemBean> nrrNews = new ArrayList<>();
        for (int i = 0; i < newsItemBeanList.size(); i++) {
            NewsItemBean newsItemBean = newsItemBeanList.get(i);
            if (newsItemBean.isNRR()) {
                nrrNews.add(newsItemBean);
                NewsArticleUtils.fetchArticleBean(this, newsItemBean, new Function1<NewsArticleBean, Void>() {
                    @Override
                    public Void invoke(NewsArticleBean newsArticleBean) {
                        // Only the labels are copied from the fetched article onto the item's
                        // existing article bean; items without one keep nothing.
                        NewsArticleBean articleBean = newsItemBean.getArticleBean();
                        if (null != articleBean) {
                            articleBean.setLables(newsArticleBean.getLables());
                        }

                        if (adapter instanceof NewsListAdapter2) {
                            // Redraws as many rows from the end of the adapter as the batch has
                            // items, assuming the batch was the last one added.
                            adapter.notifyItemRangeChanged(adapter.getItemCount() - newsItemBeanList.size(), newsItemBeanList.size(), NewsListAdapter2.PAYLOAD_1004);
                        }
                        return null;
                    }
                });
            }
        }

        if (!nrrNews.isEmpty()) {
            // Marks that this list shows NRR items, which onLoginChangedEvent checks later.
            hasNrr = true;
            NewsArticleUtils.fetchArticleLabels(this, nrrNews, new Function1<HashMap<String, String>, Void>() {
                @Override
                public Void invoke(HashMap<String, String> newsArticleLabelsBean) {
                    for (NewsItemBean newsItemBean : nrrNews) {
                        NewsArticleBean articleBean = newsItemBean.getArticleBean();
                        if (null != articleBean) {
                            if (newsArticleLabelsBean.containsKey(newsItemBean.getId())) {
                                HashMap<String, JsonObject> lables = articleBean.getLables();
                                if (null != lables && lables.containsKey("nrr")) {
                                    JsonObject nrr = lables.get("nrr");
                                    if (nrr != null) {
                                        // The label's num is overwritten with the string returned
                                        // for this item's id; items missing from the reply keep
                                        // their old count.
                                        nrr.addProperty("num", newsArticleLabelsBean.get(newsItemBean.getId()));
                                    }
                                }

                            }

                        }
                    }
                    if (adapter instanceof NewsListAdapter2) {
                        adapter.notifyItemRangeChanged(adapter.getItemCount() - newsItemBeanList.size(), adapter.getItemCount(), NewsListAdapter2.PAYLOAD_1004);
                    }
                    return null;
                }
            });
        }
    }

    /**
     * 收藏后收藏数加1
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCollectEvent(AddCollectionEvent event) {
        // Collections made elsewhere in the app add one to the matching row's count here.
        handleNewsCollect(event.getNewsId(), 1);
    }

    /**
     * 取消收藏后收藏数减1
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCancelCollectEvent(CancelCollectionEvent event) {
        // Cancelled collections subtract one, never going below zero.
        handleNewsCollect(event.getNewsId(), 0);
    }

    /**
     * 点赞状态改变时更新点赞数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleState(PaiPraiseStateEvent event) {
        // Praise changes reported by other screens are applied through the same count helper as
        // presenter replies.
        handleNewsPraise(event.getId(), event.getIsPraise());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleNrrPraiseEvent(NRRPraiseEvent event) {
        if (event != null) {
            NewsNRRPraiseData data = new NewsNRRPraiseData();
            // A reply object is built locally with status 200 and the event's attend flag, then
            // passed with hasRload true, so the row's label count and display update without a
            // toast or a database insert.
            data.status = 200;
            data.setIsAttend(event.isAttend() ? 1 : 0);
            handleNewsPraiseByUser(data, event.getId(), true);

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleRefreshNewPropertiesEvent(RefreshNewPropertiesEvent event) {
        // Lists that do not fetch properties ignore the event; otherwise every row from the first
        // data position is rebound with the TYPE_TOPIC_CHANNEL payload.
        if (isRequestNewsPropertiesList()) {
            if (adapter instanceof NewsListAdapter2 && !adapter.getData().isEmpty()) {
                adapter.notifyItemRangeChanged(adapter.getHeaderLayoutCount(), adapter.getItemCount() , NewsListAdapter2.TYPE_TOPIC_CHANNEL);
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event){
        if (event != null){
            if (adapter instanceof NewsListAdapter2){
                // After a login, rows are rebound with the NRR payload only if this list has shown
                // NRR items.
                if (hasNrr){
                    adapter.notifyItemRangeChanged(adapter.getHeaderLayoutCount(), adapter.getData().size(), NewsListAdapter2.PAYLOAD_1004);
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readCountChange(ReadCountEvent event) {
        if (adapter instanceof NewsListAdapter2) {
        }
    }
}
