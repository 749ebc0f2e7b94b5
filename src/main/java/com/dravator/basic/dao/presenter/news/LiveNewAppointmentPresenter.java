/*
 * Builds NewsApiService queries for the live lists and the booking toggle, runs each on an io
 * thread and delivers the reply to the view on the main thread. The plain list and search methods
 * pass a NewsContentResult2 to handleLiveResult. The by-state method zips three state queries into
 * one NewsLiveMergeData2 for handleLiveMergeResult. Every failure reaches the view with code 500
 * and the method's name as tag.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.live.LiveNewListParam;
import com.dravator.basic.dao.model.params.live.LiveNewSearchListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper;

import java.util.HashMap;

import app.api.NewsApiService;
import auth.UserSession;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import presenter.BasePresenter;

/**
 * The live lists of the live server: by state (preview 1, on air 2, playback 3), the user's
 * bookings, a keyword search, and booking or cancelling a live.
 */
public class LiveNewAppointmentPresenter extends BasePresenter<LiveNewAppointWrapper.View> implements LiveNewAppointWrapper.Presenter {

    private final Fragment fragment;

    public LiveNewAppointmentPresenter(Context context, LiveNewAppointWrapper.View view, Fragment fragment) {
        super(context, view);
        this.fragment = fragment;
    }

    private NewsApiService api() {
        return RetrofitManager.getInstance().create(NewsApiService.class);
    }

    /**
     * Queries one page of lives in a state, with the state and paging sent as strings; liveList(2,
     * 1, 20), for example, sends state 2, pageNum 1 and pageSize 20.
     */
    private Observable<NewsContentResult2> liveList(int state, int pageNum, int pageSize) {
        HashMap<String, String> params = new HashMap<>();
        params.put("state", String.valueOf(state));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        return api().getLiveList(params);
    }

    /** listType 2 lists the lives in the given state (the previews), any other the user's bookings in it (0 未开始, 1 已开始). */
    @Override
    public void requestLiveList(int pageNum, int pageSize, int state, int listType) {
        // For example, listType 2 with state 1 asks for the lives in state 1, while listType 0
        // with state 1 asks for the user's bookings in state 1 through LiveNewListParam.
        Observable<NewsContentResult2> lives = listType == 2 ? liveList(state, pageNum, pageSize)
                : api().getUserBookingLive(new LiveNewListParam(state, pageNum, pageSize));
        lives.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (mView != null) {
                        mView.handleLiveResult(result);
                    }
                }, e -> handleError(false, "requestLiveList", 500, e.getMessage()));
    }

    @Override
    public void requestLiveListByState(int pageNum) {
        // The previews ask for a page of 60, while on-air and playback use the inherited pageSize.
        // zip emits only when all three replies are in, and a failure of any one sends the whole
        // request to the error path.
        Observable.zip(liveList(1, pageNum, 60), liveList(2, pageNum, pageSize), liveList(3, pageNum, pageSize),
                (preview, on, playback) -> {
                    NewsLiveMergeData2 data = new NewsLiveMergeData2();
                    data.setLivePreviewListResult(preview);
                    data.setLiveOnListResult(on);
                    data.setLivePlaybackResult(playback);
                    return data;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (mView != null) {
                        mView.handleLiveMergeResult(result);
                    }
                }, e -> handleError(false, "requestLiveListByState", 500, e.getMessage()));
    }

    @Override
    public void requestSearchLiveList(LiveNewSearchListParams params) {
        // The search params' map form is the query, and the result goes to the same
        // handleLiveResult as the plain lists.
        api().findLiveList(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (mView != null) {
                        mView.handleLiveResult(result);
                    }
                }, e -> handleError(false, "requestSearchLiveList", 500, e.getMessage()));
    }

    /** type 1 books the live, 2 cancels the booking. */
    @Override
    public void doAdvance(String liveId, int position, int type) {
        HashMap<String, String> body = new HashMap<>();
        body.put("liveId", liveId);
        // The userId is read from UserSession when the request is built.
        body.put("userId", UserSession.getInstance().getUserId());
        body.put("type", String.valueOf(type));
        api().setLiveBooking(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (mView != null) {
                        // The server's reply is not passed on; the view gets back the list
                        // position and the type it asked for.
                        mView.handleDoAdvance(position, type);
                    }
                }, e -> handleError(false, "doAdvance", 500, e.getMessage()));
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
