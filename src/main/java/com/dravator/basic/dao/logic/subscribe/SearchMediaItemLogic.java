/*
 * Searches subscribable media items by forwarding a SearchMediaItemParams to the subscribe API's
 * searchMediaItem. invokeLogic builds a CallableTask typed for SubscribeRecommendListResult, the
 * same result type the recommendation list uses. It hands that task to fireConcurrenceTask with
 * defaultCallBack.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 订阅列表搜索
 */
public class SearchMediaItemLogic extends BaseLogic {


    /**
     * call() reads this field through the outer instance, so it uses the value held when the task
     * runs, not when the task was created.
     */
    private SearchMediaItemParams params = (SearchMediaItemParams) getCommonParams();

    public SearchMediaItemLogic(Context context, Messenger messenger, Bundle args) {
        super(context, messenger, args);
    }

    public SearchMediaItemLogic(Context context, RemoteCallbackList callback, Bundle args) {
        super(context, callback, args);
    }


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<SubscribeRecommendListResult>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context)
                        .getSubscribeApi()
                        .searchMediaItem(params);
            }
        });
    }
}
