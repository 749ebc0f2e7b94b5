/*
 * Loads the hot list as a NewsContentResult, calling requestHotList directly on the ApiFactory
 * instance instead of on the subscribe API. Parameters are cast from getCommonParams() in
 * whichever constructor is used.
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

public class RequestHotListLogic extends BaseLogic {

    private HotListParams params;

    public RequestHotListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = (HotListParams) getCommonParams();
    }

    public RequestHotListLogic(Context context, RemoteCallbackList mCallbacks, Bundle data) {
        super(context, mCallbacks, data);
        params = (HotListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {

            @Override
            public Object call() {
                // The ApiFactory instance is fetched with the inherited context when call() runs,
                // not in the constructor.
                return ApiFactory.getInstance(context).requestHotList(params);
            }
        });
    }
}
