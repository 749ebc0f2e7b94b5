/*
 * Retrieves the open Q&A list from the politics data source. After BaseLogic is constructed, its
 * common params are cast to GetOpenQaListParams. invokeLogic wraps getOpenQaList in a CallableTask
 * built with defaultCallBack and hands it to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.politics.GetOpenQaListParams;
import com.dravator.basic.dao.model.response.politics.GetOpenQaListResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class GetOpenQaListLogic extends BaseLogic {
    /**
     * This field is public and read by call() only at execution time, so a replacement made before
     * the task runs is what gets sent. A mismatched params type throws ClassCastException at
     * construction.
     */
    public GetOpenQaListParams params = (GetOpenQaListParams) getCommonParams();

    public GetOpenQaListLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
    }

    public GetOpenQaListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle params) {
        super(context, remoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<GetOpenQaListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(GetOpenQaListLogic.this.context).getPoliticsDataSource()
                        .getOpenQaList(GetOpenQaListLogic.this.params);
            }
        });
    }
}
