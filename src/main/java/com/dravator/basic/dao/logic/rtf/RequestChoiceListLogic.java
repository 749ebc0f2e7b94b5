/*
 * Sends one getChoiceList request through the rtf API and yields a ChoiceListResult. The parameter
 * field is typed as the broad BaseParam, and invokeLogic wraps the request in a CallableTask with
 * defaultCallBack for fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class RequestChoiceListLogic extends BaseLogic {

    /**
     * Typed as BaseParam, so any BaseParam subtype survives the constructor casts, and
     * getChoiceList receives it as given.
     */
    private BaseParam params;

    public RequestChoiceListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        // ChoiceListParams (a channel's list) or VodMoreListParams (a category's list).
        params = (BaseParam) getCommonParams();
    }

    /**
     * This variant casts to BaseParam just like the Messenger constructor; only the reply channel
     * differs.
     */
    public RequestChoiceListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (BaseParam) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<ChoiceListResult>(defaultCallBack) {
            @Override
            public ChoiceListResult call() {
                return ApiFactory.getInstance(context).getRtfApi().getChoiceList(params);
            }
        });
    }
}
