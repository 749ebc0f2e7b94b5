/*
 * Fetches a content list for its view. getQuestionList hands the params to the inherited request
 * with GetContentListLogic. The reply returns either through handleSuccessReply, which passes it
 * on as a GetContentListResponse, or through handleError.
 */
package com.dravator.basic.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.politics.GetContentListLogic;
import com.dravator.basic.dao.model.params.politics.GetContentListParams;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.wrapper.politics.PoliticCommonQuestionsWrapper;

import presenter.BasePresenter;

public class PoliticCommonQuestionPresenter extends BasePresenter<PoliticCommonQuestionsWrapper.View> implements PoliticCommonQuestionsWrapper.Presenter{

    public PoliticCommonQuestionPresenter(Context context, PoliticCommonQuestionsWrapper.View view) {
        super(context, view);
    }

    @Override
    public void getQuestionList(GetContentListParams params) {
        request(params, GetContentListLogic.class);
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        mView.handleError(tokenError, tag, code, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // The tag is compared with GetContentListLogic's fully qualified name. Other tags are
        // ignored, so a reply tagged with any other logic class never reaches the view.
        if (GetContentListLogic.class.getName().equals(tag)) {
            mView.handleQuestionList((GetContentListResponse) result);
        }
    }
}
