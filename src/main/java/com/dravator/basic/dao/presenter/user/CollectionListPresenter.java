/*
 * Lists the user's collected items and cancels single collections. requestCollectionList sends
 * CollectListParams with RequestCollectListLogic, and cancelCollection sends CancelCollectParams
 * with CancelCollectLogic, both through the inherited request. handleSuccessReply routes each
 * reply by logicTag to the list or the cancel callback.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.RequestCollectListLogic;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.CollectListParams;
import com.dravator.basic.dao.model.response.news.CollectListResult;
import com.dravator.basic.dao.wrapper.user.CollectionListWrapper;

import presenter.BasePresenter;

public class CollectionListPresenter
		extends BasePresenter<CollectionListWrapper.View>
		implements CollectionListWrapper.Presenter {
	public CollectionListPresenter(Context context, CollectionListWrapper.View view) {
		super(context, view);
	}

	/**
	 * No local state changes here; the outcome reaches the view only as a CommonResponse through
	 * handleCancelCollectionResult.
	 */
	@Override public void cancelCollection(CancelCollectParams params) {
		request(params, CancelCollectLogic.class);
	}

	@Override public void handleError(boolean tokenError, String logicTag, int code, String msg) {
		mView.handleError(tokenError, logicTag, code, msg);
	}

	@Override public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(
			String logicTag, T result, P params) {
		// A matching list tag means the result is a CollectListResult; any other tag triggers
		// neither callback.
		if (RequestCollectListLogic.class.getName().equals(logicTag)) {
			mView.handleCollectionListResult((CollectListResult) result);
		} else if (CancelCollectLogic.class.getName().equals(logicTag)) {
			mView.handleCancelCollectionResult((CommonResponse) result);
		}
	}

	@Override public void requestCollectionList(CollectListParams params) {
		request(params, RequestCollectListLogic.class);
	}
}
