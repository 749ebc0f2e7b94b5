/*
 * Fetches the unit list from the politics data source. After BaseLogic is constructed, its common
 * params are cast to GetUnitListParams. invokeLogic wraps getUnitList in a CallableTask built with
 * defaultCallBack and passes it to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.politics.GetUnitListParams;
import com.dravator.basic.dao.model.response.politics.GetUnitListResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class GetUnitListLogic extends BaseLogic {
    /**
     * This initializer runs after the super constructor, so it casts whatever BaseLogic set up.
     * Params of another type throw ClassCastException during construction.
     */
    private GetUnitListParams params = (GetUnitListParams) getCommonParams();

    public GetUnitListLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
    }

    public GetUnitListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle params) {
        super(context, remoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<GetUnitListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(GetUnitListLogic.this.context).getPoliticsDataSource()
                        .getUnitList(GetUnitListLogic.this.params);
            }
        });
    }
}
