/*
 * Retrieves the Q&A index list from the politics data source. After BaseLogic is constructed, its
 * common params are cast to GetQaIndexListParams. invokeLogic runs getQaIndexList inside a
 * CallableTask built with defaultCallBack and passed to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.politics.GetQaIndexListParams;
import com.dravator.basic.dao.model.response.politics.GetQaIndexListResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class GetQaIndexListLogic extends BaseLogic {
    /**
     * This field is public, so other code can swap it before the task runs, because call() reads
     * it only then. A mismatched params type fails with ClassCastException at construction.
     */
    public GetQaIndexListParams params = (GetQaIndexListParams) getCommonParams();

    public GetQaIndexListLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
    }

    public GetQaIndexListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle params) {
        super(context, remoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<GetQaIndexListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(GetQaIndexListLogic.this.context).getPoliticsDataSource()
                        .getQaIndexList(GetQaIndexListLogic.this.params);
            }
        });
    }
}
