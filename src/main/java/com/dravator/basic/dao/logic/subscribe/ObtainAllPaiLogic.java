/*
 * Requests content via obtainAllPai with ObtainAllPaiParams and returns the result typed as the
 * news NewsContentResult. The parameters are cast once in either constructor and read later inside
 * call, after invokeLogic hands the task to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.ObtainAllPaiParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class ObtainAllPaiLogic extends BaseLogic {

    private ObtainAllPaiParams params;

    public ObtainAllPaiLogic(Context context, Messenger rProxy, Bundle bundle) {
        super(context, rProxy, bundle);
        // A params object of another type stops construction with ClassCastException, while null
        // is accepted.
        params = (ObtainAllPaiParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getSubscribeDataSource().obtainAllPai(params);
            }
        });
    }

    public ObtainAllPaiLogic(Context context, RemoteCallbackList rList, Bundle bundle) {
        super(context, rList, bundle);
        params = (ObtainAllPaiParams) getCommonParams();
    }
}
