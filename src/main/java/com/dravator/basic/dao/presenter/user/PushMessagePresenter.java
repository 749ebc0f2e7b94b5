/*
 * Loads one page of push messages by calling the Retrofit user API directly with RxJava, instead
 * of the logic-class request path, and forwards the outcome to the view. The request runs on the
 * IO scheduler, its result is delivered on the Android main thread, and the stream is bound to the
 * view through RxLifecycleUtils.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.R;
import com.dravator.basic.dao.model.params.BaseListParam;
import com.dravator.basic.dao.model.response.user.PushMessageResponse;
import com.dravator.basic.dao.wrapper.user.PushMessageWrapper;

import app.api.UserApi;

import advert.RxLifecycleUtils;

import io.reactivex.disposables.Disposable;

import presenter.BasePresenter;

import java.util.HashMap;

import io.reactivex.Observer;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PushMessagePresenter extends BasePresenter<PushMessageWrapper.View> implements PushMessageWrapper.Presenter {
    public PushMessagePresenter(Context context, PushMessageWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean tokenError, String tag, int status, String message) {

    }

    @Override
    public void onStart() {

    }

    public void onDestroy() {

    }


    @Override
    public void getPushList(final int pageNum) {
        BaseListParam params = new BaseListParam();
        params.setPageNum(pageNum);
        // Pages hold a fixed 20 items, and pageNum is passed through as given, so the caller
        // decides where paging starts.
        params.setPageSize(20);
        HashMap<String, String> map = params.getMap();
        // The extra key goes into the same map that is then passed to getPushContentList, so it is
        // sent alongside the paging fields.
        map.put("flatType", "1");
        RetrofitManager.getInstance().create(UserApi.class)
                .getPushContentList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindBaseView(mView))
                .doFinally(() -> mView.hideLoading())
                .subscribe(new Observer<PushMessageResponse>() {
                    @Override
                    public void onNext(PushMessageResponse response) {
                        // A reply can arrive without a stream error and still be rejected; then
                        // its own status and msg go to handleError with a null tag and tokenError
                        // false.
                        if (response.isSuccess()) {
                            mView.showPushMessageList(response.getList(), response.isNoMoreData());
                        } else {
                            mView.handleError(false, null, response.status, response.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error carries no server status, so status 0 is sent with the
                        // generic localized network error text.
                        mView.handleError(false, null, 0, context.getString(R.string.network_request_error));

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
