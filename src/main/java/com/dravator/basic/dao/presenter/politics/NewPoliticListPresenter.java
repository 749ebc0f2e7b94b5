package com.dravator.basic.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.politics.GetOpenQaListLogic;
import com.dravator.basic.dao.model.params.politics.GetOpenQaListParams;
import com.dravator.basic.dao.model.response.politics.GetOpenQaListResponse;
import com.dravator.basic.dao.wrapper.politics.NewPoliticListWrapper;

import presenter.BasePresenter;

/**
 * Presenter for the open question list. It issues one request type and routes that request's
 * successful reply to the view.
 */
public class NewPoliticListPresenter extends BasePresenter<NewPoliticListWrapper.View> implements NewPoliticListWrapper.Presenter {


    public NewPoliticListPresenter(Context context, NewPoliticListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean b, String s, int i, String s1) {
        mView.handleError(b, s, i, s1);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String s, T t, P p) {
        if (GetOpenQaListLogic.class.getName().equals(s)) {
            mView.handleGetPublicPolitic((GetOpenQaListResponse) t);
        }
    }

    @Override
    public void getPublicPolitic(GetOpenQaListParams params) {
        request(params, GetOpenQaListLogic.class);
    }
}
