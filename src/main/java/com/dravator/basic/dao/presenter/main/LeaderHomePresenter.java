/*
 * Fetches the leader classification json from MainApi on an io thread and hands the whole result
 * to the view on the main thread.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.wrapper.main.LeaderHomeWrapper;

import app.api.MainApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import presenter.BasePresenter;

/**
 * Loads the leader classifications for the leader home screens.
 */
public class LeaderHomePresenter extends BasePresenter<LeaderHomeWrapper.View> implements LeaderHomeWrapper.Presenter {

    public LeaderHomePresenter(Context context, LeaderHomeWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestFirstLeaderChannel() {
        // A failure reaches the view as code 500 with LeaderChannelListResult's full class name as
        // tag, so the view can tell it from other errors by that name. Both the result and the
        // error are dropped when no view is attached.
        RetrofitManager.getInstance().create(MainApi.class).loadLeaderClassificationJson()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (mView != null) {
                        mView.handleFirstLeaderChannel(result);
                    }
                }, e -> handleError(false, LeaderChannelListResult.class.getName(), 500, e.getMessage()));
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
