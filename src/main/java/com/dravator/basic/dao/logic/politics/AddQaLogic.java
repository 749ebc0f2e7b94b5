/*
 * Submits a Q&A entry through the politics data source, passing both the cast params and the
 * inherited uploadProcessCallback. invokeLogic wraps that addQa call in a CallableTask built with
 * defaultCallBack and hands it to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.politics.AddQaParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class AddQaLogic extends BaseLogic {
    private AddQaParams params = (AddQaParams) getCommonParams();

    /**
     * Both constructors only forward to BaseLogic and do not keep the Bundle themselves. The
     * params field is filled from getCommonParams after they return.
     */
    public AddQaLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
    }

    public AddQaLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle params) {
        super(context, remoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(AddQaLogic.this.context).getPoliticsDataSource()
                        .addQa(AddQaLogic.this.params, AddQaLogic.this.uploadProcessCallback);
            }
        });
    }
}
