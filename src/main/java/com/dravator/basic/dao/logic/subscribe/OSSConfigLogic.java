/*
 * Fetches the OSS configuration as an OSSConfigBean via getOSSConfig. Unlike the sibling logics,
 * it reads its OSSConfigParams directly from the bundle under the key logic_param_key, not through
 * getCommonParams.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.OSSConfigParams;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Description  OSS配置
 */
public class OSSConfigLogic extends BaseLogic {

    private OSSConfigParams params;

    public OSSConfigLogic(Context context, Messenger rProxy, Bundle bundle) {
        super(context, rProxy, bundle);
        // Bundle.getParcelable returns null when the key is absent. bundle itself must be
        // non-null, or this line throws NullPointerException.
        params = (OSSConfigParams) bundle.getParcelable("logic_param_key");

    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<OSSConfigBean>(defaultCallBack) {
            @Override
            public Object call() {
                // A possibly null params is passed to getOSSConfig as is.
                return ApiFactory.getInstance(context).getSubscribeDataSource().getOSSConfig(params);
            }
        });

    }

    public OSSConfigLogic(Context context, RemoteCallbackList rList, Bundle bundle) {
        super(context, rList, bundle);

        params = (OSSConfigParams) bundle.getParcelable("logic_param_key");
    }
}
