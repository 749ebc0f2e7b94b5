/*
 * Removes a praise from media content. AddPraiseParams are passed to delPraise, and its
 * NewsPraiseBean reply becomes the task result. The parameter and response types match
 * MediaAddPraiseLogic, so one params object serves both add and remove.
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

public class MediaDelPraiseLogic extends BaseLogic {

    private AddPraiseParams params;

    public MediaDelPraiseLogic(Context context, Messenger rProxy, Bundle bundle) {
        super(context, rProxy, bundle);
        // A null from getCommonParams passes the cast and reaches delPraise as a null argument.
        params = (AddPraiseParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<NewsPraiseBean>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getSubscribeDataSource().delPraise(params);
            }
        });
    }

    public MediaDelPraiseLogic(Context context, RemoteCallbackList rList, Bundle bundle) {
        super(context, rList, bundle);
        params = (AddPraiseParams) getCommonParams();
    }
}
