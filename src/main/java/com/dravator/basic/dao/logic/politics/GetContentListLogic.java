/*
 * Loads a content list from the politics data source. Construction forwards to BaseLogic, then
 * casts its common params to GetContentListParams. invokeLogic wraps the getContentList call in a
 * CallableTask built with defaultCallBack and passes it to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.politics.GetContentListParams;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class GetContentListLogic extends BaseLogic {
    private GetContentListParams params = (GetContentListParams) getCommonParams();

    public GetContentListLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
    }

    public GetContentListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle params) {
        super(context, remoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        // The type argument names the expected response, but call() is declared to return Object.
        // The compiler therefore does not check that getContentList yields that type.
        fireConcurrenceTask(new CallableTask<GetContentListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(GetContentListLogic.this.context).getPoliticsDataSource()
                        .getContentList(GetContentListLogic.this.params);
            }
        });
    }
}
