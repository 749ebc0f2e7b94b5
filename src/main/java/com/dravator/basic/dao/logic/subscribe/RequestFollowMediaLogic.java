/*
 * Requests the followed-media list via requestFollowMedia and types the task to
 * SubscribeRecommendListResult. The media-item and group-media list logic use the same result
 * type. Construction only casts the params, and the request is issued from invokeLogic.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.FollowMediaListParams;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class RequestFollowMediaLogic extends BaseLogic {

    private FollowMediaListParams params;

    public RequestFollowMediaLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // The field is assigned after super() has run, so nothing the BaseLogic constructor does
        // can see this params value.
        params = (FollowMediaListParams) getCommonParams();
    }

    public RequestFollowMediaLogic(Context context, RemoteCallbackList mCallbacks, Bundle data) {
        super(context, mCallbacks, data);
        params = (FollowMediaListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<SubscribeRecommendListResult>(defaultCallBack) {

            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getSubscribeApi().requestFollowMedia(params);
            }
        });
    }
}
