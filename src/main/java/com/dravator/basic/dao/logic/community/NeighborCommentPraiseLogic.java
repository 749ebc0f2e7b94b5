/*
 * invokeLogic posts the comment praise params to the addPraise path through ApiFactory.post,
 * asking for a NeighborDetailedBean back. The call is wrapped in a CallableTask on defaultCallBack
 * and handed to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.community.CommentPraiseParams;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Praises a comment of a community post.
 * The path is the one of net.dravator.topics.base.StraitCircleApi.
 */
public class NeighborCommentPraiseLogic extends BaseLogic {

    /**
     * Filled in by both constructors after super(...) returns, so it is set before invokeLogic can
     * run.
     */
    private CommentPraiseParams params;

    public NeighborCommentPraiseLogic(Context context, Messenger rProxy, Bundle bundle) {
        super(context, rProxy, bundle);
        // Any Parcelable other than a CommentPraiseParams, or null, makes this cast throw
        // ClassCastException during construction.
        params = (CommentPraiseParams) getCommonParams();
    }

    public NeighborCommentPraiseLogic(Context context, RemoteCallbackList rList, Bundle bundle) {
        super(context, rList, bundle);
        params = (CommentPraiseParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NeighborDetailedBean>(defaultCallBack) {
            @Override
            public Object call() {
                // The relative path and the reply class go to ApiFactory.post together with the
                // params.
                return ApiFactory.getInstance(context).post("bbsapi/api/contentComment/addPraise", params, NeighborDetailedBean.class);
            }
        });
    }
}
