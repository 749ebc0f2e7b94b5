/*
 * Fetches invite information from the user API using GetInviteInfoParams. The constructors cast
 * and store the params. invokeLogic then defers getInviteInfo into a CallableTask typed to
 * GetInviteInfoResponse and bound to the inherited defaultCallBack.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.GetInviteInfoParams;
import com.dravator.basic.dao.model.response.user.GetInviteInfoResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class GetInviteInfoLogic extends BaseLogic {
    private GetInviteInfoParams params;

    public GetInviteInfoLogic(Context mContext, Messenger mMessenger, Bundle data) {
        super(mContext, mMessenger, data);
        this.params = (GetInviteInfoParams) getCommonParams();
    }

    public GetInviteInfoLogic(Context mContext, RemoteCallbackList mCallbackList, Bundle data) {
        super(mContext, mCallbackList, data);
        this.params = (GetInviteInfoParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        CallableTask callable = new CallableTask<GetInviteInfoResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // ApiFactory.getInstance(context) is looked up inside call(), when the task runs,
                // and not when this logic is constructed.
                return ApiFactory.getInstance(context).getUserApi().getInviteInfo(params);
            }
        };
        fireConcurrenceTask(callable);
    }
}
