/*
 * Drives a news channel screen: it fetches carousel, style-card, sticky and list content for a
 * ChannelBean, merges them into one list, and hands the results to the NewsFragmentWrapper.View on
 * the main thread. requestNewsData first settles the channel's version numbers, then requestMerge
 * zips four observables, each backed by LocalDataManager caches with time and version checks and a
 * cache fallback on error. The merge step runs in a fixed order: style cards filter the list,
 * sticky news goes to the top, top and tallied items are moved forward, then ads are placed by
 * position. Fields such as pageNum, channelData, newsListSize and stickyNewsSize carry state
 * between these steps and across pages, so each call overwrites what the previous one left. Other
 * methods forward simpler requests through the base class's request mechanism or run small Rx
 * chains for EPG times, leader cards and style-card contents.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.main.RequestChannelInfoLogic;
import com.dravator.basic.dao.logic.news.GetChannelAllContentsLogic;
import com.dravator.basic.dao.logic.news.GetNewsBySiteCodeLogic;
import com.dravator.basic.dao.logic.news.NewsLiveProgramLogic;
import com.dravator.basic.dao.logic.news.RequestBannerResultLogic;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.logic.news.RequestPraiseVideoListResultLogic;
import com.dravator.basic.dao.logic.news.RequestStyleCardContentsLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.params.news.GetNewsBySiteCodeParams;
import com.dravator.basic.dao.model.params.news.LabelNewsParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.news.NewsStyleCardParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.rft.EPGParams2;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.main.CloudRctListResponse;
import com.dravator.basic.dao.model.response.main.LeaderConfigResponse;
import com.dravator.basic.dao.model.response.main.NewsVersionResponse;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsGuiYangStickyContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StickNewsGuiYangBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.news.TelevisionRadioProgramBean;
import com.dravator.basic.dao.model.response.politics.MinshengListResponse;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.rtf.EPGBatchListResult;
import com.dravator.basic.dao.model.response.rtf.EPGBatchResult;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;

import app.api.EpgService;
import app.api.MainApi;
import app.api.NewsApiService;

import app.local.LocalDataManager;

import advert.AdvertManager;
import advert.ChannelUtil;
import advert.DateUtils2;
import advert.EditionChecks;
import advert.FeatureUtil;
import advert.NewsItemParser;
import advert.RxLifecycleUtils;

import auth.UserSession;

import click.guard.GlobalState;
import click.guard.LogUtil2;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import ipc.AppConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import presenter.BasePresenter;

public class NewsFragmentPresenter extends BasePresenter<NewsFragmentWrapper.View> implements NewsFragmentWrapper.Presenter {

    /**
     * Starts as an empty response so the getC, getS and getL version lookups have a value before
     * any version file is fetched; it keeps the last fetched versions across calls, and a failed
     * version fetch leaves the previous ones in place.
     */
    private NewsVersionResponse newsVersionData = new NewsVersionResponse();
    /**
     * The channel of the most recent requestNewsData call; every request observable reads it, and
     * getContentListParamsByChannelCode writes paths, id and channel type back into it.
     */
    private ChannelBean channelData;
    private LocalDataManager localDataManager;
    private Fragment fragment;
    /**
     * Read only by getRecommendNewsListNetObservable: a first-page request made while this is set
     * may answer from the stored recommend list.
     */
    private boolean isFirstLoad;
    /**
     * Page of the current request, 1 for a first load or refresh; page 1 makes the merge step zero
     * newsListSize, and any other page turns off the carousel, style-card and sticky requests.
     */
    private int pageNum;
    /**
     * Set only when the plain channel list path builds page 1, then sent with that page and every
     * later page, including the site-code and twenty-four branches, so paging stays anchored to
     * the time of the first page.
     */
    private long currentRequestTime;

    //粘性新闻条数
    private int stickyNewsSize;
    //拉取新闻条数
    private int newsListSize;
    //刷新总次数
    private int refreshCount;
    /**
     * Style-card items from the last style-card response, keyed by item id; insertStyleCardNews
     * refills it only when a response carries a list, so later pages, which skip the style-card
     * request, match against the page-1 cards.
     */
    private final HashMap<String, NewsItemBean> styleCardMap = new HashMap<>();

    /**
     * Builds the presenter without a fragment, so fragment stays null when the Rx chains are bound
     * through bindViewOrFragment.
     */
    public NewsFragmentPresenter(Context context, NewsFragmentWrapper.View mView) {
        super(context, mView);
        localDataManager = new LocalDataManager(context);
    }

    /**
     * The fragment given here is passed to RxLifecycleUtils.bindViewOrFragment by most request
     * chains below.
     */
    public NewsFragmentPresenter(Context context, NewsFragmentWrapper.View mView, Fragment fragment) {
        super(context, mView);
        localDataManager = new LocalDataManager(context);
        this.fragment = fragment;
    }

    /**
     * Entry point for a plain load: every source is requested, except that the style-card request
     * is left out when FeatureUtil.isFirstBasicFunction reports the basic mode.
     */
    @Override
    public void requestNewsData(ChannelBean bean, int pageNum) {
        if (FeatureUtil.isFirstBasicFunction(context)) {
            requestNewsData(true, false, true, bean, pageNum);
        } else {
            requestNewsData(true, true, true, bean, pageNum);
        }
    }

    /**
     * Records isFirstLoad before delegating, so a following page-1 recommend request may reuse its
     * stored list; passing false sends that request to the network.
     */
    @Override
    public void requestNewsData(ChannelBean bean, int pageNum, boolean isFirstLoad) {
        this.isFirstLoad = isFirstLoad;
        requestNewsData(bean, pageNum);
    }

    /**
     * 请求四个接口，得到轮播，banner等数据
     *
     * @param reqCarouse   是否请求轮播
     * @param reqStyle     是否请求styleCard
     * @param reqStickNews 是否请求粘性新闻
     * @param channelData
     * @param pageNum
     */
    @Override
    public void requestNewsData(boolean reqCarouse, boolean reqStyle, boolean reqStickNews, ChannelBean channelData, int pageNum) {
        // Always asks for the content list; the other three flags pass through unchanged.
        requestNewsData(reqCarouse, reqStyle, reqStickNews, true, channelData, pageNum);
    }

    /**
     * 请求四个接口，得到轮播，banner等数据
     *
     * @param reqCarouse
     * @param reqStyle
     * @param reqStickNews
     * @param reqContentList 是否请求列表流
     * @param channelData
     * @param pageNum
     */
    @Override
    public void requestNewsData(boolean reqCarouse, boolean reqStyle, boolean reqStickNews, boolean reqContentList, ChannelBean channelData, int pageNum) {
        // Stored before anything else because every observable built later reads channelData and
        // pageNum from the fields rather than from parameters.
        this.channelData = channelData;
        this.pageNum = pageNum;
        // Only page 1 may need fresh version numbers; later pages go straight to requestMerge with
        // carousel, style card and sticky news turned off, so only the list is fetched.
        if (pageNum == 1) {
            //获取版本号路径
            String versionPath = channelData.getVersionPath();
            // The version file is fetched only when the channel has a version path and is not an
            // other-site channel; otherwise the versions already held in newsVersionData are
            // reused.
            if (!TextUtils.isEmpty(versionPath) && !TextUtils.equals(channelData.getSourceType(), "other")) {
                // For the channel at index 0 a version response held by ChannelUtil is used once
                // and then cleared, so the next page-1 load of that channel fetches the version
                // file itself.
                if (channelData.getIndex() == 0) {
                    NewsVersionResponse bean = ChannelUtil.getNewsVersion();
                    if (bean == null) {
                        requestVersionPath(reqCarouse, reqStyle, reqStickNews, versionPath, reqContentList);
                    } else {
                        newsVersionData = bean;
                        ChannelUtil.setNewsVersion(null);
                        requestMerge(reqCarouse, reqStyle, reqStickNews, reqContentList);
                    }
                } else {
                    requestVersionPath(reqCarouse, reqStyle, reqStickNews, versionPath, reqContentList);
                }

            } else {
                requestMerge(reqCarouse, reqStyle, reqStickNews, reqContentList);
            }
        } else {
            requestMerge(false, false, false, reqContentList);
        }
    }

    /**
     * Fetches the version file and then runs requestMerge either way: on success with the new
     * versions, on error with whatever newsVersionData already holds, so a version failure never
     * stops the content load.
     */
    private void requestVersionPath(boolean reqCarouse, boolean reqStyle, boolean reqStickNews, @NonNull String versionPath, boolean reqContentList) {
        RetrofitManager.getInstance().create(NewsApiService.class)
                .fetchNewsVersionObservable(versionPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewOrFragment(mView, fragment))
                .subscribe(new Observer<NewsVersionResponse>() {
                    @Override
                    public void onNext(NewsVersionResponse response) {
                        newsVersionData = response;
                        requestMerge(reqCarouse, reqStyle, reqStickNews, reqContentList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        requestMerge(reqCarouse, reqStyle, reqStickNews, reqContentList);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Each source that is not requested is replaced by a single empty NewsContentResult, so
     * Observable.zip still gets one item from all four and emits once.
     */
    private void requestMerge(boolean reqCarouse, boolean reqStyle, boolean reqStickNews, boolean reqContentList) {
        //请求轮播
        Observable<NewsContentResult> carouseObservable = !reqCarouse ? Observable.just(new NewsContentResult()) : getBannerRequestObservable();
        //请求普通流数据
        Observable<NewsContentResult> newsContentObservable = !reqContentList ? Observable.just(new NewsContentResult()) : getNewsListRequestObservable();
        //请求stylecard
        Observable<NewsContentResult> styleCardObservable = !reqStyle ? Observable.just(new NewsContentResult()) : getStyleCardRequestObservable();
        //请求粘性新闻
        Observable<NewsContentResult> stickNewsObservable = !reqStickNews ? Observable.just(new NewsContentResult()) : getStickyNewsListObservable();
        //合并
        Observable.zip(carouseObservable, newsContentObservable, styleCardObservable,
                stickNewsObservable, (carousel, newsContent, styleCard, stickNews) -> {
                    // newsListSize counts items already delivered on earlier pages; it is zeroed
                    // on page 1 before insertAdvertNews reads it and grows only after ads are
                    // placed, so it covers the current page when the next page arrives.
                    if (pageNum == 1) {
                        newsListSize = 0;
                    }
                    //把style卡片、置顶新闻和广告合并到列表中
                    HashSet<NewsItemBean> newsItemSets = new HashSet<>();
                    // The order matters: style cards first rebuild the list and fill newsItemSets,
                    // insertStickyNews needs that set to drop duplicates, handleStickyNews then
                    // sets stickyNewsSize, and insertAdvertNews needs that size to offset ad
                    // positions.
                    insertStyleCardNews(styleCard, newsContent, newsItemSets);
                    insertStickyNews(stickNews, newsContent, newsItemSets);
                    handleStickyNews(newsContent);
                    insertAdvertNews(newsContent);
                    // The count includes the sticky items and ads inserted above, so ad positions
                    // on the next page are measured against the list the view was actually given.
                    if (newsContent.getList() != null) {
                        newsListSize += newsContent.getList().size();
                    }
                    MergeResult mergeResult = new MergeResult();
                    mergeResult.setBanner(carousel);
                    mergeResult.setNewsList(newsContent);
                    return mergeResult;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewOrFragment(mView, fragment))
                .subscribe(new Observer<MergeResult>() {
                    @Override
                    public void onNext(MergeResult value) {
                        // The banner is handed over only when the carousel was requested; the
                        // empty placeholder for a skipped carousel never reaches the view.
                        if (reqCarouse) {
                            mView.handleBannerResult(value.getBanner());
                        }
                        mView.handleNewsListResult(value.getNewsList());
                        // Live program names are looked up after the list is delivered, in a
                        // separate request that does not hold up the list.
                        if (value.getNewsList() != null) {
                            //异步请求直播节目名字
                            requestLiveProgramName(value.getNewsList().getList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure in the zip, including one thrown by the merge step, still
                        // gives the view an empty list result, so handleNewsListResult is called
                        // on every outcome.
                        e.printStackTrace();
                        mView.handleNewsListResult(new NewsContentResult());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Collects the ids of items with content type 22 or 23 into one comma-separated string and
     * sends it through requestLiveProgram when at least one is found. For ids a and b the builder
     * holds "a,b," and the substring drops the trailing comma, giving "a,b"; with no match it
     * stays null and nothing is requested.
     */
    private void requestLiveProgramName(List<NewsItemBean> newsItems) {
        Observable.just(newsItems == null ? new ArrayList<NewsItemBean>() : newsItems)
                .map(new Function<List<NewsItemBean>, NewsLiveProgramParams>() {
                    @Override
                    public NewsLiveProgramParams apply(List<NewsItemBean> items) throws Exception {
                        StringBuilder builder = new StringBuilder();
                        for (NewsItemBean item : items) {
                            if (!TextUtils.isEmpty(item.getId()) && (item.getContentType() == 22 || item.getContentType() == 23)) {
                                builder.append(item.getId());
                                builder.append(",");
                            }
                        }
                        String channelIds = builder.length() > 0 ? builder.substring(0, builder.length() - 1) : null;
                        NewsLiveProgramParams params = new NewsLiveProgramParams();
                        params.setChannelIds(channelIds);
                        return params;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsLiveProgramParams>() {
                    @Override
                    public void onNext(NewsLiveProgramParams params) {
                        if (!TextUtils.isEmpty(params.getChannelIds())) {
                            requestLiveProgram(params);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }


    /**
     * Places this channel's content ads into the current page by their configured positions, which
     * count over the whole feed. Each position is shifted by stickyNewsSize and compared with the
     * page's global range, from newsListSize up to newsListSize plus the page length.
     */
    private void insertAdvertNews(NewsContentResult newsList) {
        List<NewsItemBean> advertList = AdvertManager.getInstance().getContentListAds(channelData.getId());
        if (advertList == null || advertList.isEmpty()) {
            return;
        }
        List<NewsItemBean> newsItems = newsList.getList();
        int newsCount;
        if (newsItems != null) {
            newsCount = newsItems.size();
        } else {
            newsItems = new ArrayList<>();
            newsList.setList(newsItems);
            newsCount = 0;
        }
        // startIndex is the global index just past this page and grows with each inserted ad.
        // Example: newsListSize 20 and 20 items give 40; an ad at 25 with no sticky items lands at
        // local index 5 and startIndex becomes 41, an ad at 41 is then appended at the end, and
        // one at 10 belongs to an earlier page and is skipped.
        int startIndex = newsCount + newsListSize;
        for (NewsItemBean newsItem : advertList) {
            int adPosition = newsItem.getPosition() + stickyNewsSize;
            if (adPosition == startIndex) {
                newsItems.add(newsItem);
                startIndex++;
            } else if (adPosition >= newsListSize && adPosition < startIndex) {
                newsItems.add(adPosition - newsListSize, newsItem);
                startIndex++;
            } else {
                continue;
            }
            // Skipped ads continue before this line, so recordShow is called once for each ad
            // actually inserted.
            AdvertManager.getInstance().recordShow(newsItem.getAdvertBean());
        }
    }

    /**
     * 获取四个接口的数据进行合并
     */
    public static class MergeResult {
        /**
         * The carousel result, or the empty placeholder when the carousel was not requested.
         */
        public NewsContentResult banner;
        /**
         * The content list after style cards, sticky news and ads were merged into it.
         */
        public NewsContentResult newsList;

        public MergeResult() {
        }

        public NewsContentResult getBanner() {
            return banner;
        }

        public NewsContentResult getNewsList() {
            return newsList;
        }

        public void setBanner(NewsContentResult banner) {
            this.banner = banner;
        }

        public void setNewsList(NewsContentResult newsList) {
            this.newsList = newsList;
        }
    }

    /**
     * 获取carusel接口数据
     *
     * @return
     */
    private Observable<NewsContentResult> getBannerRequestObservable() {
        // Virtual channels get no carousel; the empty result still lets the zip emit.
        if (channelData.isVirtual()) {
            return Observable.just(new NewsContentResult());
        }
        CarouseListParams carouselParams = new CarouseListParams();
        // Other-site channels are identified by site and channel code, others by carousel JSON
        // path and channel id; which fields are set decides the endpoint chosen below.
        if (TextUtils.equals(channelData.getSourceType(), "other")) {
            carouselParams.setChannelCode(channelData.getOtherChannel());
            carouselParams.setSiteCode(channelData.getOtherSite());
        } else {
            carouselParams.setCarouselJsonPath(channelData.getCarouselJsonPath());
            carouselParams.setChannelId(channelData.getId());
        }
        // The carousel version from the version file; it keys the cache check and is stamped onto
        // responses that carry version 0.
        carouselParams.setVersion(newsVersionData.getC());
        return Observable.just(carouselParams)
                .flatMap((Function<CarouseListParams, ObservableSource<NewsContentResult>>) listParams -> {
                    NewsContentResult result = localDataManager.getCarouselList(listParams);
                    // A stored carousel is reused only when it is at most 15 minutes old, its
                    // version equals the requested one and that version is nonzero. Example: saved
                    // 10 minutes ago with version 5 against requested version 5 is reused; version
                    // 0 on both sides always goes to the network.
                    if (result != null && System.currentTimeMillis() - result.getSaveTime() <= 15 * 60 * 1000 && listParams.getVersion() == result.getVersion() && listParams.getVersion() != 0) {
                        return Observable.just(result);
                    }
                    // With no JSON path the request goes by parameters, to the share endpoint when
                    // a site code is set and to the carousel list endpoint otherwise; with a path
                    // the JSON file is fetched directly. All three parse and store the result the
                    // same way.
                    String carouselJsonPath = listParams.getCarouselJsonPath();
                    if (TextUtils.isEmpty(carouselJsonPath)) {
                        if (TextUtils.isEmpty(listParams.getSiteCode())) {
                            return RetrofitManager.getInstance()
                                    .create(NewsApiService.class)
                                    .getCarouselListObservable(listParams.getMap())
                                    .map(body -> {
                                        NewsContentResult newsContentResult = NewsItemParser.parseNewsContent(body);
                                        if (newsContentResult.isSuccess()) {
                                            // Only successful parses are stored, stamped with the
                                            // current time and given the requested version when
                                            // the response has version 0, so the next cache check
                                            // can match them.
                                            newsContentResult.setSaveTime(System.currentTimeMillis());
                                            if (newsContentResult.getVersion() == 0) {
                                                newsContentResult.setVersion(carouselParams.getVersion());
                                            }
                                            localDataManager.saveCarouselList(carouselParams, newsContentResult);
                                        }
                                        return newsContentResult;
                                    });
                        } else {
                            return RetrofitManager.getInstance()
                                    .create(NewsApiService.class)
                                    .getShareCarouselListObservable(listParams.getMap())
                                    .map(body -> {
                                        NewsContentResult newsContentResult = NewsItemParser.parseNewsContent(body);
                                        if (newsContentResult.isSuccess()) {
                                            newsContentResult.setSaveTime(System.currentTimeMillis());
                                            if (newsContentResult.getVersion() == 0) {
                                                newsContentResult.setVersion(carouselParams.getVersion());
                                            }
                                            localDataManager.saveCarouselList(carouselParams, newsContentResult);
                                        }
                                        return newsContentResult;
                                    });
                        }
                    } else {
                        return RetrofitManager.getInstance()
                                .create(NewsApiService.class)
                                .observeBaseUrlBody(carouselJsonPath)
                                .map(body -> {
                                    NewsContentResult newsContentResult = NewsItemParser.parseNewsContent(body);
                                    if (newsContentResult.isSuccess()) {
                                        newsContentResult.setSaveTime(System.currentTimeMillis());
                                        if (newsContentResult.getVersion() == 0) {
                                            newsContentResult.setVersion(carouselParams.getVersion());
                                        }
                                        localDataManager.saveCarouselList(carouselParams, newsContentResult);
                                    }
                                    return newsContentResult;
                                });
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends NewsContentResult>>() {
                    @Override
                    public ObservableSource<? extends NewsContentResult> apply(Throwable throwable) throws Exception {
                        NewsContentResult result = localDataManager.getCarouselList(carouselParams);
                        if (result == null) {
                            result = new NewsContentResult();
                        }
                        return Observable.just(result);
                    }
                });
    }

    /**
     * 获取style卡片样式接口数据
     *
     * @return
     */
    private Observable<NewsContentResult> getStyleCardRequestObservable() {
        // Other-site channels have no style cards, so they get the empty placeholder.
        if (TextUtils.equals(channelData.getSourceType(), "other")) {
            return Observable.just(new NewsContentResult());
        }
        NewsStyleCardParams styleCardParams = new NewsStyleCardParams();
        styleCardParams.setStyleCardJsonPath(channelData.getStyleCardJsonPath());
        styleCardParams.setChannelId(channelData.getId());
        // Style cards use their own version from the version file, separate from the carousel and
        // list versions.
        styleCardParams.setVersion(newsVersionData.getS());
        return Observable.just(styleCardParams)
                .flatMap((Function<NewsStyleCardParams, ObservableSource<NewsContentResult>>) listParams -> {
                    NewsContentResult result = localDataManager.getStyleCard(listParams);
                    if (result != null && System.currentTimeMillis() - result.getSaveTime() <= 5 * 60 * 1000 && listParams.getVersion() == result.getVersion()) {
                        if (listParams.getVersion() == 0) {
                        }
                    }
                    // The endpoint is chosen as for the carousel: by parameters when there is no
                    // JSON path, the share endpoint when a site code is set, otherwise the JSON
                    // file at the path.
                    String styleCardJsonPath = listParams.getStyleCardJsonPath();
                    if (TextUtils.isEmpty(styleCardJsonPath)) {
                        if (TextUtils.isEmpty(listParams.getSiteCode())) {
                            return RetrofitManager.getInstance()
                                    .create(NewsApiService.class)
                                    .getStyleCardListByChannelIdObservable(listParams.getMap())
                                    .map(body -> {
                                        NewsContentResult newsContentResult = NewsItemParser.parseNewsContent(body);
                                        // Successful results are stamped with the time and, if
                                        // their own version is 0, with the requested one before
                                        // saveStyleCard stores them.
                                        if (newsContentResult.isSuccess()) {
                                            newsContentResult.setSaveTime(System.currentTimeMillis());
                                            if (newsContentResult.getVersion() == 0) {
                                                newsContentResult.setVersion(styleCardParams.getVersion());
                                            }
                                            localDataManager.saveStyleCard(styleCardParams, newsContentResult);
                                        }
                                        return newsContentResult;
                                    });
                        } else {
                            return RetrofitManager.getInstance()
                                    .create(NewsApiService.class)
                                    .getShareStyleCardListObservable(listParams.getMap())
                                    .map(body -> {
                                        NewsContentResult newsContentResult = NewsItemParser.parseNewsContent(body);
                                        if (newsContentResult.isSuccess()) {
                                            newsContentResult.setSaveTime(System.currentTimeMillis());
                                            if (newsContentResult.getVersion() == 0) {
                                                newsContentResult.setVersion(styleCardParams.getVersion());
                                            }
                                            localDataManager.saveStyleCard(styleCardParams, newsContentResult);
                                        }
                                        return newsContentResult;
                                    });
                        }
                    } else {
                        return RetrofitManager.getInstance()
                                .create(NewsApiService.class)
                                .streamBaseUrlPayload(styleCardJsonPath)
                                .map(body -> {
                                    NewsContentResult newsContentResult = NewsItemParser.parseNewsContent(body);
                                    if (newsContentResult.isSuccess()) {
                                        newsContentResult.setSaveTime(System.currentTimeMillis());
                                        if (newsContentResult.getVersion() == 0) {
                                            newsContentResult.setVersion(styleCardParams.getVersion());
                                        }
                                        localDataManager.saveStyleCard(styleCardParams, newsContentResult);
                                    }
                                    return newsContentResult;
                                });
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends NewsContentResult>>() {
                    @Override
                    public ObservableSource<? extends NewsContentResult> apply(Throwable throwable) throws Exception {
                        NewsContentResult result = localDataManager.getStyleCard(styleCardParams);
                        if (result == null) {
                            result = new NewsContentResult();
                        }
                        return Observable.just(result);
                    }
                });
    }

    /**
     * 根据频道请求数据
     *
     * @return
     */
    private Observable<NewsContentResult> getChannelNewsListRequestObservable() {
        Observable<NewsContentListParams> observable;
        // The request time is taken only on page 1; later pages keep it, so every page of one
        // scroll sends the same time.
        if (pageNum == 1) {
            currentRequestTime = System.currentTimeMillis();
        }
        // Params are built at once when the channel has an id or no alias; an alias without an id
        // is first resolved through the channel list, which fills in the id.
        if (!TextUtils.isEmpty(channelData.getId()) || TextUtils.isEmpty(channelData.getAlias())) {
            observable = Observable.just(getContentListParamsByChannel(channelData));
        } else {
            observable = getContentListParamsByChannelCode(channelData.getAlias());
        }
        return observable
                .flatMap(new Function<NewsContentListParams, ObservableSource<NewsContentResult>>() {
                    @Override
                    public ObservableSource<NewsContentResult> apply(final NewsContentListParams listParams) throws Exception {
                        Observable<NewsContentResult> observable;
                        // Page 1 reads the whole stored list for the channel, the same list later
                        // pages slice from.
                        if (listParams.getPageNum() == 1) {
                            final long now = System.currentTimeMillis();
                            final long cachedTime = localDataManager.getTimeValue(listParams.getChannelId());
                            NewsContentResult cachedNewContent = localDataManager.getNewsContent(listParams.getChannelId());
                            // The stored list counts only if present, at most 5 minutes old, of
                            // the requested list version, and that version is nonzero; any failed
                            // test clears it and sends the request to the network.
                            if (cachedNewContent == null || now - cachedTime > 5 * 60 * 1000 || listParams.getVersion() != cachedNewContent.getVersion() || listParams.getVersion() == 0) {
                                cachedNewContent = null;
                            }
                            if (cachedNewContent == null) {
                                observable = getNewsListNetObservable(listParams)
                                        .map(new Function<ResponseBody, NewsContentResult>() {
                                            @Override
                                            public NewsContentResult apply(ResponseBody body) throws Exception {
                                                NewsContentResult newsContentResult = NewsItemParser.parseNewsContent(body);
                                                if (newsContentResult.isSuccess()) {
                                                    // The full response is stored under the channel id
                                                    // with the request time before trimming, so later
                                                    // pages can be sliced from it without a request.
                                                    localDataManager.saveTime(channelData.getId(), now);
                                                    localDataManager.saveNewsContent(channelData.getId(), newsContentResult);
                                                }
                                                List<NewsItemBean> rspNewsItemList = newsContentResult.getList();
                                                //服务器无法支持服务器数据分段返回，需在端上实现，先截取pagesize的数据，供展示用。
                                                if (rspNewsItemList != null && !rspNewsItemList.isEmpty()) {
                                                    // The shown first page is cut to pageSize: a
                                                    // response of 120 items with pageSize 20 shows items
                                                    // 0 to 19, and a response of 8 items shows all 8.
                                                    rspNewsItemList = rspNewsItemList.subList(0, Math.min(listParams.getPageSize(), rspNewsItemList.size()));
                                                    newsContentResult.setList(rspNewsItemList);
                                                }
                                                return newsContentResult;
                                            }
                                        });
                            } else {
                                //服务器无法支持服务器数据分段返回，需在端上实现，先截取pagesize的数据，供展示用。
                                List<NewsItemBean> rspNewsItemList = cachedNewContent.getList();
                                if (rspNewsItemList != null && !rspNewsItemList.isEmpty()) {
                                    rspNewsItemList = rspNewsItemList.subList(0, Math.min(listParams.getPageSize(), rspNewsItemList.size()));
                                    cachedNewContent.setList(rspNewsItemList);
                                }
                                observable = Observable.just(cachedNewContent);
                            }
                        } else {
                            // Later pages slice the stored full list; with pageSize 20, page 3
                            // gives startIndex 40 and items 40 to 59, fewer if the list ends
                            // sooner.
                            NewsContentResult localNewContent = localDataManager.getNewsContent(listParams.getChannelId());
                            List<NewsItemBean> rspNewsItemList = localNewContent.getList();

                            int startIndex = (listParams.getPageNum() - 1) * listParams.getPageSize();
                            if (rspNewsItemList != null && !rspNewsItemList.isEmpty() && rspNewsItemList.size() > startIndex) {
                                rspNewsItemList = rspNewsItemList.subList(startIndex, Math.min(startIndex + listParams.getPageSize(), rspNewsItemList.size()));
                                localNewContent.setList(rspNewsItemList);
                                observable = Observable.just(localNewContent);
                            } else {
                                // When the stored list has nothing past startIndex, requestJson is
                                // turned off so getNewsListNetObservable uses the parameter
                                // endpoint rather than the JSON path.
                                listParams.setRequestJson(false);
                                observable = getNewsListNetObservable(listParams)
                                        .map(new Function<ResponseBody, NewsContentResult>() {
                                            @Override
                                            public NewsContentResult apply(ResponseBody body) throws Exception {
                                                return NewsItemParser.parseNewsContent(body);
                                            }
                                        });
                            }
                        }
                        return observable;
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends NewsContentResult>>() {
                    @Override
                    public ObservableSource<? extends NewsContentResult> apply(Throwable throwable) throws Exception {
                        NewsContentResult result;
                        if (channelData.isOpenRecommend()) {
                            result = new NewsContentResult();
                        } else {
                            result = localDataManager.getNewsContent(channelData.getId());
                            if (result == null) {
                                result = new NewsContentResult();
                            }
                        }
                        return Observable.just(result);
                    }
                });
    }

    /**
     * Builds list params from the channel and the presenter's page state; recommend channels ask
     * for 50 items, others for the pageSize value, and requestJson is on only when a JSON path
     * exists.
     */
    private NewsContentListParams getContentListParamsByChannel(ChannelBean channelData) {
        NewsContentListParams contentListParams = new NewsContentListParams();
        contentListParams.setChannelId(channelData.getId());
        contentListParams.setPageNum(pageNum);
        contentListParams.setPageSize(channelData.isOpenRecommend() ? 50 : pageSize);
        contentListParams.setJsonPath(channelData.getJsonPath());
        contentListParams.setCurrentTimeMillis(currentRequestTime);
        // The list version, which the page-1 cache check compares with the stored list.
        contentListParams.setVersion(newsVersionData.getL());
        contentListParams.setRequestJson(!TextUtils.isEmpty(contentListParams.getJsonPath()));
        return contentListParams;
    }

    /**
     * Resolves a channel known only by alias: CDN paths for list, carousel, style card and version
     * are derived from the code and written into channelData, then the channel list lookup fills
     * in its id and channel type.
     */
    private Observable<NewsContentListParams> getContentListParamsByChannelCode(String channelCode) {
        ChannelListParams params = new ChannelListParams();
        params.setCode(channelCode);
        // These writes persist in channelData, so later requests made by this presenter read the
        // derived paths.
        channelData.setJsonPath(String.format("https://cdn.example/json/channel/%s/list.json", channelCode));
        channelData.setCarouselJsonPath(String.format("https://cdn.example/json/carousel/%s.carouseljson", channelCode));
        channelData.setStyleCardJsonPath(String.format("https://cdn.example/json/styleCard/%s.styleCardjson", channelCode));
        channelData.setVersionPath(String.format("https://cdn.example/json/channel/%s/channelversion.channeljson", channelCode));
        return ChannelUtil.loadChannelList(context, params)
                .flatMap(new Function<ChannelListResult, ObservableSource<? extends NewsContentListParams>>() {
                    @Override
                    public ObservableSource<? extends NewsContentListParams> apply(ChannelListResult channelListResult) throws Exception {
                        channelData.setId(channelListResult.getId());
                        channelData.setChannelType(channelListResult.getChannelType());
                        return Observable.just(getContentListParamsByChannel(channelData));
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends NewsContentListParams>>() {
                    @Override
                    public ObservableSource<? extends NewsContentListParams> apply(Throwable throwable) throws Exception {
                        return Observable.just(getContentListParamsByChannel(channelData));
                    }
                });
    }

    /**
     * 有json路径时请求json文件，否则按参数请求列表
     */
    private Observable<ResponseBody> getNewsListNetObservable(NewsContentListParams params) {
        if (params.isRequestJson()) {
            return RetrofitManager.getInstance().create(NewsApiService.class)
                    .requestBaseUrlBody(params.getJsonPath());
        }
        return RetrofitManager.getInstance().create(NewsApiService.class)
                .getContentList(params.getMap());
    }

    /**
     * 获取普通新闻列表流数据
     *
     * @return
     */
    private Observable<NewsContentResult> getNewsListRequestObservable() {
        // Routing order matters: an other-site source wins over the alias check, and that alias
        // wins over the recommend flag.
        if (TextUtils.equals(channelData.getSourceType(), "other")) {
            return getOtherSiteChannelNewsListRequestObservable();
        } else if ("xinhua_24_1_temp".equals(channelData.getAlias())) {
            return getTwentyFourChannelNewsListRequestObservable();
        } else if (channelData.isOpenRecommend()) {
            // A recommend channel merges channel and recommend items only on page 1; later pages
            // fetch recommend items alone.
            if (pageNum == 1) {
                return getRecommendChannelNewsListRequestObservable();
            } else {
                return getRecommendNewsListNetObservable();
            }
        } else {
            return getChannelNewsListRequestObservable();
        }
    }

    private Observable<NewsContentResult> getOtherSiteChannelNewsListRequestObservable() {
        // Other-site lists are always fetched from the network by site and channel code, with no
        // cache and no error fallback, so a failure reaches requestMerge's onError.
        GetNewsBySiteCodeParams getNewsBySiteCodeParams = new GetNewsBySiteCodeParams();
        getNewsBySiteCodeParams.setChannelCode(channelData.getOtherChannel());
        getNewsBySiteCodeParams.setSiteCode(channelData.getOtherSite());
        getNewsBySiteCodeParams.setPageNum(pageNum);
        getNewsBySiteCodeParams.setPageSize(pageSize);
        getNewsBySiteCodeParams.setCurrentTimeMillis(currentRequestTime);
        return RetrofitManager.getInstance()
                .create(NewsApiService.class)
                .getSiteChannelListObservable(getNewsBySiteCodeParams.getMap())
                .map(new Function<ResponseBody, NewsContentResult>() {
                    @Override
                    public NewsContentResult apply(ResponseBody body) throws Exception {
                        return NewsItemParser.parseNewsContent(body);
                    }
                });
    }

    private Observable<NewsContentResult> getTwentyFourChannelNewsListRequestObservable() {

        // Only paging fields are sent and no channel id is set; as with the other-site path there
        // is no cache or error fallback.
        NewsContentListParams contentListParams = new NewsContentListParams();
        contentListParams.setPageNum(pageNum);
        contentListParams.setPageSize(pageSize);
        contentListParams.setCurrentTimeMillis(currentRequestTime);

        HashMap<String, String> params = contentListParams.getMap();
        return RetrofitManager.getInstance()
                .create(NewsApiService.class)
                .getContentByOriginal(params).map(new Function<ResponseBody, NewsContentResult>() {
                    @Override
                    public NewsContentResult apply(ResponseBody body) throws Exception {
                        return NewsItemParser.parseNewsContent(body);
                    }
                });
    }

    /**
     * 开启推荐的频道：刷新或者首次进入时合并推荐新闻和栏目新闻，栏目新闻固定排在最前面；加载更多只获取推荐新闻
     *
     * @return
     */
    private Observable<NewsContentResult> getRecommendChannelNewsListRequestObservable() {
        // Zip pairs one recommend result with one channel result; channel items are marked fixed
        // and placed in front. Example: recommend r1, r2 and channel c1 give c1, r1, r2.
        return Observable.zip(getRecommendNewsListNetObservable(),
                getChannelNewsListRequestObservable(), new BiFunction<NewsContentResult, NewsContentResult, NewsContentResult>() {
                    @Override
                    public NewsContentResult apply(NewsContentResult result1, NewsContentResult result2) throws Exception {
                        List<NewsItemBean> list1 = result1.getList();
                        // A null recommend list is replaced so the channel items can still be
                        // inserted and returned.
                        if (list1 == null) {
                            list1 = new ArrayList<>();
                            result1.setList(list1);
                        }
                        List<NewsItemBean> list2 = result2.getList();
                        if (list2 != null && !list2.isEmpty()) {
                            for (NewsItemBean bean : list2) {
                                bean.setFixed(true);
                            }
                            list1.addAll(0, list2);
                        }
                        return result1;
                    }
                });
    }

    /**
     * 获取推荐新闻
     *
     * @return
     */
    private Observable<NewsContentResult> getRecommendNewsListNetObservable() {
        // Wrapping channelData in Observable.just defers the cache check and request building
        // until subscription.
        return Observable.just(channelData)
                .flatMap(new Function<ChannelBean, ObservableSource<? extends NewsContentResult>>() {
                    @Override
                    public ObservableSource<? extends NewsContentResult> apply(final ChannelBean channelBean) throws Exception {
                        NewsContentResult result = null;
                        // Only the first page of a first load may answer from the stored recommend
                        // list; an empty or missing list falls through to the network.
                        if (pageNum == 1 && isFirstLoad) {
                            final long now = System.currentTimeMillis();
                            final long cachedTime = localDataManager.getTimeValue("Recommend" + channelBean.getId());
                            result = localDataManager.getNewsContent("Recommend" + channelBean.getId());
                            if (result == null || result.getList() == null || result.getList().isEmpty()) {
                                result = null;
                            } else {
                                // A stored list older than 15 minutes is still returned now, and a
                                // new load starts with isFirstLoad false, so that second round
                                // goes to the network and delivers fresh results through
                                // requestMerge.
                                if (now - cachedTime > 15 * 60 * 1000) {
                                    requestNewsData(channelBean, pageNum, false);
                                }
                            }
                        }
                        if (result == null) {
                            BaseParam baseParam = new BaseParam();
                            HashMap<String, String> params = baseParam.getMap();
                            // The m2oId is sent only for a logged-in user.
                            if (UserSession.getInstance().hasUserId()) {
                                params.put("m2oId", UserSession.getInstance().getUserInfo().getM2oId());
                            }
                            // refreshCount increases once per page-1 request, so the first refresh
                            // sends 1 and the second 2; it never resets while this presenter
                            // lives.
                            if (pageNum == 1) {
                                // 每次刷新，请求参数中，加一个refreshCount值
                                refreshCount++;
                                params.put("refreshCount", String.valueOf(refreshCount));
                            }
                            return RetrofitManager.getInstance().create(NewsApiService.class)
                                    .postRecommendContents(params).map(new Function<ResponseBody, NewsContentResult>() {
                                        @Override
                                        public NewsContentResult apply(ResponseBody body) throws Exception {
                                            NewsContentResult result = NewsItemParser.parseNewsContent(body);
                                            if (result.isSuccess()) {
                                                List<NewsItemBean> list = result.getList();
                                                if (list != null && !list.isEmpty()) {
                                                    for (NewsItemBean bean : list) {
                                                        // Each item is marked recommended, which also keeps
                                                        // it out of tally grouping in handleStickyNews, and
                                                        // its url is tagged once. Example: a.html becomes
                                                        // a.html?from=recommend and a?x=1 becomes
                                                        // a?x=1&from=recommend.
                                                        bean.setRecommend(true);
                                                        String url = bean.getUrl();
                                                        if (!TextUtils.isEmpty(url) && !url.contains("from=recommend")) {
                                                            url = url + (url.contains("?") ? "&" : "?") + "from=recommend";
                                                            bean.setUrl(url);
                                                        }
                                                    }
                                                    NewsContentResult cache = localDataManager.getNewsContent("Recommend" + channelBean.getId());

                                                    // For later pages the new items go into the stored
                                                    // list right after its leading top items, and the
                                                    // result keeps at most 20 items. Example: stored
                                                    // top, n1, n2 with new m1 gives top, m1, n1, n2.
                                                    if (pageNum > 1) {
                                                        //获取缓存数据，找到置顶的文章，把新数据插入到后面

                                                        List<NewsItemBean> allList = cache != null ? cache.getList() : null;
                                                        int last = 0;
                                                        if (allList == null || allList.isEmpty()) {
                                                            allList = new ArrayList<>();
                                                        } else {
                                                            for (; last < allList.size(); last++) {
                                                                NewsItemBean newsItemBean = allList.get(last);
                                                                if (newsItemBean.getIsTop() <= 0) {
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        allList.addAll(last, list);
                                                        result.setList(allList.size() > 20 ? allList.subList(0, 20) : allList);
                                                    } else if (cache != null) {
                                                        cache.setList(list);
                                                    }
                                                    // Only a successful, non-empty response is stored,
                                                    // together with the time the 15-minute check reads.
                                                    localDataManager.saveNewsContent("Recommend" + channelBean.getId(), result);
                                                    localDataManager.saveTime("Recommend" + channelBean.getId(), System.currentTimeMillis());
                                                }
                                            }
                                            return result;
                                        }
                                    });
                        }
                        return Observable.just(result);
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<NewsContentResult>>() {
                    @Override
                    public ObservableSource<NewsContentResult> apply(Throwable throwable) throws Exception {
                        NewsContentResult result = new NewsContentResult();
                        result.statusError();
                        return Observable.just(result);
                    }
                });
    }

    private Observable<NewsContentResult> getStickyNewsListObservable() {
        // Sticky news is fetched only when AppConfig.BOOLEAN_TRUE holds, for the channel at index
        // 0, and on page 1; every other case gets the empty placeholder.
        if (!AppConfig.BOOLEAN_TRUE || channelData.getIndex() != 0) {
            return Observable.just(new NewsContentResult());
        }
        if (pageNum != 1) {
            return Observable.just(new NewsContentResult());
        }
        return Observable.just(1)
                .flatMap(new Function<Integer, ObservableSource<NewsContentResult>>() {
                    @Override
                    public ObservableSource<NewsContentResult> apply(Integer integer) throws Exception {
                        // Edition group A uses its own sticky source with no cache; other editions
                        // may reuse a stored list for up to 5 minutes.
                        if (EditionChecks.isAnyEditionGroupA()) {
                            return getStickyNewsListGuiYangNetObservable();
                        } else {
                            final NewsContentResult cached = localDataManager.getStickyNews();
                            if (cached == null || System.currentTimeMillis() - cached.getSaveTime() > 5 * 60 * 1000) {
                                return getStickyNewsListNetObservable();
                            } else {
                                // A fresh stored list is still checked against the separate
                                // version file and kept only when both versions match and are
                                // nonzero; otherwise the list is fetched.
                                return getStickyNewsListVersionObservable()
                                        .flatMap(new Function<Long, ObservableSource<? extends NewsContentResult>>() {
                                            @Override
                                            public ObservableSource<? extends NewsContentResult> apply(Long aLong) throws Exception {
                                                if (cached.getVersion() == aLong && cached.getVersion() != 0) {
                                                    return Observable.just(cached);
                                                } else {
                                                    return getStickyNewsListNetObservable();
                                                }
                                            }
                                        });
                            }
                        }
                    }
                }).map(new Function<NewsContentResult, NewsContentResult>() {
                    @Override
                    public NewsContentResult apply(NewsContentResult newsContentResult) throws Exception {
                        // Group A results pass through unchanged; for others every successful
                        // result, stored or new, is restamped with the current time and stored
                        // again.
                        if (EditionChecks.isAnyEditionGroupA()) {
                            return newsContentResult;
                        } else if (newsContentResult._success) {
                            newsContentResult.setSaveTime(System.currentTimeMillis());
                            if (newsContentResult.getList() != null && !newsContentResult.getList().isEmpty()) {
                                ArrayList<NewsItemBean> tops = new ArrayList<>();
                                ArrayList<NewsItemBean> noTodos = new ArrayList<>();
                                for (NewsItemBean item : newsContentResult.getList()) {
                                    if (item == null) {
                                        continue;
                                    }
                                    // Null items are dropped and each kept one gets sign type 1.
                                    item.setSignType(1);
                                    if (item.sort == null) {
                                        noTodos.add(item);
                                    } else {
                                        tops.add(item);
                                    }
                                }
                                // Items with a sort value come first in ascending sort order, then
                                // those without, in their original order. Example: sorts 3, none,
                                // 1 give 1, 3, none.
                                Collections.sort(tops, (o1, o2) -> o1.getSort() - o2.getSort());
                                tops.addAll(noTodos);
                                newsContentResult.setList(tops);
                            }
                            localDataManager.saveStickyNews(newsContentResult);
                        }
                        return newsContentResult;
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends NewsContentResult>>() {
                    @Override
                    public ObservableSource<? extends NewsContentResult> apply(Throwable throwable) throws Exception {
                        NewsContentResult result = localDataManager.getStickyNews();
                        if (result == null) {
                            result = new NewsContentResult();
                        }
                        return Observable.just(result);
                    }
                });
    }

    private Observable<Long> getStickyNewsListVersionObservable() {
        // Fetches the sticky version file and reads only its version field through NewsItemParser.
        return RetrofitManager.getInstance().create(NewsApiService.class)
                .requestBaseUrlBody("https://cdn.example/json/linkage/stickyVersion.stickyVersionJson")
                .map(new Function<ResponseBody, Long>() {
                    @Override
                    public Long apply(ResponseBody responseBody) throws Exception {
                        NewsContentResult contentResult = NewsItemParser.parseNewsContent(responseBody);
                        return contentResult.getVersion();
                    }
                });
    }

    private Observable<NewsContentResult> getStickyNewsListNetObservable() {
        // Fetches and parses the sticky list file; caching, sorting and version checks happen in
        // getStickyNewsListObservable.
        return RetrofitManager.getInstance().create(NewsApiService.class)
                .observeBaseUrlPayload("https://cdn.example/json/linkage/stickyTask.linkageContentjson")
                .map(new Function<ResponseBody, NewsContentResult>() {
                    @Override
                    public NewsContentResult apply(ResponseBody body) throws Exception {
                        return NewsItemParser.parseNewsContent(body);
                    }
                });
    }

    private Observable<NewsContentResult> getStickyNewsListGuiYangNetObservable() {
        // Converts the group A response into a NewsContentResult, marked successful whenever a
        // response arrived, even if no item survives the filters.
        return RetrofitManager.getInstance().create(NewsApiService.class)
                .fetchStickyContent("https://www.portal.example/json/guiyang/top.json")
                .map(new Function<NewsGuiYangStickyContentResult, NewsContentResult>() {
                    @Override
                    public NewsContentResult apply(NewsGuiYangStickyContentResult stickyContentResult) throws Exception {
                        NewsContentResult result = new NewsContentResult();
                        if (stickyContentResult != null) {
                            result._success = true;
                            List<StickNewsGuiYangBean> stickList = stickyContentResult.getList();
                            if (stickList != null) {
                                List<NewsItemBean> newsItemBeanList = new ArrayList<>();
                                for (StickNewsGuiYangBean item : stickList) {
                                    // Only entries with state 1 are kept.
                                    if (item.getState() != 1) {
                                        continue;
                                    }
                                    long startTime = DateUtils2.parseTimeOf(item.getStartTime());
                                    long endTime = DateUtils2.parseTimeOf(item.getEndTime());
                                    long currentTime = DateUtils2.currentTimeMillis();
                                    // Entries outside their start-to-end window are dropped; both
                                    // bounds are inclusive, so an entry whose end time equals now
                                    // stays.
                                    if (startTime > currentTime || currentTime > endTime) {
                                        continue;
                                    }
                                    // Story type 1 becomes an article item built from the entry's
                                    // url, title and creation time, marked top; any other type is
                                    // parsed from its contentInfo map and skipped when that map is
                                    // null or the parser returns null.
                                    if (item.getStoryType() == 1) {
                                        NewsItemBean newsItemBean = new NewsItemBean(item.getId(), 1005);
                                        NewsArticleBean articleBean = new NewsArticleBean();
                                        articleBean.setUrl(item.getContentUrl());
                                        articleBean.setTitle(item.getTitle());
                                        articleBean.setCreatetime(item.getCreateTime());
                                        articleBean.setPublishTime(item.getCreateTime());
                                        newsItemBean.setArticleBean(articleBean);
                                        newsItemBean.setSort(item.getSort());
                                        newsItemBean.setIsTop(1);
                                        newsItemBeanList.add(newsItemBean);
                                    } else {
                                        Map<String, Object> contentInfo = item.getContentInfo();
                                        if (contentInfo == null) {
                                            continue;
                                        }

                                        // The contentInfo map becomes a JSONObject so the shared
                                        // item parser can read it like any other item.
                                        JSONObject jsonObject = new JSONObject(contentInfo);
                                        NewsItemBean newsItemBean = NewsItemParser.parseNewsItem(jsonObject);
                                        if (newsItemBean != null) {
                                            newsItemBean.setSort(item.getSort());
                                            newsItemBeanList.add(newsItemBean);
                                        }
                                    }
                                }
                                result.setList(newsItemBeanList);
                                // Total is the number of kept items, not the number received.
                                result.setTotal(newsItemBeanList.size());
                            }
                        }
                        return result;
                    }
                });
    }

    /**
     * Returns false, meaning handleStickyNews should act, only when the list is non-empty, the
     * page is 1, the channel is at index 0 or EditionChecks.isEditionNOrO holds, both FeatureUtil
     * defaults span and limit are nonzero, and hasSyChannel is false. Any other case, including a
     * null result, returns true.
     */
    public boolean isNoStickyNews(NewsContentResult stickyNewsListResult) {
        boolean noHandle = true;
        if (stickyNewsListResult != null) {
            if (stickyNewsListResult.getList() != null && !stickyNewsListResult.getList().isEmpty() && pageNum == 1) {
                // Because && binds tighter than ||, EditionChecks.isEditionNOrO alone is enough
                // even when channelData is null.
                if ((channelData != null && channelData.getIndex() == 0 || EditionChecks.isEditionNOrO())) {
                    if (FeatureUtil.getDefaultSpan() != 0 && FeatureUtil.getDefaultLimit() != 0) {
                        if (AppThemeInstance.getInstance().hasSyChannel()) {
                            noHandle = true;
                        } else {
                            noHandle = false;
                        }
                    }
                }
            }
        }
        return noHandle;
    }

    /**
     * 插入置顶新闻，插在最前面
     *
     * @param stickyNewsListResult
     * @param channelNewsListResult
     */
    private void insertStickyNews(NewsContentResult stickyNewsListResult, NewsContentResult channelNewsListResult, HashSet<NewsItemBean> newsItemList) {
        // Only a successful, non-empty sticky result is merged; a failed or empty one leaves the
        // list as it is.
        if (stickyNewsListResult._success && stickyNewsListResult.getList() != null && !stickyNewsListResult.getList().isEmpty()) {
            List<NewsItemBean> list = channelNewsListResult.getList();
            if (list == null) {
                list = new ArrayList<>();
                channelNewsListResult.setList(list);
            }
            // The sticky list is reversed in place and each item added at index 0, which restores
            // its original order at the top. Example: s1, s2 over a becomes s2, s1 after
            // reversing, then s2, a and finally s1, s2, a.
            Collections.reverse(stickyNewsListResult.getList());
            for (NewsItemBean item : stickyNewsListResult.getList()) {
                // An item already in the list, by the equality the HashSet uses, is removed from
                // its old place so it shows once, at the top.
                if (newsItemList.contains(item)) {
                    //列表中已有相同news，则移除，放在置顶的位置
                    list.remove(item);
                }
                list.add(0, item);
            }
            channelNewsListResult.setTotal(list.size());
        }
    }

    /**
     * 把置顶新闻、书记稿和市长稿移到列表最前面
     */
    private void handleStickyNews(NewsContentResult channelNewsListResult) {
        // Reset first, so an early return leaves no offset from a previous page for
        // insertAdvertNews.
        stickyNewsSize = 0;
        // The check runs on the merged channel list, which by now holds any sticky items.
        if (isNoStickyNews(channelNewsListResult)) {
            return;
        }
        // The limit caps how many top items are moved; isNoStickyNews has already required it to
        // be nonzero.
        int limit = FeatureUtil.getDefaultLimit();

        List<NewsItemBean> list = channelNewsListResult.getList();

        List<NewsItemBean> newsItemTop = new ArrayList<>();
        List<NewsItemBean> newsItemShu = new ArrayList<>();
        List<NewsItemBean> newsItemShi = new ArrayList<>();
        Iterator<NewsItemBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            NewsItemBean temp = iterator.next();
            //置顶
            if (temp.getIsTop() >= 1 && newsItemTop.size() < limit) {
                newsItemTop.add(temp);
                iterator.remove();
                continue;
            }

            // Recommended items and items without a tally keep their place.
            if (temp.isRecommend() || TextUtils.isEmpty(temp.getTally())) {
                continue;
            }

            //标记
            if (temp.getTally().contains("书记稿")) {
                newsItemShu.add(temp);
                iterator.remove();
            } else if (temp.getTally().contains("市长稿")) {
                newsItemShi.add(temp);
                iterator.remove();
            }
        }
        // Adding each group at index 0 in reverse order yields top items, then the first tally
        // group, then the second, each in its original order.
        list.addAll(0, newsItemShi);
        list.addAll(0, newsItemShu);
        list.addAll(0, newsItemTop);
        // insertAdvertNews adds this count to each ad position, shifting ads down past the moved
        // items.
        stickyNewsSize = newsItemShi.size() + newsItemShu.size() + newsItemTop.size();
    }

    /**
     * 插入风格卡片，部分卡片需再请求其关联的数据
     *
     * @param styleCardNewsListResult
     * @param channelNewsListResult
     */
    private void insertStyleCardNews(NewsContentResult styleCardNewsListResult, NewsContentResult channelNewsListResult, HashSet<NewsItemBean> newsItemList) {
        // The map is replaced only when the style-card result has a list; otherwise cards from an
        // earlier call keep being used. Items with the same id overwrite each other.
        if (styleCardNewsListResult != null) {
            List<NewsItemBean> list = styleCardNewsListResult.getList();
            if (list != null) {
                styleCardMap.clear();
                for (NewsItemBean item : list) {
                    styleCardMap.put(item.getId(), item);
                }
            }
        }
        List<NewsItemBean> newsItems = channelNewsListResult.getList();
        if (newsItems != null && !newsItems.isEmpty()) {
            // In the basic mode items of content type 20 and items without a url are removed
            // before the rebuild, so no style card survives there.
            if (FeatureUtil.isFirstBasicFunction(context)) {
                Iterator<NewsItemBean> iterator = newsItems.iterator();
                while (iterator.hasNext()) {
                    NewsItemBean item = iterator.next();
                    if (item.getContentType() == 20 || TextUtils.isEmpty(item.getUrl())) {
                        //基础版去掉风格卡片和url为空的信息
                        iterator.remove();
                    }
                }
            }
            // The list is rebuilt into a new one; every kept item is also added to newsItemList,
            // which insertStickyNews uses to find duplicates.
            List<NewsItemBean> list = new ArrayList<>();
            for (int i = 0; i < newsItems.size(); i++) {
                NewsItemBean item = newsItems.get(i);
                if (item.getContentType() != 20) {
                    list.add(item);
                    newsItemList.add(item);
                    continue;
                }
                StyleCardBean styleCardBean = item.getStyleCardBean();
                // A card item without a matching id in styleCardMap is kept as it came.
                NewsItemBean newsItemBean = styleCardMap.get(item.getId());
                int type = styleCardBean.getCardType();
                if (newsItemBean != null) {
                    //获取style卡片的列表数据
                    if (type >= 1 && type <= 3) {
                        boolean substation = styleCardBean.isSubstation();
                        if (substation) {
                            requestSubstationChannelList(styleCardBean.getChannelCode(), item);
                        } else{
                            styleCardBean.setContentList(newsItemBean.getStyleCardBean().getContentList());
                        }
                    } else if (type == 7 || type == 8) {
                        requestStyleCardContentList(type, newsItemBean.getStyleCardBean().getJsonPath(), item);
                    }
                    // A card is dropped when its content list is empty, unless it is type 7 or 8,
                    // type 9 with non-empty city info, or a substation card, since those are
                    // filled later or carry other content.
                    if ((styleCardBean.getContentList() == null || styleCardBean.getContentList().isEmpty()) && !(type == 7 || type == 8 || (type == 9&&null!=styleCardBean.getCityInfoPortBeans() &&!styleCardBean.getCityInfoPortBeans().isEmpty())) && !styleCardBean.isSubstation()) {
                        //以下情况，不显示卡片，需要从流中clear掉
                        continue;
                    }
                    list.add(item);
                    newsItemList.add(item);
                } else {
                    list.add(item);
                    newsItemList.add(item);
                }
            }
            channelNewsListResult.setList(list);
        }
    }

    /**
     * Fills start and end times of TV and radio program items from one batched EPG request,
     * removes program items that fail the time and close checks, and hands the list to
     * handleMergeEPGNewsListResult.
     */
    @Override
    public void requestEPG(EPGParams2 epgParams, final NewsContentResult newsContentResult) {
        // Zipping with Observable.just only pairs the given result with the EPG response; all the
        // work happens in the BiFunction once the EPG response arrives.
        Observable.zip(
                Observable.just(newsContentResult),
                RetrofitManager.getInstance().create(EpgService.class)
                        .getEpgBatchList(epgParams.getMap()),
                new BiFunction<NewsContentResult, EPGBatchListResult, NewsContentResult>() {
                    @Override
                    public NewsContentResult apply(NewsContentResult newsContentResult, EPGBatchListResult epgBatchListResult) throws Exception {
                        List<NewsItemBean> newsItemList = newsContentResult.getList();
                        for (int i = 0; i < newsItemList.size(); i++) {
                            NewsItemBean newsItem = newsItemList.get(i);
                            if (newsItem.isRadioAndTelevisionProgram()) {
                                TelevisionRadioProgramBean tvRadioProgramBean = newsItem.getTvRadioProgramBean();
                                String channelId = tvRadioProgramBean.getChannelId();
                                for (EPGBatchResult epgBatchBean : epgBatchListResult.getList()) {
                                    // The first batch with the program's channel id is used;
                                    // within it every entry whose trimmed title equals the trimmed
                                    // program name sets the times, so the last match wins.
                                    if (epgBatchBean.getId().equals(channelId)) {
                                        EPGResult epgResult = epgBatchBean.getList();
                                        for (int j = 0; j < epgResult.getList().size(); j++) {
                                            EPGBean epgBean = epgResult.getList().get(j);
                                            if (tvRadioProgramBean.getProgramName().trim().equals(epgBean.getTitle().trim())) {
                                                //如果竖版的title和请求epg接口获取的title相同，则设置StartTime和EndTime
                                                tvRadioProgramBean.setStartTime(epgBean.getStartTime());
                                                tvRadioProgramBean.setEndTime(epgBean.getEndTime());
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        // A second pass removes program items whose start time parses to 0, whose
                        // end time is negative, that are closed with isClose 1, or that the
                        // notStarted check flags.
                        Iterator<NewsItemBean> iterator = newsContentResult.getList().iterator();
                        while (iterator.hasNext()) {
                            NewsItemBean newsItem = iterator.next();
                            if (!newsItem.isRadioAndTelevisionProgram()) continue;
                            TelevisionRadioProgramBean tvRadioProgramBean = newsItem.getTvRadioProgramBean();
                            boolean shouldRemove;
                            long endTimeMillis = DateUtils2.parseEpochMillis(tvRadioProgramBean.getEndTime());
                            long startTimeMillis = DateUtils2.parseEpochMillis(tvRadioProgramBean.getStartTime());
                            boolean notStarted = TextUtils.isEmpty(tvRadioProgramBean.getLiveCountDown()) ? (startTimeMillis > 0) : (((int) startTimeMillis / 60 > Integer.parseInt(tvRadioProgramBean.getLiveCountDown())));
                            if (startTimeMillis == 0 || endTimeMillis < 0 || notStarted || tvRadioProgramBean.getIsClose() == 1) {
                                shouldRemove = true;
                            } else {
                                shouldRemove = false;
                            }

                            if (shouldRemove) {
                                iterator.remove();
                            }

                        }
                        return newsContentResult;
                    }
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewOrFragment(mView, fragment))
                .subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onNext(NewsContentResult newsContentResult) {
                        mView.handleMergeEPGNewsListResult(newsContentResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil2.error(e.getMessage());
                        // On error the view still gets the result object it passed in, which the
                        // BiFunction may already have changed in place.
                        mView.handleMergeEPGNewsListResult(newsContentResult);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Routes replies from the logic-class requests to the view by comparing the tag with each
     * logic class's name; the channel-contents and site-code tags compare ignoring case. Several
     * list requests share handleNewsListResult, and an unknown tag is ignored.
     */
    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestTag, T response, P params) {
        if (FollowMediaLogic.class.getName().equals(requestTag)) {
            FollowMediaParams data = (FollowMediaParams) params;
            mView.handleAddFollowSubscribe((CommonResponse) response, data);
        } else if (DelFollowMediaLogic.class.getName().equals(requestTag)) {
            FollowMediaParams data = (FollowMediaParams) params;
            mView.handleCancelFollowSubscribe((CommonResponse) response, data);
        } else if (RequestBannerResultLogic.class.getName().equals(requestTag)) {
            mView.handleBannerResult((NewsContentResult) response);
        } else if (RequestNewsListResultLogic.class.getName().equals(requestTag)) {
            mView.handleNewsListResult((NewsContentResult) response);
        } else if (RequestChannelInfoLogic.class.getName().equals(requestTag)) {
            mView.handleChannelInfo((ChannelInfoResponse) response);
        } else if (GetChannelAllContentsLogic.class.getName().equalsIgnoreCase(requestTag)) {
            mView.handleNewsListResult((NewsContentResult) response);
        } else if (GetNewsBySiteCodeLogic.class.getName().equalsIgnoreCase(requestTag)) {
            mView.handleNewsListResult((NewsContentResult) response);
        } else if (NewsLiveProgramLogic.class.getName().equals(requestTag)) {
            mView.handleNewsLiveProgramList((NewsLiveProgramResponse) response);
        } else if (RequestStyleCardContentsLogic.class.getName().equals(requestTag)) {
            mView.handleStyleCardContents((NewsContentResult) response);
        } else if (RequestPraiseVideoListResultLogic.class.getName().equals(requestTag)) {
            mView.handleNewsListResult((NewsContentResult) response);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        mView.handleError(tokenError, tag, code, msg);
    }

    /**
     * handleSuccessReply sends a reply tagged with this logic class's name to
     * handleNewsListResult.
     */
    @Override
    public void requestAlreadyPraise(AlreadyPraiseVideoListParams params) {
        request(params, RequestPraiseVideoListResultLogic.class);
    }

    @Override
    public void requestChannelAllContents(GetChannelAllContentsParams params) {
        request(params, GetChannelAllContentsLogic.class);
    }

    @Override
    public void requestChannelInfo(ChannelInfoParams params) {
        request(params, RequestChannelInfoLogic.class);
    }

    /**
     * The channel list comes back through a callback and is passed on only while mView is not
     * null.
     */
    @Override
    public void requestChannelListByCode(ChannelListParams channelListParams) {
        ChannelUtil.loadChannelListWithCallback(context, channelListParams, result -> {
            if (mView != null) {
                mView.handleChannelListByCode(result);
            }
        });
    }

    /**
     * Reads the leader display rules, stores the show-more flag and style in GlobalState, and
     * loads the leader list only when showing is enabled; every other outcome, including errors,
     * gives the view null.
     */
    @Override
    public void requestLeaderCardData() {
        RetrofitManager.getInstance().create(MainApi.class).loadLeaderShowRule()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewOrFragment(mView, fragment))
                .subscribe(new Observer<LeaderConfigResponse>() {
                    @Override
                    public void onNext(LeaderConfigResponse value) {
                        if (value != null) {
                            GlobalState.setEnabled(value.isShowMore());
                            GlobalState.setValue(value.getShowStyle());
                            if (value.isShowEnable()) {
                                requestLeaderJson();
                                return;
                            }
                        }
                        mView.handleLeaderCardData(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.handleLeaderCardData(null);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    //领导人名录
    private void requestLeaderJson() {
        // Fetches the leader list; only a non-empty list is marked OK and delivered, anything else
        // gives the view null.
        RetrofitManager.getInstance().create(MainApi.class).loadLeaderJson()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewOrFragment(mView, fragment))
                .subscribe(new Observer<LeaderHomeCardBean>() {
                    @Override
                    public void onNext(LeaderHomeCardBean value) {
                        if (value != null && value.getList() != null && !value.getList().isEmpty()) {
                            value.statusOK();
                            mView.handleLeaderCardData(value);
                            // The leader card counts as one feed item for ad placement; since
                            // requestMerge zeroes newsListSize on page 1, this increment survives
                            // only if it lands after that page's merge.
                            newsListSize++;
                        } else {
                            mView.handleLeaderCardData(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.handleLeaderCardData(null);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    @Override
    public void requestLiveProgram(NewsLiveProgramParams newsLiveProgramParams) {
        // handleSuccessReply sends the reply tagged NewsLiveProgramLogic to
        // handleNewsLiveProgramList.
        request(newsLiveProgramParams, NewsLiveProgramLogic.class);
    }

    @Override
    public void requestNewsByLabel(LabelNewsParams params) {
        // Label lists are parsed directly; an unsuccessful parse result or an error gives the view
        // an empty result.
        RetrofitManager.getInstance().create(NewsApiService.class)
                .getLabelContentDetailList(params.getMap())
                .map(NewsItemParser::parseNewsContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewOrFragment(mView, fragment))
                .subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onNext(NewsContentResult value) {
                        if (value != null && value.isSuccess()) {
                            mView.handleNewsListResult(value);
                        } else {
                            mView.handleNewsListResult(new NewsContentResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.handleNewsListResult(new NewsContentResult());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    @Override
    public void requestNewsBySiteCode(GetNewsBySiteCodeParams params) {
        request(params, GetNewsBySiteCodeLogic.class);
    }

    @Override
    public void requestNewsListResult(NewsContentListParams newsParams) {
        request(newsParams, RequestNewsListResultLogic.class);
    }

    @Override
    public void requestStyleCardContents(StyleCardContentsParams styleCardContentsParams) {
        request(styleCardContentsParams, RequestStyleCardContentsLogic.class);
    }

    //按卡片类型请求风格卡片的列表数据
    public void requestStyleCardContentList(int type, String url, NewsItemBean newsItemBean) {
        // Nothing is requested for an empty url, and types other than 7 and 8 are ignored.
        if (!TextUtils.isEmpty(url)) {
            switch (type) {
                case 7:
                    // Type 7 stores the response list as the card's minsheng beans and asks the
                    // view to redraw the item by id; errors are dropped and leave the card as it
                    // was.
                    RetrofitManager.getInstance().create(NewsApiService.class)
                            .fetchMinshengList(url).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(RxLifecycleUtils.bindViewOrFragment(mView, fragment))
                            .subscribe(new Observer<MinshengListResponse>() {
                                @Override
                                public void onNext(MinshengListResponse response) {
                                    if (response != null && newsItemBean != null) {
                                        StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();
                                        if (styleCardBean != null) {
                                            styleCardBean.setMinshengBeans(response.getList());
                                            mView.updateStyleCardData(newsItemBean.getId());
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onSubscribe(Disposable d) {

                                }
                            });
                    break;
                case 8:
                    // Type 8 does the same with the cloud list, stored through
                    // setCloudRctmentBeans.
                    RetrofitManager.getInstance().create(NewsApiService.class)
                            .fetchCloudRctList(url).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(RxLifecycleUtils.bindViewOrFragment(mView, fragment))
                            .subscribe(new Observer<CloudRctListResponse>() {
                                @Override
                                public void onNext(CloudRctListResponse
                                                           response) {
                                    if (response != null && newsItemBean != null) {
                                        StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();
                                        if (styleCardBean != null) {
                                            styleCardBean.setCloudRctmentBeans(response.getList());
                                            mView.updateStyleCardData(newsItemBean.getId());
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onSubscribe(Disposable d) {

                                }
                            });
                    break;

            }
        }
    }

    //根据子站code拉取所有栏目列表
    public void requestSubstationChannelList(String code, NewsItemBean newsItemBean) {
        // Loads the channel list JSON for the substation code, sets the card's head image and
        // channels, then starts one request per channel by alias; each fills that channel's
        // sub-channel list. This chain is bound with bindBaseView instead of bindViewOrFragment.
        RetrofitManager.getInstance().create(MainApi.class).fetchChannelListRaw(String.format("https://cdn.example/json/channel/%s.channeljson", code)).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindBaseView(mView))
                .subscribe(new Observer<ChannelListResult>() {
                    @Override
                    public void onNext(ChannelListResult rstChannelList) {
                        if (rstChannelList == null) {
                            return;
                        }
                        List<ChannelBean> channelBeans = rstChannelList.getList();
                        if (channelBeans == null) {
                            return;
                        }
                        StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();
                        if (styleCardBean != null) {
                            styleCardBean.setHeadImg(rstChannelList.getThumb());
                            styleCardBean.setChannelBeans(channelBeans);
                        }
                        // These requests run side by side and may finish in any order; each one
                        // finds its own channel by alias.
                        for (ChannelBean bean : channelBeans) {
                            requestSubstationListByChannel(bean.getAlias(), newsItemBean);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    public void requestSubstationListByChannel(String alias, NewsItemBean newsItemBean) {
        // Fills the sub-channel list of the first card channel whose alias matches and asks the
        // view to redraw the card; a missing result, card, channel list or match leaves it
        // unchanged.
        RetrofitManager.getInstance().create(MainApi.class).fetchChannelListRaw(String.format("https://cdn.example/json/channel/%s.channeljson", alias))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindBaseView(mView))
                .subscribe(new Observer<ChannelListResult>() {
                    @Override
                    public void onNext(ChannelListResult rstChannelList) {
                        if (rstChannelList == null || newsItemBean == null) {
                            return;
                        }
                        StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();
                        if (styleCardBean == null) {
                            return;
                        }
                        List<ChannelBean> channelBeans = styleCardBean.getChannelBeans();
                        if (channelBeans == null) {
                            return;
                        }
                        for (ChannelBean item : channelBeans) {
                            if (TextUtils.equals(item.getAlias(), alias)) {
                                item.setSubChannelList(rstChannelList.getList());
                                mView.updateStyleCardData(newsItemBean.getId());
                                break;
                            }
                        }
                    }


                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });


    }


}
