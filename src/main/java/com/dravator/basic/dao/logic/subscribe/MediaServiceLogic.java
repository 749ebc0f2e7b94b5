/*
 * Fetches the list of services offered, sending CommonParams from the subscribe params package to
 * getMediaServiceList and returning a MediaServiceListResponse. The cast targets the shared
 * CommonParams type, not a dedicated params class.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.subscribe.MediaServiceListResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 我门提供的服务
 */
public class MediaServiceLogic extends BaseLogic {

    private CommonParams params;

    public MediaServiceLogic(Context context, Messenger rProxy, Bundle bundle) {
        super(context, rProxy, bundle);
        params = (CommonParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The task carries defaultCallBack, and call resolves the data source through ApiFactory
        // with the inherited context each time it runs.
        fireConcurrenceTask(new CallableTask<MediaServiceListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getSubscribeDataSource().getMediaServiceList(params);
            }
        });

    }

    public MediaServiceLogic(Context context, RemoteCallbackList rList, Bundle bundle) {
        super(context, rList, bundle);
        params = (CommonParams) getCommonParams();
    }
}
