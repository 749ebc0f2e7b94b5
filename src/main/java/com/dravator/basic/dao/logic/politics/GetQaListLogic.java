/*
 * Loads the Q&A list from the politics data source. Construction forwards to BaseLogic, then casts
 * its common params to GetQaListParams. invokeLogic wraps the getQaList call in a CallableTask
 * built with defaultCallBack and hands it to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.politics.GetQaListParams;
import com.dravator.basic.dao.model.response.politics.GetQaListResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class GetQaListLogic extends BaseLogic {
    private GetQaListParams params = (GetQaListParams) getCommonParams();

    public GetQaListLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
    }

    public GetQaListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle params) {
        super(context, remoteCallbackList, params);
    }

    /**
     * invokeLogic is void, so the data-source result is produced only by the task's call(), never
     * returned by this method.
     */
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<GetQaListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(GetQaListLogic.this.context).getPoliticsDataSource()
                        .getQaList(GetQaListLogic.this.params);
            }
        });
    }
}
