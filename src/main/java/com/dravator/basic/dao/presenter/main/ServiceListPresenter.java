/*
 * Fetches the app service list in two ways and a childless service list in one. The two
 * Logic-based requests go through the inherited request and return in handleSuccessReply, where
 * they are dispatched by tag. The URL-based request subscribes to a Retrofit observable directly
 * and calls the view itself, so it never passes through that dispatch. Errors from both paths end
 * in the view's handleError.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.logic.user.RequestAppServiceLogic;
import com.dravator.basic.dao.logic.user.RequestServiceNoChildLogic;
import com.dravator.basic.dao.model.params.main.ServiceNoChildParams;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.wrapper.main.ServiceListWrapper;

import app.api.UserApi;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import presenter.BasePresenter;

public class ServiceListPresenter extends BasePresenter<ServiceListWrapper.View> implements ServiceListWrapper.Presenter{

    public ServiceListPresenter(Context context, ServiceListWrapper.View mView) {
        super(context, mView);
    }

    @Override
    public void requestServiceListResult(ServiceParams params) {
       // Its reply arrives in handleSuccessReply and is cast to AppServiceResult, the same type
       // the URL path yields.
       request(params, RequestAppServiceLogic.class);
    }

    @Override
    public void requestServiceListResultJson(String url) {
        // The URL is passed as given to getAppServiceByUrl. The call runs on the io scheduler, and
        // its result or error is delivered on the main thread.
        RetrofitManager.getInstance().create(UserApi.class).getAppServiceByUrl(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppServiceResult>() {
                    @Override
                    public void onError(Throwable e) {
                        // Every failure is reported the same way: tokenError false, an empty
                        // tag, code 500 and the throwable's message, whatever the actual
                        // cause.
                        mView.handleError(false,"",500,e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AppServiceResult value) {
                        // The URL path reports through handleServiceListResultJson, which is
                        // separate from the handleServiceListResult used by the Logic path.
                        mView.handleServiceListResultJson(value);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void requestServiceNoChildResult(ServiceNoChildParams params) {
        // Its reply is cast to ServiceNoChildResult in handleSuccessReply.
        request(params, RequestServiceNoChildLogic.class);
    }

    @Override
    public void handleError(boolean tokenError, String tag,  int code, String message) {
        // Errors on the Logic path keep their own tag and code, unlike the fixed values the URL
        // path sends.
        mView.handleError(tokenError, tag, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // Only the two logic classes requested here are dispatched; any other tag is
        // ignored.
        if (RequestAppServiceLogic.class.getName().equals(tag)) {
            mView.handleServiceListResult((AppServiceResult) result);
        } else if (RequestServiceNoChildLogic.class.getName().equals(tag)) {
            mView.handleServiceNoChildResult((ServiceNoChildResult) result);
        }
    }
}
