/*
 * Presenter for a list of lives. requestXcList passes its params to BasePresenter.request together
 * with XcLiveLogic. When that logic answers, handleSuccessReply casts the reply to XcLiveBean and
 * gives it to the view's handleXcList. Failures go to the view's handleError unchanged.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.XcLiveLogic;
import com.dravator.basic.dao.model.params.subscribe.XcLiveListParams;
import com.dravator.basic.dao.model.response.subscribe.XcLiveBean;
import com.dravator.basic.dao.wrapper.subscribe.XcWrapper;
import presenter.BasePresenter;

/**
 * Loads the media lives for XCLiveFragment.
 */
public class XcListPresenter extends BasePresenter<XcWrapper.View> implements XcWrapper.Presenter {

    public XcListPresenter(Context context, XcWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestXcList(XcLiveListParams params) {
        request(params, XcLiveLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // A reply can arrive after the view is gone. With mView null the reply is dropped, so
        // nothing is called on a missing screen. A reply whose tag names another logic is ignored.
        if (mView == null) {
            return;
        }
        if (equalClass(tag, XcLiveLogic.class)) {
            mView.handleXcList((XcLiveBean) result);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
