/*
 * invokeLogic posts NeighborDetailedCommentParams to the getAllCommentList path through
 * ApiFactory.post and asks for a NeighborDetailedBean reply. The call is wrapped in a CallableTask
 * built on defaultCallBack and passed to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.community.NeighborDetailedCommentParams;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * One page of a community post's comments (the BBS comment list, under "list" and "total").
 * The path is the one of net.dravator.topics.base.StraitCircleApi.
 */
public class NeighborDetailedCommentLogic extends BaseLogic {

    /**
     * Assigned in each constructor once super(...) has returned, so both channels yield the same
     * params from getCommonParams.
     */
    private NeighborDetailedCommentParams params;

    public NeighborDetailedCommentLogic(Context context, Messenger rProxy, Bundle bundle) {
        super(context, rProxy, bundle);
        // The common params must be a NeighborDetailedCommentParams or null; any other Parcelable
        // makes this cast throw ClassCastException before the logic can be used.
        params = (NeighborDetailedCommentParams) getCommonParams();
    }

    public NeighborDetailedCommentLogic(Context context, RemoteCallbackList rList, Bundle bundle) {
        super(context, rList, bundle);
        params = (NeighborDetailedCommentParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NeighborDetailedBean>(defaultCallBack) {
            @Override
            public Object call() {
                // The reply class is NeighborDetailedBean, as in the two comment praise requests,
                // so one bean type serves all three paths.
                return ApiFactory.getInstance(context).post("bbsapi/api/contentComment/getAllCommentList", params, NeighborDetailedBean.class);
            }
        });
    }
}
