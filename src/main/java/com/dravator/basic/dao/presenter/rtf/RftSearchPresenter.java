/*
 * Sends a programme search through RTFSearchLogic and passes the ChoiceListResult, or any error,
 * to the view. Both callbacks return without effect when the view is null.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.rtf.RTFSearchLogic;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.wrapper.rtf.RftSearchWrapper;
import presenter.BasePresenter;

/**
 * Searches radio and TV programmes for RftSearchFragment.
 */
public class RftSearchPresenter extends BasePresenter<RftSearchWrapper.View> implements RftSearchWrapper.Presenter {

    public RftSearchPresenter(Context context, RftSearchWrapper.View view) {
        super(context, view);
    }

    @Override
    public void searchProgram(Parcelable params) {
        // The search params go to the logic class as given, and the caller builds them.
        request(params, RTFSearchLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        if (mView == null) {
            return;
        }
        if (equalClass(tag, RTFSearchLogic.class)) {
            // The search reply is cast to ChoiceListResult. Other tags are ignored.
            mView.handleSearchProgramList((ChoiceListResult) result);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            // The error is forwarded unchanged, with its tag.
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
