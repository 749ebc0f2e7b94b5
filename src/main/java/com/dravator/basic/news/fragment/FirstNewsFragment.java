/*
 * Shows the first news channel on top of the base channel fragment, adding its own header
 * sections, a leader card and banner-driven colouring. Header sections live in belowBannerAdapter
 * or onBannerAdapter as ChannelHeaderData keyed by numeric types: 20000 pinned top news, 20004
 * service news, 20005 headlines, 20018 two-item leader special and 20020 activity countdown.
 * Banner colours are blended toward black and posted as CarouselColorStateEvent. Scroll position
 * is posted as ScrollAlphaEvent on EventBus. Because shouldShowPendingPop always returns true
 * here, the many gates on it reduce to the edition, feature, theme and refresh checks beside it.
 */
package com.dravator.basic.news.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.service.QIYUKFService;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.dravator.basic.core.utils.ChannelNewsUtils;
import com.dravator.basic.core.utils.EventUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.CarouselColorStateEvent;
import com.dravator.basic.dao.model.events.FloatEvent;
import com.dravator.basic.dao.model.events.PopEvent;
import com.dravator.basic.dao.model.events.ScrollAlphaEvent;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.TopNewsInfo;
import com.dravator.basic.dao.model.response.news.ActivityCountdownResult;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;

import advert.AdvertManager;
import advert.ChannelUtil;
import advert.EditionChecks;
import advert.FeatureUtil;
import advert.NewsItemParser;
import advert.RxLifecycleUtils;

import app.api.NewsApiService;

import click.guard.LogUtil2;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/news/fragment/FirstNewsFragment")
public class FirstNewsFragment extends ChannelNewsFragment {

        /**
         * The one leader-card row. It is built on the first non-empty card data, reused on later
         * updates and cleared when the data comes back empty.
         */
        public NewsItemBean leaderCardItem;
        /**
         * Light-mode flag last given to updateRefreshHeader; it is compared there so an unchanged
         * mode does not rebuild the header.
         */
        public boolean statusLight;
        /**
         * Header currently set on refreshLayout; it stays null until updateRefreshHeader first
         * runs, and applyStatusColorFull tints it only when present.
         */
        public SmartRefreshHeaderView refreshHeader;
        public RecyclerView channelRecyclerView;
        /**
         * Kept so that setupScrollAlphaListener can remove the previous listener before adding a
         * new one, leaving only one listener posting scroll alpha.
         */
        public ScrollAlphaListener scrollAlphaListener;
        /**
         * Position of leaderCardItem in the adapter's data list, not counting header layouts; -1
         * means no card is placed. Whenever it is above -1, leaderCardItem is non-null, because
         * handleLeaderCardData sets and clears the two together.
         */
        public int leaderCardIndex = -1;


        /**
         * On a refresh the cached leader card is put into the result list before the base handler
         * consumes it. addLeaderCardToList also asks for fresh card data each time.
         */
        @Override
        public void handleNewsResult(NewsContentResult result) {
                if (isRefresh && shouldShowPendingPop()) {
                        addLeaderCardToList(result.getList());
                }
                super.handleNewsResult(result);
        }

        /**
         * On a refresh with pinned-top channels configured, the base setNewsList is skipped and
         * the pinned channels are fetched instead. The given result is not passed on in that
         * branch.
         */
        @Override
        public void setNewsList(NewsContentResult newsContentResult) {
                if (isRefresh && shouldShowPendingPop() && AppThemeInstance.getInstance().hasSyChannel()) {

                        loadTopNewsChannels();
                } else {
                        super.setNewsList(newsContentResult);
                }

        }

        @Override
        public void refreshLiveProgramNames() {
                super.refreshLiveProgramNames();
                // topNewsList is filled as well, after the base class has handled its own lists.
                fillLiveProgramNames(topNewsList);
        }

        /**
         * Picks where the channel list comes from. Special features take the service channel,
         * edition W or X takes the list-by-code request, and everything else falls back to the
         * base request; the feature check is tried first.
         */
        @Override
        public void requestChannelList() {
                if (shouldShowPendingPop() && FeatureUtil.hasSpecialFeatures()) {
                        loadServiceChannel();
                } else if (shouldShowPendingPop() && EditionChecks.isEditionWOrX()) {
                        loadChannelListByCode();
                } else {
                        super.requestChannelList();
                }
        }


        /**
         * With extended features on a non-main flavor outside festive mode, the banner drives the
         * colours. The first banner's colour is applied and scroll alpha is reset to 0. Each page
         * change re-applies that page's colour, and the banner is drawn with style 2 and the theme
         * colour. applyCarouselColor(0) reads bannerNews at index 0, so this branch expects at
         * least one banner item.
         */
        @Override
        public void updateBanner() {
                if (FeatureUtil.hasExtendedFeatures() && shouldShowPendingPop() && FeatureUtil.isNotMainFlavor()&&!AppThemeInstance.getInstance().isFestiveMode()){
                        applyCarouselColor(0);
                        EventBus.getDefault().post(new ScrollAlphaEvent(0.0F));
                        bannerCarousel.setOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                                @Override
                                public void onPageSelected(int position) {
                                        super.onPageSelected(position);
                                        applyCarouselColor(position);
                                }
                        });
                        bannerCarousel.setDataWithStyle(context, bannerNews, 2, AppThemeInstance.getInstance().getThemeColorRes());
                } else {
                        super.updateBanner();
                }
        }

        /**
         * The refresh-header mode is chosen before the base handler runs, so the header matches
         * the banner list. Edition J additionally loads headlines and returns early; other
         * editions install the scroll listener only with extended features.
         */
        @Override
        public void handleBannerResult(NewsContentResult result) {
                if (shouldShowPendingPop()) {
                        if (FeatureUtil.hasExtendedFeatures() && FeatureUtil.isNotMainFlavor() && !AppThemeInstance.getInstance().isFestiveMode()) {
                                // 有轮播图时使用浅色刷新头
                                updateRefreshHeader(result.getList() != null && !result.getList().isEmpty());
                        }
                        super.handleBannerResult(result);
                        if (EditionChecks.isEditionJ()) {
                                loadHeadlineNews();
                                setupScrollAlphaListener();
                                return;
                        }
                        if (FeatureUtil.hasExtendedFeatures()) {
                                setupScrollAlphaListener();
                        }
                } else {
                        super.handleBannerResult(result);
                }
        }

        /**
         * With no banners, the boolean form of CarouselColorStateEvent is posted first. The old
         * listener is then detached before a new one is attached, so repeated banner results never
         * stack listeners.
         */
        public final void setupScrollAlphaListener() {
                if (bannerNews == null || bannerNews.isEmpty()) {
                        EventUtils.post(new CarouselColorStateEvent(true));
                }
                if (scrollAlphaListener != null) {
                        recyclerView.removeOnScrollListener(scrollAlphaListener);
                }
                scrollAlphaListener = new ScrollAlphaListener();
                recyclerView.addOnScrollListener(scrollAlphaListener);
        }

        /**
         * Turns how far the banner has scrolled out of view into a progress value posted as
         * ScrollAlphaEvent. Progress stays within 0 to 1 because alphaDistance is never below the
         * visible bottom, and the visible top never exceeds that bottom.
         */
        public class ScrollAlphaListener extends RecyclerView.OnScrollListener {

                /**
                 * One Rect reused on every scroll event and filled twice per call, so that no
                 * object is allocated per frame.
                 */
                public Rect visibleRect = new Rect();
                /**
                 * Starts at 200dp and only grows, through Math.max, to the largest visible banner
                 * bottom seen.
                 */
                public int alphaDistance = SizeUtils.dp2px(200.0F);

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Movements under 2 pixels in either direction post nothing and keep the
                        // last alpha.
                        if (Math.abs(dy) < 2) return; // 滚动极微小时忽略
                        // Banner 不可用：直接不透明
                        if (bannerCarousel == null ||
                                bannerCarousel.getVisibility() != View.VISIBLE ||
                                !bannerCarousel.isAttachedToWindow()) {
                                EventBus.getDefault().post(new ScrollAlphaEvent(1.0F));
                                return;
                        }
                        // The global top must be copied out before the local call, because
                        // getLocalVisibleRect overwrites the same Rect.
                        bannerCarousel.getGlobalVisibleRect(visibleRect);
                        int globalTop = visibleRect.top;
                        bannerCarousel.getLocalVisibleRect(visibleRect);
                        // The local visible top is how many banner pixels are clipped at its top.
                        // Example: a 600px banner scrolled up by 150px gives a top of 150 and a
                        // bottom of 600.
                        int scrollY = visibleRect.top;

                        // Only when both the local and global tops are zero does control fall to
                        // the last branch, which posts full opacity 1.0.
                        if (scrollY != 0 || globalTop != 0) {

                                if (scrollY >= 0) {
                                        LogUtil2.info("white-scrollY: " + scrollY);
                                        // Worked example: with 200dp equal to 525px and a visible
                                        // bottom of 600, alphaDistance becomes 600. A scrollY of
                                        // 150 then gives a progress of 150 / 600 = 0.25.
                                        alphaDistance = Math.max(visibleRect.bottom, alphaDistance);
                                        float progress = Math.abs(scrollY * 1.0f) / alphaDistance;
                                        EventBus.getDefault().post(new ScrollAlphaEvent(progress));
                                } else {
                                        // A negative local top posts full opacity.
                                        EventBus.getDefault().post(new ScrollAlphaEvent(1.0F));
                                }
                        } else {

                                EventBus.getDefault().post(new ScrollAlphaEvent(1.0F));
                        }
                }
        }

        /**
         * Returns early only when a header already exists and the mode is unchanged; otherwise a
         * new header view replaces the old one. Light mode sets white status text and progress,
         * and dark mode keeps the view's defaults. A new header is not tinted until the next
         * applyStatusColorFull call.
         */
        public final void updateRefreshHeader(boolean isLight) {
                // 同一模式下无需重建刷新头
                if (refreshHeader != null &&statusLight==isLight) {
                        return;
                }
        statusLight = isLight;

                refreshHeader = new SmartRefreshHeaderView(context);
                if (isLight) {
                refreshHeader.setStatusTextColor(0xFFFFFFFF);
                refreshHeader.setProgressColor(0xFFFFFFFF);
        }

        refreshLayout.setRefreshHeader(refreshHeader);
}

        /**
         * The listener is set after super.initWidget so that refreshLayout is already initialised.
         * Only edition N or O gets the second-level pull behaviour.
         */
        @Override
        public void initWidget(Bundle savedInstanceState) {
                super.initWidget(savedInstanceState);
                if (EditionChecks.isEditionNOrO() && shouldShowPendingPop()) {
                        setupRefreshListener();
                }
        }

        /**
         * Releasing a second-level pull opens the QIYUKFService obtained through ARouter. Reaching
         * the TwoLevel state closes the header, so the layout does not stay expanded.
         */
        public final void setupRefreshListener() {
                refreshLayout.setOnMultiListener(new com.scwang.smart.refresh.layout.simple.SimpleMultiListener() {
                        @Override
                        public void onStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                                super.onStateChanged(refreshLayout, oldState, newState);
                                if (newState == RefreshState.TwoLevelReleased) {
                                        ((QIYUKFService) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/qiyukf/KFService").navigation()).openService(context);
                                } else if (newState == RefreshState.TwoLevel) {
                                        refreshLayout.closeHeaderOrFooter();
                                }
                        }
                });
        }


        /**
         * Fetches the activity countdown on the IO scheduler and delivers it on the main thread,
         * bound to this view's lifecycle. Errors are ignored, so a failed request leaves the
         * current activity header unchanged.
         */
        public void loadActivityCountdown(){
                if (shouldShowPendingPop() ){
                        RetrofitManager.getInstance().create(NewsApiService.class)
                                .fetchActivityCountdown("https://media.portal.example/json/notice/data.json").subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindBaseView(this))
                                .subscribe(new Observer<ActivityCountdownResult>() {
                                        @Override
                                        public void onSubscribe(Disposable disposable) {
                                        }

                                        @Override
                                        public void onNext(ActivityCountdownResult result) {
                                                updateActivityHeader(result);
                                        }

                                        @Override
                                        public void onError(Throwable t) {
                                        }

                                        @Override
                                        public void onComplete() {
                                        }
                                });
                }

        }

        /**
         * Keeps the single type-20020 activity entry in belowBannerAdapter next to an anchor
         * header. The anchor is the channel header type, or type 20004 when that is absent. An
         * empty or null result removes the entry and hides the recycler when nothing is left.
         */
        public final void updateActivityHeader(ActivityCountdownResult countdownResult) {
                initBannerHeader();
                if (countdownResult == null || countdownResult.getList() == null || countdownResult.getList().isEmpty()) {
                        belowBannerAdapter.removeByType(20020);
                        if (belowBannerAdapter.getItemCount()==0){
                                belowBannerRecycler.setVisibility(View.GONE);
                        }
                        updateEmptyState();
                        return;
                }

                belowBannerRecycler.setVisibility(View.VISIBLE);
                ChannelHeaderData headerData;
                List<ChannelHeaderData> dataList = belowBannerAdapter.getDataList();
                Integer pos_activity = belowBannerAdapter.findPositionByType(20020);
                headerData = new ChannelHeaderData(20020,
                        countdownResult.getList());

                Integer newPos = null;
                // Anchor lookup: the channel's own header type is tried first, then the
                // service-news type 20004.
                Integer curPos = belowBannerAdapter.findPositionByType(getChannelHeaderType());
                if (curPos==null){
                        curPos=belowBannerAdapter.findPositionByType(20004);

                }
                // Example with the anchor at 2: a visible banner puts the activity at 3, after the
                // anchor. A hidden banner puts it at 2, before the anchor, unless it already sits
                // at 1, where it stays.
                if (curPos != null) {
                        // 有轮播图时活动放在当前头部之后，否则放在它之前
                        if (bannerCarousel.getVisibility()==View.VISIBLE) {
                                newPos = curPos + 1;

                        } else {
                                    newPos=curPos;
                                if (pos_activity != null && pos_activity == curPos - 1) {
                                        newPos=pos_activity;
                                }
                        }
                }

                // Three cases follow. A missing entry is inserted at newPos, or appended when
                // there is no anchor. An entry at the wrong place is moved. Otherwise the entry is
                // replaced in place with payload 20020.
                if (pos_activity == null) {
                        if (newPos == null) {
                                dataList.add(headerData);
                                belowBannerAdapter.notifyItemInserted(belowBannerAdapter.getItemCount() - 1);
                        } else {
                                dataList.add(newPos, headerData);
                                belowBannerAdapter.notifyItemInserted(newPos);
                        }
                } else if (newPos != null && !pos_activity.equals(newPos)) {
                        // intValue forces List.remove(int), removing by index rather than
                        // searching for an equal Integer object.
                        dataList.remove(pos_activity.intValue());
                        // The anchor is looked up again because removing the entry shifts later
                        // positions. It is still found, since a non-null newPos means an anchor
                        // existed and only the activity entry was removed.
                        pos_activity = belowBannerAdapter.findPositionByType(getChannelHeaderType());
                        if (pos_activity == null){
                                pos_activity = belowBannerAdapter.findPositionByType(20004);
                        }
                        if (bannerCarousel.getVisibility()==View.VISIBLE) {
                                newPos = pos_activity + 1;
                        } else {
                                newPos = pos_activity;
                        }
                        dataList.add(newPos, headerData);
                        // After a move, the whole range is notified with payload 20020 rather than
                        // a single move or insert.
                        belowBannerAdapter.notifyItemRangeChanged(0, dataList.size(), 20020);
                } else {
                        dataList.set(pos_activity, headerData);
                        belowBannerAdapter.notifyItemChanged(pos_activity, 20020);
                }

                updateEmptyState();
        }

        /**
         * Requests every configured pinned channel in parallel and keeps only items whose isTop is
         * above 0. Each request's doFinally reports to collectChannelTopNews, whether it succeeded
         * or failed. The list and map are shared by all subscriptions and are touched after
         * observeOn, on the main thread. A null or empty channel list starts no request and never
         * updates the header.
         */
        public final void loadTopNewsChannels() {


                TopNewsInfo topNewsInfo = AppThemeInstance.getInstance().getTopNewsInfo();
                List<TopNewsInfo.SyChannelBean> syChannel = topNewsInfo.getSyChannel();
                if (syChannel != null) {
                        List<String> channelIdPassCheckList = new ArrayList<>();
                        // 含置顶新闻的频道
                        HashMap<String, TopNewsInfo.SyChannelBean> mHashMap = new HashMap<>();
                        for (TopNewsInfo.SyChannelBean channel : syChannel) {
                                RetrofitManager.getInstance().create(NewsApiService.class)
                                        .streamBaseUrlBody(String.format("https://media.portal.example/json/channel/%s/list.json", channel.getChannelCode())).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                        .map(NewsItemParser::parseNewsContent).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindBaseView(this))
                                        .doFinally(() -> collectChannelTopNews(channelIdPassCheckList, channel, syChannel, mHashMap, topNewsInfo))
                                        .subscribe(new Observer<NewsContentResult>() {
                                                @Override
                                                public void onSubscribe(Disposable disposable) {
                                                }

                                                @Override
                                                public void onNext(NewsContentResult result) {
                                                        List<NewsItemBean> newsItemBeans = result.getList();
                                                        List<NewsItemBean> chinaNewsBeans = new ArrayList<>();
                                                        if (newsItemBeans != null) {
                                                                for (NewsItemBean newsItemBean : newsItemBeans) {
                                                                        if (newsItemBean.getIsTop() > 0) {
                                                                                chinaNewsBeans.add(newsItemBean);
                                                                        }
                                                                }
                                                        }
                                                        if (!chinaNewsBeans.isEmpty()) {
                                                                // The pinned items are stored on the configured
                                                                // channel object itself, which is then what the
                                                                // header shows.
                                                                channel.setNewsItemBeans(chinaNewsBeans);
                                                                mHashMap.put(channel.getChannelId(), channel);
                                                        }
                                                }

                                                @Override
                                                public void onError(Throwable t) {
                                                }

                                                @Override
                                                public void onComplete() {
                                                }
                                        });
                        }
                }
        }

        /**
         * Counts each channel id once, so a channel that somehow finishes twice is not
         * double-counted. When the count reaches the configured size, the header is built in
         * configuration order rather than completion order. Example: channels A, B and C where B
         * has no pinned items give [A, C] after all three finish. If the configuration repeats an
         * id, the distinct count cannot reach the size, and the header is not built.
         */
        private void collectChannelTopNews(List<String> channelIdPassCheckList,
                                           TopNewsInfo.SyChannelBean channelBean,
                                           List<TopNewsInfo.SyChannelBean> syChannel,
                                           HashMap<String, TopNewsInfo.SyChannelBean> mHashMap,
                                           TopNewsInfo topNewsInfo) throws Exception {
                if (!channelIdPassCheckList.contains(channelBean.getChannelId())) {
                        channelIdPassCheckList.add(channelBean.getChannelId());
                }
                // 所有频道都结束后，按配置顺序组装置顶数据
                if (channelIdPassCheckList.size() == syChannel.size()) {
                        List<TopNewsInfo.SyChannelBean> list = new ArrayList<>();
                        for (TopNewsInfo.SyChannelBean syChannelBean : syChannel) {
                                if (mHashMap.get(syChannelBean.getChannelId()) != null) {
                                        list.add(mHashMap.get(syChannelBean.getChannelId()));
                                }
                        }
                        updateTopNewsHeader(topNewsInfo, list);
                }
        }

        /**
         * The cached card is inserted synchronously, while the requested data arrives later in
         * handleLeaderCardData. Example: an index of 3 in a list of 10 inserts at 3, but in a list
         * of 2 the card is appended. With no cached card, nothing is added.
         */
        public void addLeaderCardToList(List<NewsItemBean> list){
                presenter.requestLeaderCardData();
                if (leaderCardIndex > -1 && leaderCardIndex < list.size()) {
                        list.add(leaderCardIndex, leaderCardItem);
                } else {
                        if (leaderCardItem != null) {
                                list.add(leaderCardItem);
                        }
                }
        }

        /**
         * The first data creates the card row. Later data updates its content and either refreshes
         * it in place or moves it. Empty data removes the row and resets both fields.
         * notifyItemChanged adds getHeaderLayoutCount because adapter positions include header
         * layouts, while leaderCardIndex does not.
         */
        @Override
        public void handleLeaderCardData(LeaderHomeCardBean cardBean) {
                if (cardBean != null && cardBean.getList() != null && !cardBean.getList().isEmpty()) {
                        if (leaderCardItem == null) {
                                leaderCardItem = new NewsItemBean("2", 6000);
                                leaderCardItem.setLeaderCardBeans(cardBean.getList());
                                int index = cardBean.getPosition();
                                // A server position past the item count appends the card. Example:
                                // position 5 with 3 items adds it at the end, so the index becomes
                                // data size minus one, here 3. A negative position is clamped to
                                // 0.
                                if (index > adapter.getItemCount()) {
                                        adapter.addData(leaderCardItem);
                                        leaderCardIndex = adapter.getData().size() - 1;
                                } else {
                                        leaderCardIndex = Math.max(0, index);
                                        adapter.addData(leaderCardIndex, leaderCardItem);
                                }
                        } else {
                                leaderCardItem.setLeaderCardBeans(cardBean.getList());
                                int index = cardBean.getPosition();
                                if (index > adapter.getItemCount()) {
                                        // A card already last only needs a redraw; otherwise it is
                                        // removed and appended again.
                                        if (leaderCardIndex == adapter.getData().size() - 1) {
                                                adapter.notifyItemChanged(leaderCardIndex + adapter.getHeaderLayoutCount());
                                        } else {
                                                adapter.removeAt(leaderCardIndex);
                                                adapter.addData(leaderCardItem);
                                        }
                                        leaderCardIndex = adapter.getData().size() - 1;
                                } else {
                                        // When the clamped position is unchanged the row is
                                        // redrawn; otherwise it is removed and reinserted there.
                                        if (leaderCardIndex == Math.max(0, index)) {
                                                adapter.notifyItemChanged(leaderCardIndex + adapter.getHeaderLayoutCount());
                                        } else {
                                                adapter.removeAt(leaderCardIndex);
                                                adapter.addData(Math.max(0, index), leaderCardItem);
                                        }
                                        leaderCardIndex = Math.max(0, index);
                                }
                        }
                } else {
                        if (leaderCardIndex > -1) {
                                adapter.removeAt(leaderCardIndex);
                                leaderCardIndex = -1;
                                leaderCardItem = null;
                        }
                }
        }

        /**
         * Runs only for edition H or G and only on the first page. zip waits for both the
         * channel's news and its channel info, so each item can be checked against that channel's
         * id.
         */
        public final void loadLeaderSpecialChannel() {
                if (!EditionChecks.isEditionHOrG() ){
                        return;
                }
                if (pageNum <= 1 && shouldShowPendingPop()) {
                        io.reactivex.Observable.zip(ChannelNewsUtils.getChannelNews("dzbl_3_1_leaderspecial"), ChannelUtil.loadChannelInfo("dzbl_3_1_leaderspecial"), new io.reactivex.functions.BiFunction<NewsContentResult, ChannelBean, NewsContentResult>() {
                                @Override
                                public NewsContentResult apply(NewsContentResult newsContentResult, ChannelBean channelBean) throws Exception {
                                        List<NewsItemBean> serviceList = null;
                                        if (newsContentResult != null && newsContentResult.getList() != null) {
                                                // The filter keeps content-type 6 items that have a
                                                // cover image for this channel. As a side effect it
                                                // writes the channel id onto each type-6 item before
                                                // checking the image.
                                                serviceList = CollectionsKt.filter(newsContentResult.getList(), new kotlin.jvm.functions.Function1<NewsItemBean, Boolean>() {
                                                        @Override
                                                        public Boolean invoke(NewsItemBean newsItemBean) {
                                                                if (newsItemBean.getContentType()==6){
                                                                        newsItemBean.setChannelId(channelBean.getId());
                                                                        return !TextUtils.isEmpty(newsItemBean.getChannelCoverImg(channelBean.getId()));
                                                                }
                                                                return false;
                                                        }
                                                });
                                        }
                                        if (newsContentResult != null) {
                                                // Fewer than two usable items clears the list, so
                                                // updateTwoNewsHeader removes the header.
                                                if (serviceList != null && serviceList.size() >= 2) {
                                                        newsContentResult.setList(serviceList);
                                                } else {
                                                        newsContentResult.setList(null);
                                                }
                                        }
                                        return newsContentResult;
                                }
                        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindViewOrFragment(null, this))
                                .subscribe(new Observer<NewsContentResult>() {
                                        @Override
                                        public void onSubscribe(Disposable disposable) {
                                        }

                                        @Override
                                        public void onNext(NewsContentResult newsContentResult) {
                                                updateTwoNewsHeader(newsContentResult.getList());
                                        }

                                        @Override
                                        public void onError(Throwable t) {
                                                // A failed request is treated like an empty result
                                                // and removes the header.
                                                updateTwoNewsHeader(null);
                                        }

                                        @Override
                                        public void onComplete() {
                                        }
                                });
                }
        }


        /**
         * Shows the first two items as a type-20018 header, and needs at least two. With zero or
         * one item the header is removed, and the recycler is hidden when nothing else remains.
         * Only subList(0, 2) is copied, so later changes to the source list do not reach the
         * header.
         */
        public final void updateTwoNewsHeader(List<NewsItemBean> list) {
                if (list == null || list.isEmpty() || list.size() == 1) {
                        belowBannerAdapter.removeByType(20018);
                        if (belowBannerAdapter.getItemCount()==0){
                                belowBannerRecycler.setVisibility(View.GONE);
                        }
                } else {
                        belowBannerRecycler.setVisibility(View.VISIBLE);
                        ChannelHeaderData channelHeaderData = new ChannelHeaderData(20018, new ArrayList<>(list.subList(0, Math.min(list.size(), 2))));
                        belowBannerAdapter.addHeader(channelHeaderData);
                }

        }

        /**
         * A position value of "1" places the pinned header in the on-banner recycler, and any
         * other value places it below the banner. In festive mode the on-banner case switches to
         * the light refresh header. It also applies the fixed festive colour with alpha 0 and
         * isCarousel false, so the colour is used unblended and the carousel background is left as
         * is.
         */
        public final void updateTopNewsHeader(TopNewsInfo topNewsInfo, List<TopNewsInfo.SyChannelBean> list) {
                initBannerHeader();
                ChannelHeaderData channelHeaderData = new ChannelHeaderData(20000, list);
                if (TextUtils.equals(topNewsInfo.getSyPosition(), "1")) {
                        if (AppThemeInstance.getInstance().isFestiveMode()){
                                updateRefreshHeader(true);
                                applyStatusColorFull(Color.parseColor("#E02717"), 0,false);
                        }
                        onBannerRecycler.setVisibility(View.VISIBLE);
                        onBannerAdapter.addOrUpdate(true, channelHeaderData);
                } else {
                        belowBannerRecycler.setVisibility(View.VISIBLE);
                        belowBannerAdapter.addOrUpdate(true, channelHeaderData);
                }
        }

        /**
         * Builds or removes the type-20004 service header. The countdown is loaded after this
         * header is in place, because updateActivityHeader falls back to type 20004 as its anchor.
         */
        public final void updateNewsHeader(NewsContentResult newsContentResult) {
                List<NewsItemBean> newsItemBeans = newsContentResult.getList();
                if (newsItemBeans == null || newsItemBeans.isEmpty()) {
                        belowBannerAdapter.removeByType(20004);
                } else {
                        belowBannerRecycler.setVisibility(View.VISIBLE);
                        ChannelHeaderData channelHeaderData = new ChannelHeaderData(20004, newsItemBeans);
                        belowBannerAdapter.addHeader(channelHeaderData);
                }
                updateEmptyState();
                loadActivityCountdown();
        }

        /**
         * First page only. The map step on the IO thread drops every item whose content type is
         * not 21 before the result reaches the main thread. Errors are ignored and leave the
         * header as is.
         */
        public final void loadServiceChannel() {
                if (pageNum> 1) {
                        return;
                }
                RetrofitManager.getInstance().create(NewsApiService.class)
                        .streamBaseUrlBody(String.format("https://media.portal.example/json/channel/%s/list.json", "service")).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .map(new io.reactivex.functions.Function<ResponseBody, NewsContentResult>() {
                                @Override
                                public NewsContentResult apply(ResponseBody demoResponse) throws Exception {
                                        NewsContentResult newsContentResult = NewsItemParser.parseNewsContent(demoResponse);
                                        List<NewsItemBean> newsItemBeans = newsContentResult.getList();
                                        if (newsItemBeans != null && !newsItemBeans.isEmpty()) {
                                                Iterator<NewsItemBean> iterator = newsItemBeans.iterator();
                                                while (iterator.hasNext()) {
                                                        NewsItemBean newsItemBean = iterator.next();
                                                        if (newsItemBean.getContentType() != 21) {
                                                                iterator.remove();
                                                        }
                                                }
                                        }
                                        return newsContentResult;
                                }
                        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindBaseView(this))
                        .subscribe(new Observer<NewsContentResult>() {
                                @Override public void onSubscribe(Disposable disposable) {}

                                @Override public void onNext(NewsContentResult newsContentResult) {
                                        updateNewsHeader(newsContentResult);
                                }

                                @Override public void onError(Throwable t) {}

                                @Override public void onComplete() {}
                        });
        }

        /**
         * Only page 1 asks for the list, with caching enabled; the result arrives in
         * handleChannelListByCode.
         */
        public final void loadChannelListByCode() {
                if (pageNum == 1) {
                        ChannelListParams params = new ChannelListParams();
                        params.setCode("nantaihuhao");
                        params.setUseCache(true);
                        presenter.requestChannelListByCode(params);
                }
        }

        /**
         * Shows at most the first 10 headline items as a type-20005 header, replacing any existing
         * one through addOrUpdate. The items are copied into a new list, so the header does not
         * hold a view of the source list.
         */
        public void loadHeadlineNews() {
                ChannelNewsUtils.loadChannelNews(this, "jinriyaowen", new kotlin.jvm.functions.Function1<NewsContentResult, Unit>() {
                        @Override
                        public Unit invoke(NewsContentResult newsContentResult) {
                                List<NewsItemBean> newsItemBeans = newsContentResult.getList();
                                // The headline header is shown only when there is news; otherwise it
                                // is removed and the recycler stays visible while other headers remain.
                                if (newsItemBeans != null && !newsItemBeans.isEmpty()) {
                                        belowBannerRecycler.setVisibility(View.VISIBLE);
                                        List<NewsItemBean> headerList = new ArrayList<>();
                                        if (newsItemBeans != null) {
                                                headerList.addAll(newsItemBeans.subList(0, Math.min(newsItemBeans.size(), 10)));
                                        }
                                        ChannelHeaderData channelHeaderData = new ChannelHeaderData(20005, headerList);
                                        belowBannerAdapter.addOrUpdate(true, channelHeaderData);
                                } else {
                                        belowBannerAdapter.removeByType(20005);
                                        if (belowBannerAdapter.getItemCount() == 0) {
                                                belowBannerRecycler.setVisibility(View.GONE);
                                        }
                                }
                                return null;
                        }
                });
        }


        @Override
        public void handleChannelListByCode(ChannelListResult channelList) {
                // The base class handles the list first; then the leader special and activity
                // headers are loaded.
                super.handleChannelListByCode(channelList);
                loadLeaderSpecialChannel();
                loadActivityCountdown();
        }

        @Override
        public boolean shouldShowPendingPop() {
                // Returns true unconditionally, so every gate on it in this class passes.
                return true;
        }
        /**
         * Left empty; within this class the pop dialog is shown only by handlePopAdvert.
         */
        @Override
        public void showPopDialog() {
        }

        @Override
        public void showCachedPopData() {
        }

        /**
         * Sticky, so a PopEvent posted before registration is still delivered on registration. A
         * null bean falls back to the channel's configured popup ad. The dialog is created only
         * when the root view exists and popDialog is still null, which keeps a second event from
         * opening another dialog.
         */
        @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void handlePopAdvert(final PopEvent popEvent) {
                PopDataBean popDataBean = popEvent.getBean();
                if (popDataBean == null) {
                        ChannelBean channelBean = getChannel();
                        if (channelBean != null) {
                                popDataBean = AdvertManager.getInstance().getPopUpAd(channelBean.getId());
                        }
                }
                if (popDataBean != null && rootView != null && this.popDialog == null && shouldShowPendingPop()) {
                        this.popDialog = PopNewsDialog.newInstance(popDataBean);
                        this.popDialog.show(getChildFragmentManager(), PopNewsDialog.class.getSimpleName());
                }
        }


        /**
         * A floating ad that arrives before the root view exists stays in floatPopData, so
         * initData can show it later. Once shown it is cleared, so it is not shown twice.
         */
        @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void handleFloatNews(FloatEvent popEvent) {
                floatPopData = popEvent.getBean();
                if (floatPopData == null) {
                        ChannelBean channelBean = getChannel();
                        if (channelBean != null) {
                                floatPopData = AdvertManager.getInstance().getFloatAd(channelBean.getId());
                        }
                }
                if (floatPopData != null && rootView != null && shouldShowPendingPop()) {
                        showFloatingAd(floatPopData);
                        floatPopData = null;
                }
        }


        @Override
        public void initData(Bundle savedInstanceState) {
                super.initData(savedInstanceState);
                // Shows a floating ad left pending by handleFloatNews, after the base data setup
                // has run.
                if (floatPopData != null && shouldShowPendingPop()) {
                        showFloatingAd(floatPopData);
                        floatPopData = null;
                }
        }
        /**
         * Colours by the banner at this position, using the theme carousel colour when the
         * banner's colour is empty. Any parse failure, including an invalid theme colour, falls
         * back to the fixed default. The position must be a valid index into bannerNews.
         */
        public final void applyCarouselColor(int position){
                String carouselColor=bannerNews.get(position).getCarouselColor();
                int color;
                try {
                        color = Color.parseColor(TextUtils.isEmpty(carouselColor) ?
                                AppThemeInstance.getInstance().getCarouselThemeColor() : carouselColor);
                } catch (Exception e) {
                        color = Color.parseColor("#FF5E4F");
                }
                applyStatusColor(color);
        }
        @Override
        public void scrollToTop() {
                super.scrollToTop();
                // Scrolling back to the top resets the posted alpha to 0.
                EventBus.getDefault().post(new ScrollAlphaEvent(0.0F));
        }
        public final void applyStatusColor(int color) {
                // Carousel colours are darkened by blending 30 percent toward black.
                applyStatusColorAlpha(color, 0.3f);

        }

        public final void applyStatusColorAlpha(int color,
                                          @FloatRange(from = 0.0, to = 1.0) float alpha) {
                applyStatusColorFull(color,alpha,true);

        }
        /**
         * The carousel background gets the raw colour, except in edition J or when isCarousel is
         * false. The toolbar, refresh header and on-banner recycler get the blended colour.
         * blendARGB scales each channel by 1 minus alpha. Example: RGB (200, 100, 50) at 0.3
         * becomes (140, 70, 35), and alpha 0 leaves the colour unchanged.
         */
        public final void applyStatusColorFull(int color,
                                           @FloatRange(from = 0.0, to = 1.0) float alpha
        ,boolean isCarousel) {
                if(!EditionChecks.isEditionJ() &&isCarousel) {
                        bannerCarousel.setFloatBackground(color);
                }
                int BLACK = 0xFF000000;
                int blackenedToolbar = ColorUtils.blendARGB(color, BLACK, alpha);
                EventUtils.post(new CarouselColorStateEvent(blackenedToolbar));
                if (refreshHeader != null) {
                        refreshHeader.setPrimaryColor(blackenedToolbar);
                }
                if(onBannerRecycler != null) {
                        onBannerRecycler.setBackgroundColor(blackenedToolbar);
                }
        }
}
