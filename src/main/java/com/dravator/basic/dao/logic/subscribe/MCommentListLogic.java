/*
 * Fetches a media comment list by sending RequestMCommentListParams to the subscribe data source
 * and returning the MediaCommentResult from a task built on the inherited defaultCallBack. Either
 * constructor loads the parameters, and invokeLogic then reads them inside the task.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.RequestMCommentListParams;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class MCommentListLogic extends BaseLogic {

    private RequestMCommentListParams params;

    public MCommentListLogic(Context context, Messenger rProxy, Bundle bundle) {
        super(context, rProxy, bundle);
        // The cast throws ClassCastException if the stored parameters are of another type, while a
        // null value passes through unchanged.
        params = (RequestMCommentListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<MediaCommentResult>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getSubscribeDataSource().requestMCommentList(params);
            }
        });

    }

    public MCommentListLogic(Context context, RemoteCallbackList rList, Bundle bundle) {
        super(context, rList, bundle);
        params = (RequestMCommentListParams) getCommonParams();
    }
}
