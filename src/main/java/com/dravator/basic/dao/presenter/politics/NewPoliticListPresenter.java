/*
 * Loads the public question list for its view. getPublicPolitic hands the params and
 * GetOpenQaListLogic to the inherited request. The result comes back through handleSuccessReply or
 * handleError, and successful replies are recognised only by their tag, the fully qualified name
 * of the logic class.
 */
package com.dravator.basic.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.politics.GetOpenQaListLogic;
import com.dravator.basic.dao.model.params.politics.GetOpenQaListParams;
import com.dravator.basic.dao.model.response.politics.GetOpenQaListResponse;
import com.dravator.basic.dao.wrapper.politics.NewPoliticListWrapper;

import presenter.BasePresenter;

public class NewPoliticListPresenter extends BasePresenter<NewPoliticListWrapper.View> implements NewPoliticListWrapper.Presenter {


    public NewPoliticListPresenter(Context context, NewPoliticListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        mView.handleError(tokenError, tag, code, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // A reply whose tag is not GetOpenQaListLogic's class name is ignored. A matching tag with
        // a result of another type would throw ClassCastException at the cast.
        if (GetOpenQaListLogic.class.getName().equals(tag)) {
            mView.handleGetPublicPolitic((GetOpenQaListResponse) result);
        }
    }

    @Override
    public void getPublicPolitic(GetOpenQaListParams params) {
        request(params, GetOpenQaListLogic.class);
    }
}
