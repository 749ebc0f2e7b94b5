/*
 * Fetches comments received by the user from three sources and passes each result to its own view
 * callback. The news and media lists go through the base presenter's request call keyed by a logic
 * class and come back through handleSuccessReply, which matches the tag against those class names.
 * The third list skips that path: it calls the content comment API directly with RxJava on the IO
 * scheduler, delivers on the main thread and is bound to the view via RxLifecycleUtils. All three
 * take the same MyCommentsParams type.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.R;
import com.dravator.basic.dao.logic.user.MediaReceivedCommentLogic;
import com.dravator.basic.dao.logic.user.NewsReceivedCommentLogic;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentListResponse;
import com.dravator.basic.dao.wrapper.user.ReceivedCommentWrapper;

import io.reactivex.Observer;

import presenter.BasePresenter;

import app.api.ContentCommentApi;

import advert.RxLifecycleUtils;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public class ReceivedCommentPersenter extends BasePresenter<ReceivedCommentWrapper.View> implements ReceivedCommentWrapper.Presenter {


    public ReceivedCommentPersenter(Context context, ReceivedCommentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean tokenError, String tag, int status, String message) {
        mView.handleError(tokenError, tag, status, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T reply, P requestParam) {
        // Class.getName() is never null, so calling equals on it tolerates a null tag; an
        // unmatched tag falls through with no callback.
        if (NewsReceivedCommentLogic.class.getName().equals(tag)) {
            mView.handleReceivedCommentList((CommentListResult) reply);
        } else if (MediaReceivedCommentLogic.class.getName().equals(tag)) {
            mView.handleMediaReceivedCommentList((MediaCommentListResponse) reply);
        }
    }

    @Override
    public void requestReceivedCommentList(MyCommentsParams params) {
        request(params, NewsReceivedCommentLogic.class);
    }

    @Override
    public void requestMediaReceivedCommentList(MyCommentsParams params) {
        request(params, MediaReceivedCommentLogic.class);
    }

    @Override
    public void requestStraitCircleReceivedCommentList(MyCommentsParams params) {
        // The params are flattened with getMap here, whereas the other two methods pass the params
        // object itself to request.
        RetrofitManager.getInstance()
                .create(ContentCommentApi.class)
                .getReplyCommentList(params.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindBaseView(mView))
                .subscribe(new Observer<CommentListResponse>() {
                    @Override
                    public void onNext(CommentListResponse response) {
                        // A successful reply goes to the view whole, not as an unpacked list; a
                        // rejected one passes its server status and msg to handleError with a null
                        // tag.
                        if (response.isSuccess()) {
                            mView.handleStraitCircleCommentListResult(response);
                        } else {
                            mView.handleError(false, null, response.status, response.msg);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error has no server status, so 0 is sent with the generic
                        // localized network error text.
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
