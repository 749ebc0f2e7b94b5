/*
 * Uploads a picture through the material API, expecting an UploadPictureResponse, with the
 * parameters cast from getCommonParams() during construction.
 */
package com.dravator.basic.dao.logic.material;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.material.UploadPictureParams;
import com.dravator.basic.dao.model.response.material.UploadPictureResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class UploadPictureLogic extends BaseLogic {

    private UploadPictureParams params = (UploadPictureParams) getCommonParams();

    /**
     * This constructor serves a single client reached through a Messenger. The next one takes a
     * RemoteCallbackList, which Android uses to hold several registered remote callbacks. Both
     * pass everything to BaseLogic.
     */
    public UploadPictureLogic(Context context, Messenger messager, Bundle data) {
        super(context, messager, data);
    }

    public UploadPictureLogic(Context context, RemoteCallbackList callbacks, Bundle data) {
        super(context, callbacks, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<UploadPictureResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getMaterialApi().uploadPicture(params);
            }
        });
    }

}
