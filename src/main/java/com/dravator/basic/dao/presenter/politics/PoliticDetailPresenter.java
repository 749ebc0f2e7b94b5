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

/**
 * Presenter for a single question's detail page and its satisfaction rating.
 */
public class PoliticDetailPresenter extends BasePresenter<PoliticDetailWrapper.View> implements PoliticDetailWrapper.Presenter {
    public PoliticDetailPresenter(Context context, PoliticDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void getQaDetail(GetQaDetailParams params) {
        request(params, GetQaDetailLogic.class);
    }

    @Override
    public void handleError(boolean b, String s, int i, String s1) {
        mView.handleError(b, s, i, s1);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String s, T t, P p) {
        if (GetQaDetailLogic.class.getName().equals(s)) {
            mView.handleGetQaDetail((GetQaDetailResponse) t);
        } else if (SetSatisfyLogic.class.getName().equals(s)) {
            mView.handleSatisfy((CommonResponse) t);
        }
    }

    @Override
    public void setSatisfy(SetSatisfyParams params) {
        request(params, SetSatisfyLogic.class);
    }
}
