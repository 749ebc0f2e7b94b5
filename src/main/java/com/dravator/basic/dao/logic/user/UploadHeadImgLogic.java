/*
 * Uploads a head image through the user data source. invokeLogic builds a CallableTask typed for
 * UploadHeadImgResult and passes it to fireConcurrenceTask with defaultCallBack as the receiver.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.UploadHeadImgParams;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Uploads the user's head image.
 */
public class UploadHeadImgLogic extends BaseLogic {

    /**
     * The value is read from getCommonParams after BaseLogic is built, and any other params type
     * throws on the cast.
     */
    private UploadHeadImgParams params = (UploadHeadImgParams) getCommonParams();

    public UploadHeadImgLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public UploadHeadImgLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<UploadHeadImgResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The ApiFactory instance is looked up only when call runs, not when the task is
                // created.
                return ApiFactory.getInstance(context).getUserDataSource().uploadHeadImg(params);
            }
        });
    }
}
