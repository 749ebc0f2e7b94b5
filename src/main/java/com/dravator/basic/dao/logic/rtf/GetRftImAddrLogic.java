/*
 * Sends one getImAddr request through the rtf API and yields an ALImAddrResponse. The constructor
 * fills the params field from the common params, and invokeLogic passes a CallableTask with
 * defaultCallBack to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.LiveImAddrParams;
import com.dravator.basic.dao.model.response.allive.ALImAddrResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 获取IM直播地址
 */
public class GetRftImAddrLogic extends BaseLogic {
    /**
     * The field is public, so anything assigned after construction is what call() sends, because
     * the task reads it only when call() runs.
     */
    public LiveImAddrParams params;

    /**
     * Both constructors cast getCommonParams() to LiveImAddrParams, so a params object of another
     * type fails here.
     */
    public GetRftImAddrLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (LiveImAddrParams) getCommonParams();
    }

    public GetRftImAddrLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (LiveImAddrParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<ALImAddrResponse>(defaultCallBack) {
            @Override
            public ALImAddrResponse call() {
                return ApiFactory.getInstance(context).getRtfApi().getImAddr(params);
            }
        });
    }
}
