/*
 * Loads the follow list as a NewsContentResult from FollowListParams. The request goes to
 * ApiFactory's own requestFollowList rather than through getSubscribeApi(), so it does not depend
 * on the subscribe API object.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.FollowListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class RequestFollowListLogic extends BaseLogic {

    private FollowListParams params;

    public RequestFollowListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = (FollowListParams) getCommonParams();
    }

    public RequestFollowListLogic(Context context, RemoteCallbackList mCallbacks, Bundle data) {
        super(context, mCallbacks, data);
        params = (FollowListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {

            @Override
            public Object call() {
                // A null from getCommonParams() survives the constructor's cast and is passed on
                // unchanged to requestFollowList.
                return ApiFactory.getInstance(context).requestFollowList(params);
            }
        });
    }
}
