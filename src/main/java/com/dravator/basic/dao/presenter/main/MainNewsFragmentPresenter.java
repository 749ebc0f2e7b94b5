/*
 * Supplies the main news screen with its channel list and with combined home data. A channel
 * request is answered in one of three ways: from ChannelUtil's cache, by a callback registered
 * with ChannelUtil when the pid equals its news channel id, or by a fresh load. Each of these
 * paths ends in the view's handleChannelResult. Home data zips a banner feed, a service feed and a
 * channel list, all keyed by the code lbfw, into one HomeDataHolder that handleSjHomeResult
 * receives on the main thread. The only state used is the inherited context and mView.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.text.TextUtils;

import advert.ChannelUtil;
import advert.NewsItemParser;
import advert.RxLifecycleUtils;
import app.api.NewsApiService;
import app.local.LocalDataManager;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.wrapper.main.MainNewsFragmentWrapper;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import presenter.BasePresenter;

import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

public class MainNewsFragmentPresenter extends BasePresenter<MainNewsFragmentWrapper.View> implements MainNewsFragmentWrapper.Presenter{

    public MainNewsFragmentPresenter(Context context, MainNewsFragmentWrapper.View mView) {
        super(context, mView);
    }

    @Override
    public void cacheChannelResult(ChannelListParams params, ChannelListResult result) {
        // A new LocalDataManager is built from the inherited context on each call, and both params
        // and result are passed to saveChannelList.
        LocalDataManager dataManager = new LocalDataManager(context);
        dataManager.saveChannelList(params, result);
    }

    @Override
    public void requestChannelResult(final ChannelListParams params) {
        // There are three outcomes, checked in order: a cached entry for the pid, then a pid equal
        // to the news channel id, then anything else, which loads from scratch.
        if(ChannelUtil.isChannelCached(params.getPid())){
            final ChannelListResult cachedList = ChannelUtil.getCachedChannel(params.getPid());
            // A cached entry whose id is null or empty counts as unusable, so it triggers a fresh
            // load instead of being shown.
            if(TextUtils.isEmpty(cachedList.getId())){
                loadNewChannelList(params);
            }else if(mView != null){
                mView.handleChannelResult(cachedList);
            }
        }else if(TextUtils.equals(ChannelUtil.getNewsChannelId(), params.getPid())){
            // Nothing is requested here; the view is updated only when ChannelUtil later invokes
            // this callback.
            ChannelUtil.setChannelCallback(new ChannelUtil.ChannelCallback() {
                @Override
                public void onChannelResult(ChannelListResult channelListResult) {
                    // The callback may run after this method has returned, so mView is checked at
                    // that moment.
                    if(mView != null){
                        mView.handleChannelResult(channelListResult);
                    }
                }
            });
        }else {
            loadNewChannelList(params);
        }
    }

    @Override
    public void requestSjHomeData() {

        ChannelListParams channelListParams = new ChannelListParams();
        // The same code, lbfw, is also passed below as the banner key and as the service channel
        // code.
        channelListParams.setCode("lbfw");

        // zip emits once each of the three sources has produced an item, and passes them in
        // argument order: banner, service, channel. If any source fails, onError runs and no
        // holder is built.
        Observable.zip(getBannerRequestObservable("lbfw"),
                getServiceRequestObservable("lbfw"), ChannelUtil.loadChannelList(context, channelListParams),
                (newsContentResult, newsContentResult2, channelListResult) -> {
                    HomeDataHolder holder = new HomeDataHolder();
                    holder.setBanner(newsContentResult);
                    holder.setService(newsContentResult2);
                    holder.setChannel(channelListResult);
                    return holder;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindBaseView(mView))
                .subscribe(new Observer<HomeDataHolder>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On failure the view still gets a HomeDataHolder, but all three of its
                        // fields are null, so handleSjHomeResult must cope with nulls.
                        mView.handleSjHomeResult(new HomeDataHolder());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HomeDataHolder bodyBasicResult) {
                        mView.handleSjHomeResult(bodyBasicResult);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private Observable<NewsContentResult> getServiceRequestObservable(String channelCode) {
        // The channel code is formatted into the URL, so lbfw yields a path ending in
        // /channel/lbfw/list.json. Parsing and filtering run on the io scheduler.
        return RetrofitManager.getInstance().create(NewsApiService.class)
                .streamBaseUrlBody(String.format("https://content.example/json/channel/%s/list.json", channelCode))
                .subscribeOn(Schedulers.io())
                .map(body -> {
                    NewsContentResult result = NewsItemParser.parseNewsContent(body);
                    // Keep only items with content type 21
                    List<NewsItemBean> itemList = result.getList();
                    // A null or empty list skips filtering, and the parsed result is returned as
                    // is.
                    if (itemList != null && !itemList.isEmpty()) {
                        // Items are removed through the iterator, because removing from the list
                        // inside a for-each would throw ConcurrentModificationException. For
                        // example, content types 21, 5, 21 leave two items.
                        Iterator<NewsItemBean> iterator = itemList.iterator();
                        while (iterator.hasNext()){
                            NewsItemBean itemBean = iterator.next();
                            if (itemBean.getContentType() != 21) {
                                iterator.remove();
                            }
                        }
                    }
                    return result;
                });
    }

    private Observable<NewsContentResult> getBannerRequestObservable(String key) {
        // The key becomes the carousel file name, so lbfw requests lbfw.carouseljson. No parsed
        // item is filtered out here.
        return RetrofitManager.getInstance().create(NewsApiService.class)
                .observeBaseUrlBody(String.format("https://content.example/json/carousel/%s.carouseljson", key))
                .map(NewsItemParser::parseNewsContent);
    }

    @Override
    public void handleError(boolean tokenError, String tag,  int code, String message) {

    }

    /**
     * This is used both for uncached pids and for cached entries with an empty id; the view is
     * checked for null when the callback fires.
     */
    private void loadNewChannelList(final ChannelListParams params){
        ChannelUtil.loadChannelListWithCallback(context, params, new ChannelUtil.ChannelCallback() {
            @Override
            public void onChannelResult(ChannelListResult channelListResult) {
                if(mView != null){
                    mView.handleChannelResult(channelListResult);
                }
            }
        });
    }

    /**
     * Carries the three zipped results. The fields are public and are also reachable through
     * getters and setters; on error all of them stay null.
     */
    public static class HomeDataHolder{
        public NewsContentResult banner;
        public NewsContentResult service;
        public ChannelListResult channel;

        public NewsContentResult getBanner() {
            return banner;
        }

        public NewsContentResult getService() {
            return service;
        }

        public ChannelListResult getChannel() {
            return channel;
        }

        public void setBanner(NewsContentResult banner) {
            this.banner = banner;
        }

        public void setService(NewsContentResult service) {
            this.service = service;
        }

        public void setChannel(ChannelListResult channel) {
            this.channel = channel;
        }
    }
}
