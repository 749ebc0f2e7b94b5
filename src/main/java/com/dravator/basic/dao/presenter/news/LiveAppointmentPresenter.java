/*
 * Loads live-event lists for a list screen and books or cancels the current user's reservation for
 * an event. It calls NewsApiService through Retrofit itself rather than through logic classes.
 * Each chain is bound by RxLifecycleUtils to both the view and the fragment given at construction,
 * and delivers results on the main thread. requestLiveListByState fires three state-filtered list
 * requests together and hands the view one merged object. doAdvance and cancelAdvance report back
 * by list position, and their failures go straight to the view's handleError.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.live.DoAdvanceParams;
import com.dravator.basic.dao.model.params.live.LiveListParam;
import com.dravator.basic.dao.model.response.live.DoAdvanceResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;

import app.api.NewsApiService;
import advert.NewsItemParser;
import advert.RxLifecycleUtils;
import auth.UserSession;
import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import presenter.BasePresenter;

import okhttp3.ResponseBody;

public class LiveAppointmentPresenter extends BasePresenter<LiveAppointWrapper.View> implements LiveAppointWrapper.Presenter{
    /**
     * Used only to bind the request chains to this fragment's lifecycle alongside the view.
     */
    private Fragment fragment;
    public LiveAppointmentPresenter(Context context, LiveAppointWrapper.View view, Fragment fragment) {
        super(context, view);
        this.fragment=fragment;
    }

    @Override
    public void requestLiveList(int pageIndex, int pageSize, int state, int listType) {
        LiveListParam listParam=new LiveListParam();
        listParam.setPageNum(pageIndex);
        listParam.setPageSize(pageSize);
        listParam.setState(state);
        Observable<ResponseBody> observable;
        // A listType of 2 queries all events by state; any other value, 0 included, queries the
        // user's reserved list with the same page, size and state.
        if (listType==2){
            observable=RetrofitManager.getInstance().create(NewsApiService.class).getLiveListByState(listParam.getMapNotNull());
        }else {
            observable=RetrofitManager.getInstance().create(NewsApiService.class).getMyAdvanceList(listParam.getMapNotNull());
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(NewsItemParser::parseNewsContentResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<NewsContentResult>bindViewOrFragment(mView,fragment))
                .subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onNext(NewsContentResult newsContentResult) {
                        mView.handleLiveResult(newsContentResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On failure the view gets null, so handleLiveResult must accept null, for
                        // example to stop a loading state.
                        mView.handleLiveResult(null);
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
    public void requestLiveListByState(int pageIndex) {
        // zip waits until all three state queries have emitted, then pairs their results into one
        // NewsLiveMergeData.
        Observable.zip(
                getLiveRequestObservable(1, pageIndex, 60),
                getLiveRequestObservable(2, pageIndex, pageSize),
                getLiveRequestObservable(3, pageIndex, pageSize),
                (NewsContentResult previewList, NewsContentResult onList, NewsContentResult playbackList) -> {
                    NewsLiveMergeData newsLiveMergeData = new NewsLiveMergeData();
                    newsLiveMergeData.setLivePreviewListResult(previewList);
                    newsLiveMergeData.setLiveOnListResult(onList);
                    newsLiveMergeData.setLivePlaybackResult(playbackList);
                    return newsLiveMergeData;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<NewsLiveMergeData>bindViewOrFragment(mView,fragment))
                .subscribe(new Observer<NewsLiveMergeData>() {
                    @Override
                    public void onNext(NewsLiveMergeData newsContentResult) {
                        mView.handleLiveMergeResult(newsContentResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures inside the three requests have already been replaced by empty
                        // results, so only errors after them arrive here, and those are only
                        // printed.
                        e.printStackTrace();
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
     * Builds one state-filtered list request that always emits a NewsContentResult. A network or
     * parse failure becomes an empty result, so one failed state does not cancel the whole zip.
     */
    private Observable<NewsContentResult> getLiveRequestObservable(int state,int pageIndex,int pageSize) {
        LiveListParam liveListParam = new LiveListParam();
        liveListParam.setPageNum(pageIndex);
        liveListParam.setPageSize(pageSize);
        liveListParam.setState(state);
        return RetrofitManager.getInstance().create(NewsApiService.class).getLiveListByState(liveListParam.getMapNotNull()).map(responseBody -> {
            NewsContentResult newsContentListResult = NewsItemParser.parseNewsContentResult(responseBody);
            if (newsContentListResult.isSuccess()) {
                // The save time is stamped only on successful results, so a failed parse keeps its
                // default save time.
                newsContentListResult.setSaveTime(System.currentTimeMillis());
            }
            return newsContentListResult;
        }).onErrorResumeNext((Function<Throwable, Observable<NewsContentResult>>) throwable -> Observable.just(new NewsContentResult()));
}

    /**
     * handleDoAdvance runs only when status is 200, and then only through the position passed in.
     * That position must therefore still point at the same item when the reply arrives. Failures
     * go to the view's handleError.
     */
    @Override
    public void doAdvance(String liveId, int position) {
        // The user id comes from the current session at call time, not from the list item.
        DoAdvanceParams doAdvanceParams=new DoAdvanceParams();
        doAdvanceParams.setLiveId(liveId);
        doAdvanceParams.setUserId(UserSession.getInstance().getUserId());
        RetrofitManager.getInstance().create(NewsApiService.class).doAdvanceObservable(doAdvanceParams.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<DoAdvanceResult>bindViewOrFragment(mView,fragment))
                .subscribe(new Observer<DoAdvanceResult>() {
                    @Override
                    public void onNext(DoAdvanceResult doAdvanceResult) {
                        if (doAdvanceResult.status==200){
                            mView.handleDoAdvance(position);
                        } else {
                            mView.handleError(true, "doAdvance", doAdvanceResult.status, doAdvanceResult.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Transport failures use a fixed code of 500 with the exception's message,
                        // which may be null, and isApiError set to false.
                        mView.handleError(false, "doAdvance", 500, e.getMessage());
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
    public void cancelAdvance(String liveId, int position) {
        DoAdvanceParams doAdvanceParams=new DoAdvanceParams();
        doAdvanceParams.setLiveId(liveId);
        doAdvanceParams.setUserId(UserSession.getInstance().getUserId());
        RetrofitManager.getInstance().create(NewsApiService.class).cancelAdvanceObservable(doAdvanceParams.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<DoAdvanceResult>bindViewOrFragment(mView,fragment))
                .subscribe(new Observer<DoAdvanceResult>() {
                    @Override
                    public void onNext(DoAdvanceResult doAdvanceResult) {
                        // Every reply that arrives counts as a cancel here, whatever its status.
                        // Only a transport error takes the handleError path.
                        mView.handleCancelAdvance(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.handleError(false, "cancelAdvance", 500, e.getMessage());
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
     * Does nothing; doAdvance and cancelAdvance call the view's handleError directly, so their
     * failures do not depend on this method.
     */
    @Override
    public void handleError(boolean isApiError, String tag, int code, String msg) {

    }
}
