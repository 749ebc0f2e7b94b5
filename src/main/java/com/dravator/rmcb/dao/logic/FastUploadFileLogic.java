/*
 * Runs a fast file upload. invokeLogic wraps UploadApiManager.fastUploadFile, called with this
 * logic's params, in a CallableTask and hands it to fireConcurrenceTask, with defaultCallBack
 * receiving the outcome. The two constructors only choose whether replies use a Messenger or a
 * RemoteCallbackList.
 */
package com.dravator.rmcb.dao.logic;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.rmcb.dao.model.params.FastUploadParams;
import com.dravator.rmcb.dao.model.response.work.UploadNewsResult;

import api.UploadApiManager;

import task.CallableTask;

import logic.BaseLogic;

public class FastUploadFileLogic extends BaseLogic {

    /**
     * Set after the BaseLogic constructor returns; the cast throws ClassCastException if the
     * common params are not FastUploadParams.
     */
    private FastUploadParams params = (FastUploadParams) getCommonParams();


    public FastUploadFileLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public FastUploadFileLogic(Context context, RemoteCallbackList callback, Bundle data) {
        super(context, callback, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<UploadNewsResult>(defaultCallBack) {
            @Override
            public Object call() {
                return UploadApiManager.getInstance(FastUploadFileLogic.this.context).fastUploadFile(FastUploadFileLogic.this.params);
            }
        });
    }
}
