/*
 * Loads one question's detail and sends a satisfy request. getQaDetail and setSatisfy each pass
 * their params and a logic class to the inherited request. handleSuccessReply sends the reply to
 * the matching view callback by comparing its tag with that class's fully qualified name. Errors
 * from either request share one handleError, and the view tells them apart by tag.
 */
package com.dravator.basic.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.politics.GetQaDetailLogic;
import com.dravator.basic.dao.logic.politics.SetSatisfyLogic;
import com.dravator.basic.dao.model.params.politics.GetQaDetailParams;
import com.dravator.basic.dao.model.params.politics.SetSatisfyParams;
import com.dravator.basic.dao.model.response.politics.GetQaDetailResponse;
import com.dravator.basic.dao.wrapper.politics.PoliticDetailWrapper;

import presenter.BasePresenter;

public class PoliticDetailPresenter extends BasePresenter<PoliticDetailWrapper.View> implements PoliticDetailWrapper.Presenter {
    public PoliticDetailPresenter(Context context, PoliticDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void getQaDetail(GetQaDetailParams params) {
        request(params, GetQaDetailLogic.class);
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        mView.handleError(tokenError, tag, code, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        if (GetQaDetailLogic.class.getName().equals(tag)) {
            mView.handleGetQaDetail((GetQaDetailResponse) result);
        } else if (SetSatisfyLogic.class.getName().equals(tag)) {
            mView.handleSatisfy((CommonResponse) result);
        }
    }

    @Override
    public void setSatisfy(SetSatisfyParams params) {
        // The params go to request unchanged. The reply arrives later through handleSuccessReply
        // under SetSatisfyLogic's tag.
        request(params, SetSatisfyLogic.class);
    }
}
