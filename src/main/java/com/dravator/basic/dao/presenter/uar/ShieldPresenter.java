/*
 * Connects a label-list request between the view and the shared presenter plumbing.
 * requestLableList hands the params to the inherited request with RequestLabelListLogic, and
 * replies come back through handleSuccessReply or handleError. Success replies are routed by
 * comparing logicTag with that logic class's fully qualified name.
 */
package com.dravator.basic.dao.presenter.uar;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.uar.RequestLabelListLogic;
import com.dravator.basic.dao.model.params.news.GetLabelListParams;
import com.dravator.basic.dao.model.response.uar.GetLabelListResponse;
import com.dravator.basic.dao.wrapper.uar.ShieldWrapper;

import presenter.BasePresenter;

public class ShieldPresenter extends BasePresenter<ShieldWrapper.View>
		implements ShieldWrapper.Presenter {

	public ShieldPresenter(Context context, ShieldWrapper.View view) {
		super(context, view);
	}

	@Override
	public void handleError(boolean tokenError, String logicTag, int code, String msg) {
		mView.handleError(tokenError, logicTag, code, msg);
	}

	@Override
	public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicTag,
																				  T result, P params) {
		// Any other tag is ignored; the cast to GetLabelListResponse relies on the tag identifying
		// the reply type.
		if (RequestLabelListLogic.class.getName().equals(logicTag)) {
			mView.handleLabelListResult((GetLabelListResponse) result);
		}
	}

	@Override public void requestLableList(GetLabelListParams params) {
		request(params, RequestLabelListLogic.class);
	}
}
