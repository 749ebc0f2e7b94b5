/*
 * Loads news lists for the subscription screens: hot, followed, keyword search and recommended
 * lists, plus the news of followed media and of a single media item. Four of these go through the
 * inherited request with a logic class and come back through handleSuccessReply, matched by tag.
 * The other two, requestAttentionNewsList and requestMediaNewsByCode, skip that path. They call
 * NewsApi directly through Retrofit and RxJava, parse the body with NewsItemParser, and report to
 * handleNewsList on the main thread. Both direct paths share that single view callback, so the
 * view cannot tell from it which one answered.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.logic.subscribe.RequestFollowListLogic;
import com.dravator.basic.dao.logic.subscribe.RequestHotListLogic;
import com.dravator.basic.dao.logic.subscribe.RequestKeywordListLogic;
import com.dravator.basic.dao.logic.subscribe.RequestRecommendListLogic;
import com.dravator.basic.dao.model.params.subscribe.FollowListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.HotListParams;
import com.dravator.basic.dao.model.params.subscribe.MediaNewsByCodeParam;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeNewsListWrapper;

import advert.NewsItemParser;
import advert.RxLifecycleUtils;

import api.NewsApi;

import io.reactivex.Observer;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import presenter.BasePresenter;

public class SubscribeNewsListPresenter extends BasePresenter<SubscribeNewsListWrapper.View> implements SubscribeNewsListWrapper.Presenter {

    public SubscribeNewsListPresenter(Context context, SubscribeNewsListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isOnNext, String tag, int errorCode, String msg) {
        mView.handleError( isOnNext , tag , errorCode , msg );
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T response, P params) {
        // Hot, followed and keyword search replies all arrive as NewsContentResult and are
        // separated only by tag. The recommend list is the one read as
        // SubscribeRecommendListResult.
        if ( RequestHotListLogic.class.getName().equals( tag ) ){
            mView.handleHotListResult((NewsContentResult) response);
        } else if ( RequestFollowListLogic.class.getName().equals( tag ) ){
            mView.handleFollowListResult((NewsContentResult) response);
        } else if ( RequestKeywordListLogic.class.getName().equals( tag ) ){
            mView.handleSearchListResult((NewsContentResult) response);
        } else if ( RequestRecommendListLogic.class.getName().equals( tag ) ){
            mView.handleRecommendListResult((SubscribeRecommendListResult) response );
        }
    }

    @Override
    public void requestAttentionNewsList(String code, int pageNum) {
        MediaNewsByCodeParam param = new MediaNewsByCodeParam();
        param.setCode(code);
        param.pageNum = pageNum;
        // The network call and the NewsItemParser.parse mapping run on the io scheduler, and
        // results are observed on the Android main thread, so the view callbacks below run on the
        // UI thread. compose with RxLifecycleUtils.bindBaseView binds the stream to mView.
        RetrofitManager.getInstance().create(NewsApi.class)
                .getAttentionNewsList(param.getMap())
                .subscribeOn(Schedulers.io())
                .map( NewsItemParser::parse )
                .subscribeOn(Schedulers.io())
                .observeOn( AndroidSchedulers.mainThread() )
                .compose(RxLifecycleUtils.bindBaseView(mView))

                .subscribe(new Observer<NewsContentResult>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(NewsContentResult newsContentList) {
                        // A failed reply is shown as an empty list
                        if (null != newsContentList && newsContentList.isSuccess()) {
                            mView.handleNewsList(newsContentList);
                        } else {
                            mView.handleNewsList(new NewsContentResult());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Any thrown error, including one raised while parsing, reaches the view
                        // as handleError with isOnNext false, an empty tag, code 0 and an empty
                        // message. The view therefore cannot match it to a request by tag.
                        mView.handleError(false, "", 0, "");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void requestFollowList(FollowListParams params) {
        request(params, RequestFollowListLogic.class);
    }

    @Override
    public void requestHotList(HotListParams params) {
        request(params, RequestHotListLogic.class);
    }

    @Override
    public void requestMediaNewsByCode(String code, int pageNum) {
        MediaNewsByCodeParam param = new MediaNewsByCodeParam();
        param.setCode(code);
        param.pageNum = pageNum;
        RetrofitManager.getInstance().create(NewsApi.class)
                .getMediaNewsByCode(param.getMap())
                .subscribeOn(Schedulers.io())
                .map( NewsItemParser::parse )
                .subscribeOn(Schedulers.io())
                .observeOn( AndroidSchedulers.mainThread() )
                .compose(RxLifecycleUtils.bindBaseView(mView))

                .subscribe(new Observer<NewsContentResult>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(NewsContentResult newsContentList) {
                        if (null != newsContentList && newsContentList.isSuccess()) {
                            mView.handleNewsList(newsContentList);
                        } else {
                            mView.handleNewsList(new NewsContentResult());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.handleError(false, "", 0, "");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void requestRecommendList() {
        // The recommend list is requested without params, through the request overload that takes
        // only a logic class.
        request(RequestRecommendListLogic.class);
    }

    @Override
    public void requestSearchList(HotListParams params) {
        // Keyword search reuses HotListParams. Only the logic class distinguishes it from
        // requestHotList, and that class decides whether the reply reaches handleSearchListResult
        // or handleHotListResult.
        request(params, RequestKeywordListLogic.class);
    }
    private FollowMediaParams mFollowMediaParams;
}
