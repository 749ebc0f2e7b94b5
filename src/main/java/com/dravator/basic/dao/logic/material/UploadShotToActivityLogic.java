/*
 * Submits a shot to an activity through the material API's uploadShotToActivity. It reuses
 * UploadMaterialParams and the CommonResponse2 result type, which UploadMaterialLogic also uses.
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

public class UploadShotToActivityLogic extends BaseLogic {

    /**
     * This has the same params type as UploadMaterialLogic, so one parameter object type serves
     * both requests. The cast happens once, after the base constructor finishes.
     */
    private UploadMaterialParams params = (UploadMaterialParams) getCommonParams();

    public UploadShotToActivityLogic(Context context, Messenger messager, Bundle data) {
        super(context, messager, data);
    }

    public UploadShotToActivityLogic(Context context, RemoteCallbackList callbacks, Bundle data) {
        super(context, callbacks, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse2>(defaultCallBack) {

            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getMaterialApi().uploadShotToActivity(params);
            }
        });
    }

}
