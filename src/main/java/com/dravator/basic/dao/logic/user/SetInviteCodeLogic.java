/*
 * Sends the invite-code request. The params come from BaseLogic's common params, and invokeLogic
 * wraps the user data source call in a task whose result goes to defaultCallBack.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.SetInviteCodeParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Sets the user's invite code.
 */
public class SetInviteCodeLogic extends BaseLogic {

    /**
     * Field initializers run after the BaseLogic constructor returns. Params of any other type
     * make this cast throw, so construction fails.
     */
    private SetInviteCodeParams params = (SetInviteCodeParams) getCommonParams();

    public SetInviteCodeLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public SetInviteCodeLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // This runs when the task's call runs, not inside invokeLogic itself.
                return ApiFactory.getInstance(context).getUserDataSource().setInviteCode(params);
            }
        });
    }
}
