/*
 * Submits a modified media application with ApplyMediaParams and yields a CommonResponse. Unlike
 * the other logics here, it also passes the inherited uploadProcessCallback, so modifyApplyMedia
 * receives both the parameters and that callback.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class ModifyApplyMediaLogic extends BaseLogic {

    private ApplyMediaParams params;

    public ModifyApplyMediaLogic(Context context, Messenger rProxy, Bundle bundle) {
        super(context, rProxy, bundle);

        params = (ApplyMediaParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // uploadProcessCallback is read when call runs, not captured at construction, so
                // its value at that moment is what reaches modifyApplyMedia.
                return ApiFactory.getInstance(context).getSubscribeDataSource().modifyApplyMedia(params, uploadProcessCallback);
            }
        });
    }

    public ModifyApplyMediaLogic(Context context, RemoteCallbackList rList, Bundle bundle) {
        super(context, rList, bundle);
        params = (ApplyMediaParams) getCommonParams();
    }
}
