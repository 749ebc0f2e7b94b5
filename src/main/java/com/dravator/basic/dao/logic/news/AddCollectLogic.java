/*
 * Sends an add-collect request with AddCollectParams and expects a NewsCollectBean back. Unlike
 * the material classes, it calls addCollect directly on the ApiFactory instance instead of going
 * through getMaterialApi().
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class AddCollectLogic extends BaseLogic {

    /**
     * This is cast at construction, after BaseLogic's constructor has run, so a mismatched params
     * object fails here rather than inside the task.
     */
    private AddCollectParams params = (AddCollectParams) getCommonParams();

    public AddCollectLogic(Context context, Messenger messager, Bundle data) {
        super(context, messager, data);
    }

    public AddCollectLogic(Context context, RemoteCallbackList callbacks, Bundle data) {
        super(context, callbacks, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsCollectBean>(defaultCallBack) {

            @Override
            public Object call() {
                return ApiFactory.getInstance(context).addCollect(params);
            }
        });
    }

}
