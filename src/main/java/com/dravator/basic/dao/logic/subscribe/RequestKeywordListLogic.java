/*
 * Requests the keyword list through the subscribe API's requestKeywordList. It reuses
 * HotListParams and the NewsContentResult task type from the hot list logic, but it goes through
 * getSubscribeApi() where the hot list logic does not.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.HotListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class RequestKeywordListLogic extends BaseLogic {

    private HotListParams params;

    public RequestKeywordListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = (HotListParams) getCommonParams();
    }

    /**
     * The two constructors differ only in the reply channel handed to BaseLogic; the params cast
     * is the same in both.
     */
    public RequestKeywordListLogic(Context context, RemoteCallbackList mCallbacks, Bundle data) {
        super(context, mCallbacks, data);
        params = (HotListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {

            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getSubscribeApi().requestKeywordList(params);
            }
        });
    }
}
