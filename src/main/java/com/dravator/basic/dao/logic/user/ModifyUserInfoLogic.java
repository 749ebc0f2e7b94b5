/*
 * Updates the user's profile data in the background. The constructor reads ModifyUserInfoParams
 * from the base class, and invokeLogic submits a task that calls modifyUserInfo on the user data
 * source, with CommonResponse as the declared result type.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class ModifyUserInfoLogic extends BaseLogic {

    /**
     * Set once in either constructor, and read later inside call rather than at submission.
     */
    private ModifyUserInfoParams params;

    public ModifyUserInfoLogic(Context context, Messenger messenger,
                               Bundle data) {
        super(context, messenger, data);
        params = (ModifyUserInfoParams) getCommonParams();
    }

    public ModifyUserInfoLogic(Context context,
                               RemoteCallbackList callBack,
                               Bundle data) {
        super(context, callBack, data);
        params = (ModifyUserInfoParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The CommonResponse type argument only labels the task; call itself returns Object.
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getUserDataSource().modifyUserInfo(params);
            }
        });

    }
}
