/*
 * Fetches one Q&A detail from the politics data source. Construction forwards to BaseLogic and
 * then casts its common params to GetQaDetailParams. invokeLogic wraps the getQaDetail call in a
 * CallableTask built with defaultCallBack and hands it to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.politics.GetQaDetailParams;
import com.dravator.basic.dao.model.response.politics.GetQaDetailResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class GetQaDetailLogic extends BaseLogic {
    /**
     * Field initializers run after super() returns, so this cast sees the params BaseLogic
     * prepared. Any other params type throws ClassCastException while constructing the logic.
     */
    private GetQaDetailParams params = (GetQaDetailParams) getCommonParams();

    public GetQaDetailLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
    }

    public GetQaDetailLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle params) {
        super(context, remoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<GetQaDetailResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(GetQaDetailLogic.this.context).getPoliticsDataSource()
                        .getQaDetail(GetQaDetailLogic.this.params);
            }
        });
    }
}
