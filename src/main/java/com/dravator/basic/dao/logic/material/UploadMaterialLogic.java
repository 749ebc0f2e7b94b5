/*
 * Uploads material through the material API and reports a CommonResponse2 result instead of a
 * dedicated response class.
 */
package com.dravator.basic.dao.logic.material;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse2;
import com.dravator.basic.dao.model.params.material.UploadMaterialParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class UploadMaterialLogic extends BaseLogic {

    private UploadMaterialParams params = (UploadMaterialParams) getCommonParams();

    public UploadMaterialLogic(Context context, Messenger messager, Bundle data) {
        super(context, messager, data);
    }

    public UploadMaterialLogic(Context context, RemoteCallbackList callbacks, Bundle data) {
        super(context, callbacks, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse2>(defaultCallBack) {

            @Override
            public Object call() {
                // call() runs when the queued task executes, not when invokeLogic returns, so it
                // reads params and context as they stand at that moment. ApiFactory is looked up
                // again on each run.
                return ApiFactory.getInstance(context).getMaterialApi().uploadMaterial(params);
            }
        });
    }

}
