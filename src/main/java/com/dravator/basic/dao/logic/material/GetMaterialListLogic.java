/*
 * Fetches the material list through the material API, using the same flow as the other logic
 * classes in this package: construct, then call invokeLogic.
 */
package com.dravator.basic.dao.logic.material;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.material.MaterialListParams;
import com.dravator.basic.dao.model.response.material.MaterialListResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class GetMaterialListLogic extends BaseLogic {

    private MaterialListParams params = (MaterialListParams) getCommonParams();

    public GetMaterialListLogic(Context context, Messenger messager, Bundle data) {
        super(context, messager, data);
    }

    public GetMaterialListLogic(Context context, RemoteCallbackList callbacks, Bundle data) {
        super(context, callbacks, data);
    }

    @Override
    public void invokeLogic() {
        // The task is given the base class's defaultCallBack. The type argument names the response
        // expected from call(), though call() itself returns a plain Object.
        fireConcurrenceTask(new CallableTask<MaterialListResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getMaterialApi().getMaterialList(params);
            }
        });
    }

}
