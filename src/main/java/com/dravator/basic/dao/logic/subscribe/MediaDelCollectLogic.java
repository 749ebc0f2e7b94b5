/*
 * Removes a media item from collections through delCollect. It reuses MediaAddCollectParams and
 * the NewsCollectBean response type of MediaAddCollectLogic, so both operations accept the same
 * parameter object. Apart from the data-source method it calls, its code matches that class.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Description:  取消收藏媒体资讯<br>
 */
public class MediaDelCollectLogic extends BaseLogic {

    private MediaAddCollectParams params;

    public MediaDelCollectLogic(Context context, Messenger rProxy, Bundle bundle) {
        super(context, rProxy, bundle);
        params = (MediaAddCollectParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<NewsCollectBean>(defaultCallBack) {
            @Override
            public Object call() {
                // params is read when call runs, so it holds whatever object getCommonParams
                // returned at construction.
                return ApiFactory.getInstance(context).getSubscribeDataSource().delCollect(params);
            }
        });
    }

    public MediaDelCollectLogic(Context context, RemoteCallbackList rList, Bundle bundle) {
        super(context, rList, bundle);
        params = (MediaAddCollectParams) getCommonParams();
    }
}
