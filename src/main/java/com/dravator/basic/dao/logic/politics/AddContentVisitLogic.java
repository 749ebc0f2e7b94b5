/*
 * Records a content visit through the politics data source. Construction forwards everything to
 * BaseLogic and casts its common params. invokeLogic then wraps the addContentVisit call in a
 * CallableTask built with the inherited defaultCallBack and passes it to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.politics.AddContentVisitParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class AddContentVisitLogic extends BaseLogic {
    /**
     * This initializer runs after the super constructor returns, so the cast applies to whatever
     * BaseLogic set up. A params object of any other type throws ClassCastException during
     * construction.
     */
    private AddContentVisitParams params = (AddContentVisitParams) getCommonParams();

    public AddContentVisitLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
    }

    public AddContentVisitLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle params) {
        super(context, remoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(AddContentVisitLogic.this.context).getPoliticsDataSource()
                        .addContentVisit(AddContentVisitLogic.this.params);
            }
        });
    }
}
