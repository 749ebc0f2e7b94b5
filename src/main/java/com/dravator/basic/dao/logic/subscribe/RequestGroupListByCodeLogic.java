/*
 * Looks up media groups by a code via requestGroupListByCode and returns a MediaGroupListResult,
 * which is also the result type of the plain media group list request. One params object is taken
 * at construction and sent with each task that invokeLogic fires.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.GetGroupListByCodeParams;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupListResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class RequestGroupListByCodeLogic extends BaseLogic {

    private GetGroupListByCodeParams params;

    public RequestGroupListByCodeLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = (GetGroupListByCodeParams) getCommonParams();
    }

    public RequestGroupListByCodeLogic(Context context, RemoteCallbackList mCallbacks, Bundle data) {
        super(context, mCallbacks, data);
        // getCommonParams() must return a GetGroupListByCodeParams or null for this constructor to
        // complete. Any other type throws ClassCastException before the object is usable.
        params = (GetGroupListByCodeParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<MediaGroupListResult>(defaultCallBack) {

            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getSubscribeApi().requestGroupListByCode(params);
            }
        });
    }
}
