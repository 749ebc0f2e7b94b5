/*
 * Runs ApiFactory's getLiveImAddr request with the params taken from BaseLogic, wrapped in a
 * CallableTask that reports to defaultCallBack and is started by fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.LiveImAddrParams;
import com.dravator.basic.dao.model.response.allive.ALImAddrResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class GetLiveImAddrLogic extends BaseLogic{

    /**
     * The field is public and non-final, so outside code can replace or edit it after
     * construction. Because call reads the field only when the task runs, such changes apply to
     * the request.
     */
    public LiveImAddrParams params = (LiveImAddrParams) getCommonParams();

    public GetLiveImAddrLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public GetLiveImAddrLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<ALImAddrResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getLiveImAddr(params);
            }
        });
    }
}
