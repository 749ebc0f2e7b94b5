/*
 * Requests the auto-login url through ApiFactory's getAutoLoginUrl on a concurrent task. The
 * response is declared as CommonResponse, with defaultCallBack attached.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests the shop's auto-login url.
 */
public class AutoLoginUrlLogic extends BaseLogic {

    /**
     * Filled in after super(...) returns and kept as a bare Parcelable. Whatever getCommonParams()
     * yields, including null, reaches getAutoLoginUrl as is.
     */
    private Parcelable params = getCommonParams();

    public AutoLoginUrlLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public AutoLoginUrlLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Calls ApiFactory directly, not its user data source.
                return ApiFactory.getInstance(context).getAutoLoginUrl(params);
            }
        });
    }
}
