/*
 * Requests one community content item by posting NeighborDetailedParams to a fixed relative path
 * through ApiFactory's generic post. Both constructors take the base class's common params.
 * invokeLogic wraps the post in a CallableTask built with the inherited defaultCallBack and hands
 * it to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.community.NeighborDetailedParams;
import com.dravator.basic.dao.model.response.community.CommunityDetailResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * The community post of the detail screen (the BBS content detail, under "obj").
 * The path is the one of net.dravator.topics.base.StraitCircleApi.
 */
public class NeighborDetailedInfoLogic extends BaseLogic {

    private NeighborDetailedParams params;

    public NeighborDetailedInfoLogic(Context context, Messenger rProxy, Bundle bundle) {
        super(context, rProxy, bundle);
        // Assigned after super(...) returns. The cast throws ClassCastException here if the common
        // params hold another Parcelable type, while null passes the cast.
        params = (NeighborDetailedParams) getCommonParams();
    }

    public NeighborDetailedInfoLogic(Context context, RemoteCallbackList rList, Bundle bundle) {
        super(context, rList, bundle);
        params = (NeighborDetailedParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommunityDetailResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // CommunityDetailResponse.class goes into post along with the params, and the
                // factory is looked up from the inherited context each time call() runs.
                return ApiFactory.getInstance(context).post("bbsapi/api/content/getContentDetail", params, CommunityDetailResponse.class);
            }
        });
    }
}
