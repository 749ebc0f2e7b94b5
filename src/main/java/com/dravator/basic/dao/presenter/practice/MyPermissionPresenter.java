/*
 * Fetches the institute list for the user's permissions. requestMyInstituteList passes
 * MyPermissionParams with RequestMyPermissionLogic. The reply tagged with that class's name is
 * cast to MyInstituteResponse and given to handleInstituteList. SubsCalendarPresenter sends the
 * same logic class and calls a view method of the same name.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.practice.RequestMyPermissionLogic;
import com.dravator.basic.dao.model.params.practice.MyPermissionParams;
import com.dravator.basic.dao.model.response.practice.MyInstituteResponse;
import com.dravator.basic.dao.wrapper.practice.MyPermissionWrapper;

import presenter.BasePresenter;

public class MyPermissionPresenter extends BasePresenter<MyPermissionWrapper.View>
        implements MyPermissionWrapper.Presenter {

    public MyPermissionPresenter(Context context, MyPermissionWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean tokenError, String request, int code, String msg) {
        // Failures reach the view as given, token-error flag included.
        mView.handleError(tokenError, request, code, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String request, T response, P params) {
        // An unmatched tag produces no view call at all.
        if(RequestMyPermissionLogic.class.getName().equals(request))
            mView.handleInstituteList((MyInstituteResponse) response);
    }

    @Override
    public void requestMyInstituteList(MyPermissionParams params) {
        request(params, RequestMyPermissionLogic.class);
    }
}
