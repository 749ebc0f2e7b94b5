/*
 * Fetches an OtherSiteResult via ApiFactory's getOtherSite, passing the OtherSiteParams read from
 * getCommonParams. The call runs inside a CallableTask bound to defaultCallBack and handed to
 * fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class OtherSiteLogic extends BaseLogic {
    /**
     * This field is named requestParam rather than params. Its initializer still runs only after
     * the BaseLogic constructor returns, and a mismatched type fails there with
     * ClassCastException.
     */
    private OtherSiteParams requestParam = (OtherSiteParams) getCommonParams();
    public OtherSiteLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public OtherSiteLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<OtherSiteResult>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getOtherSite(requestParam);
            }
        });
    }
}
