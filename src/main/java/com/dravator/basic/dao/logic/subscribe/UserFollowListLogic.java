/*
 * Fetches the user's own follow list by passing a CommonParams to the subscribe API's
 * getUserFollowList. The response is typed as UserFollowListResponse. invokeLogic defers the
 * request into a CallableTask and hands it to fireConcurrenceTask together with defaultCallBack.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.subscribe.UserFollowListResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 获取个人订阅列表接口
 */
public class UserFollowListLogic extends BaseLogic {

    /**
     * The cast to CommonParams is made once, at construction, after super(...) returns. Any other
     * params type throws ClassCastException at that point.
     */
    private CommonParams params = (CommonParams) getCommonParams();


    public UserFollowListLogic(Context context, Messenger messenger, Bundle args) {
        super(context, messenger, args);
    }

    public UserFollowListLogic(Context context, RemoteCallbackList callback, Bundle args) {
        super(context, callback, args);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<UserFollowListResponse>(defaultCallBack) {


            @Override
            public Object call() {
                return ApiFactory.getInstance(context)
                        .getSubscribeApi()
                        .getUserFollowList(params);
            }
        });
    }
}
