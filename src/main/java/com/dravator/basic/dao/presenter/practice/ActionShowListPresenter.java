/*
 * Loads the activity showcase list. requestActionShowList passes ActionShowParams with
 * RequestActionShowListLogic, and the matching reply is cast to ActionShowResponse for the view.
 * ActionShowParams is the same parameter type that ActionShowDetailsPresenter sends for details.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.practice.RequestActionShowListLogic;
import com.dravator.basic.dao.model.params.practice.ActionShowParams;
import com.dravator.basic.dao.model.response.practice.ActionShowResponse;
import com.dravator.basic.dao.wrapper.practice.ActionShowListWrapper;

import presenter.BasePresenter;

//活动展示列表
public class ActionShowListPresenter extends BasePresenter<ActionShowListWrapper.View>
        implements ActionShowListWrapper.Presenter {

    public ActionShowListPresenter(Context context, ActionShowListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean tokenError, String request, int code, String msg) {
        mView.handleError(tokenError, request, code, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String request, T response, P params) {
        // Tags other than the list logic class name are ignored. A response of another type would
        // fail at the cast with ClassCastException.
        if(RequestActionShowListLogic.class.getName().equals(request))
            mView.handleActionShowList((ActionShowResponse) response);
    }

    @Override
    public void requestActionShowList(ActionShowParams params) {
        request(params, RequestActionShowListLogic.class);
    }
}
