/*
 * Loads three kinds of comment lists for one view. requestCommentList and requestMediaCommentList
 * go through the inherited request with a logic class and come back through handleSuccessReply,
 * which picks the callback by logicTag. requestStraitCircleCommentList instead calls
 * ContentCommentApi directly through RetrofitManager with RxJava, so its results and errors never
 * pass through handleSuccessReply or handleError.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.R;
import com.dravator.basic.dao.logic.subscribe.MMCommentListLogic;
import com.dravator.basic.dao.logic.user.RequestMyCommentListLogic;
import com.dravator.basic.dao.model.params.news.CommentListParams;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.dao.wrapper.user.CommentListWrapper;

import advert.RxLifecycleUtils;

import app.api.ContentCommentApi;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

import presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CommentListPresenter extends BasePresenter<CommentListWrapper.View>
		implements CommentListWrapper.Presenter {

	public CommentListPresenter(Context context, CommentListWrapper.View view) {
		super(context, view);
	}

	@Override public void handleError(boolean tokenError, String logicTag, int code, String msg) {
		mView.handleError(tokenError, logicTag, code, msg);
	}

	@Override public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(
			String logicTag, T result, P params) {
		// Replies from RequestMyCommentListLogic become CommentListResult and those from
		// MMCommentListLogic become MyMediaComment; other tags are ignored.
		if (RequestMyCommentListLogic.class.getName().equals(logicTag)) {
			mView.handleCommentListResult((CommentListResult) result);
		} else if (MMCommentListLogic.class.getName().equals(logicTag)) {
			mView.handleMediaCommentListResult((MyMediaComment) result);
		}
	}

	@Override public void requestCommentList(MyCommentsParams params) {
		request(params, RequestMyCommentListLogic.class);
	}

	@Override public void requestMediaCommentList(CommentListParams params) {
		request(params, MMCommentListLogic.class);
	}

	@Override public void requestStraitCircleCommentList(MyCommentsParams params) {
		// The query map comes from params.getMap(), so the params object defines every request
		// field.
		Observable<CommentListResponse> observable =
				RetrofitManager.getInstance().create(ContentCommentApi.class).getAllCommentList(
						params.getMap());
		// The network call runs on the io scheduler and results are observed on the Android main
		// thread, so the view callbacks below run on the UI thread; the compose step ties the
		// stream to the view through RxLifecycleUtils.
		observable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(RxLifecycleUtils.bindBaseView(mView))
				.subscribe(new Observer<CommentListResponse>() {
					@Override public void onSubscribe(Disposable d){

					}

					@Override public void onNext(CommentListResponse response){
						// A reply that arrives but reports failure is passed on with the server's
						// status and msg, a null logic tag and tokenError false.
						if (response.isSuccess()) {
							mView.handleStraitCircleCommentListResult(response);
						} else {
							mView.handleError(false, null, response.status, response.msg);
						}
					}

					@Override public void onError(Throwable t){
						// Any transport failure is reported with tokenError false, code 0 and the
						// generic network error text. The throwable itself is not passed to the
						// view.
						mView.handleError(false, null, 0,
								context.getString(R.string.network_request_error));
					}

					@Override public void onComplete(){

					}
				});
	}
}
