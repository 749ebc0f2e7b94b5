/*
 * Runs two MainApi queries, each on an io thread with the reply on the main thread. One loads a
 * page of a channel's leaders and passes it to the view as is. The other loads the leader
 * classification, of which only the first entry's id reaches the view, as an int channel type.
 * Failures reach the view with code 500 and the matching result class's name as tag.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.dao.model.response.main.LeaderListResult;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.wrapper.main.LeaderWrapper;

import java.util.HashMap;

import app.api.MainApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import presenter.BasePresenter;

/**
 * Loads a leader channel's list, and the first leader classification, for the leader list screens.
 */
public class LeaderListPresenter extends BasePresenter<LeaderWrapper.View> implements LeaderWrapper.Presenter {

    public LeaderListPresenter(Context context, LeaderWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestLeaderList(String channelId, int listType) {
        HashMap<String, String> params = new HashMap<>();
        // A null channelId is sent as an empty string; the page number and size come from the
        // fields inherited from BasePresenter rather than from the arguments.
        params.put("channelId", channelId == null ? "" : channelId);
        params.put("type", String.valueOf(listType));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        RetrofitManager.getInstance().create(MainApi.class).getLeaderList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (mView != null) {
                        mView.handleLeaderList(result);
                    }
                }, e -> handleError(false, LeaderListResult.class.getName(), 500, e.getMessage()));
    }

    /** The view gets the id of the first classification, which later pages ask for too. */
    @Override
    public void requestFirstLeaderChannel() {
        RetrofitManager.getInstance().create(MainApi.class).loadLeaderClassificationJson()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A missing or empty list ends the call with nothing sent to the view.
                    if (mView == null || result.getList() == null || result.getList().isEmpty()) {
                        return;
                    }
                    String id = result.getList().get(0).getId();
                    // Only an all-digit id is parsed: "12" gives 12, while "" or "a1" gives 0. A
                    // digit string beyond int range makes parseInt throw, and RxJava hands that to
                    // the error callback.
                    mView.handleChannelType(!TextUtils.isEmpty(id) && TextUtils.isDigitsOnly(id) ? Integer.parseInt(id) : 0);
                }, e -> handleError(false, LeaderChannelListResult.class.getName(), 500, e.getMessage()));
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
