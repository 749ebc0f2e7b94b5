/*
 * Requests the media item list via requestMediaItemList, typed as SubscribeRecommendListResult. It
 * uses the same MediaItemListParams as the group-media-by-code logic, so callers choose the
 * endpoint by choosing the logic class, not the params type.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.MediaItemListParams;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class RequestMediaItemListLogic extends BaseLogic {

    private MediaItemListParams params;

    public RequestMediaItemListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // The cast runs only once, so reusing this object for several invokeLogic calls sends the
        // same params object each time.
        params = (MediaItemListParams) getCommonParams();
    }

    public RequestMediaItemListLogic(Context context, RemoteCallbackList mCallbacks, Bundle data) {
        super(context, mCallbacks, data);
        params = (MediaItemListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<SubscribeRecommendListResult>(defaultCallBack) {

            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getSubscribeApi().requestMediaItemList(params);
            }
        });
    }
}
