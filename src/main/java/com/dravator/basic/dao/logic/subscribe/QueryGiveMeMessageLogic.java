/*
 * Looks up the history of messages left for a media unit by passing QueryMessageByMediaParams to
 * queryGiveMeMessage, with a QueryMessageByMediaBean as the task result. The constructors only
 * prepare params, and invokeLogic starts the work.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.QueryMessageByMediaParams;
import com.dravator.basic.dao.model.response.subscribe.QueryMessageByMediaBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Description：通过单位查询在建议的历史 <br>
 */
public class QueryGiveMeMessageLogic extends BaseLogic {

    private QueryMessageByMediaParams params;

    public QueryGiveMeMessageLogic(Context context, Messenger rProxy, Bundle bundle) {
        super(context, rProxy, bundle);
        params = (QueryMessageByMediaParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        // No checking happens here, so empty or failed replies are left to whatever code consumes
        // the task result.
        fireConcurrenceTask(new CallableTask<QueryMessageByMediaBean>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getSubscribeDataSource().queryGiveMeMessage(params);
            }
        });
    }

    public QueryGiveMeMessageLogic(Context context, RemoteCallbackList rList, Bundle bundle) {
        super(context, rList, bundle);
        params = (QueryMessageByMediaParams) getCommonParams();
    }
}
