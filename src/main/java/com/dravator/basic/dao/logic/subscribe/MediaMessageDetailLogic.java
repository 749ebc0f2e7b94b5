/*
 * Loads the detail of one message. MediaMessageDetailParams go to getMessageDetail, and the result
 * comes back typed as QueryQuestionDetailResponse. Either constructor stores the parameters before
 * invokeLogic submits the task.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.MediaMessageDetailParams;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Description:  留言详情<br>
 */
public class MediaMessageDetailLogic extends BaseLogic {

    private MediaMessageDetailParams params;

    public MediaMessageDetailLogic(Context context, Messenger rProxy, Bundle bundle) {
        super(context, rProxy, bundle);
        params = (MediaMessageDetailParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        // The task is generic on QueryQuestionDetailResponse, but call returns Object. The
        // data-source result is returned unchanged, so its runtime type is whatever
        // getMessageDetail produces.
        fireConcurrenceTask(new CallableTask<QueryQuestionDetailResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getSubscribeDataSource().getMessageDetail(params);
            }
        });
    }

    public MediaMessageDetailLogic(Context context, RemoteCallbackList rList, Bundle bundle) {
        super(context, rList, bundle);
        params = (MediaMessageDetailParams) getCommonParams();
    }
}
