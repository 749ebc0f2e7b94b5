/*
 * Adds a praise to media content by passing AddPraiseParams to addPraise and returning its
 * NewsPraiseBean from the task. MediaDelPraiseLogic takes the same parameter and response types
 * for removal.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class MediaAddPraiseLogic extends BaseLogic {

    private AddPraiseParams params;

    public MediaAddPraiseLogic(Context context, Messenger rProxy, Bundle bundle) {
        super(context, rProxy, bundle);
        params = (AddPraiseParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        // Each invokeLogic call submits one task, so calling it twice submits two addPraise tasks
        // that share the same params object.
        fireConcurrenceTask(new CallableTask<NewsPraiseBean>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getSubscribeDataSource().addPraise(params);
            }
        });
    }

    public MediaAddPraiseLogic(Context context, RemoteCallbackList rList, Bundle bundle) {
        super(context, rList, bundle);
        params = (AddPraiseParams) getCommonParams();
    }
}
