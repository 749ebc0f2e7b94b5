/*
 * Fetches a code list from the politics data source. Once BaseLogic is constructed, the common
 * params are cast to GetCodeListParams. invokeLogic runs getCodeList inside a CallableTask built
 * with defaultCallBack and handed to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.politics.GetCodeListParams;
import com.dravator.basic.dao.model.response.politics.GetCodeListResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class GetCodeListLogic extends BaseLogic {
    /**
     * This field is public, so other code may replace it before the task runs; call() reads the
     * field only when it executes. The initial cast fails with ClassCastException on a mismatched
     * params type.
     */
    public GetCodeListParams params = (GetCodeListParams) getCommonParams();

    public GetCodeListLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
    }

    public GetCodeListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle params) {
        super(context, remoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<GetCodeListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(GetCodeListLogic.this.context).getPoliticsDataSource()
                        .getCodeList(GetCodeListLogic.this.params);
            }
        });
    }
}
