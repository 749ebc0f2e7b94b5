/*
 * Requests a NewsContentResult from ApiFactory's getBannerResult, passing the CarouseListParams
 * from getCommonParams. The call is wrapped in a CallableTask that reports to defaultCallBack and
 * is started by fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class RequestBannerResultLogic extends BaseLogic {
    /**
     * The cast runs during construction, after BaseLogic's constructor. A params object of another
     * class throws ClassCastException at that point, while a null one reaches getBannerResult as
     * null.
     */
    private CarouseListParams requestParam = (CarouseListParams) getCommonParams();

    public RequestBannerResultLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RequestBannerResultLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getBannerResult(requestParam);
            }
        });
    }
}
