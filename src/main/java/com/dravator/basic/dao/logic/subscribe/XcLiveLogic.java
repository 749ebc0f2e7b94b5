/*
 * Fetches the XcLive activity list by passing an XcLiveListParams to the subscribe API's
 * getXcLiveList. The response is typed as XcLiveBean. invokeLogic submits the call as a
 * CallableTask through fireConcurrenceTask and gives defaultCallBack to the task.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.XcLiveListParams;
import com.dravator.basic.dao.model.response.subscribe.XcLiveBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 *  获取现场直播-活动列表接口
 */
public class XcLiveLogic extends BaseLogic {

    /**
     * This is set after BaseLogic's constructor finishes. A null value passes the cast unchanged
     * and is handed to getXcLiveList.
     */
    private XcLiveListParams params = (XcLiveListParams) getCommonParams();

    public XcLiveLogic(Context context, Messenger messenger, Bundle args) {
        super(context, messenger, args);
    }

    public XcLiveLogic(Context context, RemoteCallbackList callback, Bundle args) {
        super(context, callback, args);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<XcLiveBean>(defaultCallBack) {


            @Override
            public Object call() {
                return ApiFactory.getInstance(context)
                        .getSubscribeApi()
                        .getXcLiveList(params);
            }
        });
    }
}
