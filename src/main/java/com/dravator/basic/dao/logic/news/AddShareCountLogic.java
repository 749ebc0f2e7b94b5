/*
 * Sends a share-count update through ApiFactory's addShareCount. Unlike its sibling classes, it
 * reads its params from the Bundle under the key "logic_param_key" in each constructor, instead of
 * from getCommonParams().
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.AddShareCountParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class AddShareCountLogic extends BaseLogic {

    public AddShareCountParams params;

    public AddShareCountLogic(Context context, Messenger messager, Bundle data) {
        super(context, messager, data);
        // getParcelable returns null when the key is absent, which leaves params null for the
        // request. A null Bundle throws NullPointerException here, and a Parcelable of another
        // class throws ClassCastException.
        params = (AddShareCountParams) data.getParcelable("logic_param_key");
    }

    public AddShareCountLogic(Context context, RemoteCallbackList callbacks,
            Bundle data) {
        super(context, callbacks, data);
        // This is the same lookup as in the Messenger constructor; both must use the same key.
        params = (AddShareCountParams) data.getParcelable("logic_param_key");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ApiFactory.getInstance(context).addShareCount(params);
            }
        });
    }

}
