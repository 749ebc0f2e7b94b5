/*
 * Adds a media item to collections. MediaAddCollectParams go to addCollect, and the
 * NewsCollectBean reply becomes the task result. MediaDelCollectLogic uses the same parameter type
 * for the reverse call.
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
 * Description:  收藏媒体资讯<br>
 */
public class MediaAddCollectLogic extends BaseLogic {

    private MediaAddCollectParams params;

    public MediaAddCollectLogic(Context context, Messenger rProxy, Bundle bundle) {
        super(context, rProxy, bundle);
        // getCommonParams supplies the stored parameters. If they are not MediaAddCollectParams,
        // the cast fails here with ClassCastException instead of later during the request.
        params = (MediaAddCollectParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<NewsCollectBean>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getSubscribeDataSource().addCollect(params);
            }
        });
    }

    public MediaAddCollectLogic(Context context, RemoteCallbackList rList, Bundle bundle) {
        super(context, rList, bundle);
        params = (MediaAddCollectParams) getCommonParams();
    }
}
