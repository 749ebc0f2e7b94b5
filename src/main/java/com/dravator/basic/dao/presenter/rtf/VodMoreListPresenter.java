/*
 * Requests the full on-demand lists and passes each successful reply to the view as a
 * ChoiceListResult, or its failure to the view's handleError.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.rtf.RequestAllProgramListLogic;
import com.dravator.basic.dao.logic.rtf.RequestChoiceListLogic;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.wrapper.rtf.VodMoreListWrapper;
import presenter.BasePresenter;

/**
 * Loads the full on-demand lists for RftVodMoreActivity.
 */
public class VodMoreListPresenter extends BasePresenter<VodMoreListWrapper.View> implements VodMoreListWrapper.Presenter {

    public VodMoreListPresenter(Context context, VodMoreListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestChoiceList(Parcelable params) {
        // Both request methods use RequestChoiceListLogic with whatever params they are given, so
        // the two calls differ only in the params the caller builds.
        request(params, RequestChoiceListLogic.class);
    }

    @Override
    public void requestVodNoCategoryList(Parcelable params) {
        request(params, RequestChoiceListLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        if (mView == null) {
            return;
        }
        if (equalClass(tag, RequestChoiceListLogic.class)) {
            mView.handleChoiceListResult((ChoiceListResult) result);
        } else if (equalClass(tag, RequestAllProgramListLogic.class)) {
            mView.handleChoiceListResult((ChoiceListResult) result);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
