/*
 * Lists comments for the user acting as a media unit, reusing the news CommentListParams type, and
 * returns the MyMediaComment list from getMyMediaCommentList. The parameters are cast once at
 * construction and kept in a field so the deferred call can read them.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.CommentListParams;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 评论列表(作为媒体单位)
 */
public class MMCommentListLogic extends BaseLogic {

    private CommentListParams params;

    public MMCommentListLogic(Context context, Messenger rProxy, Bundle bundle) {
        super(context, rProxy, bundle);
        params = (CommentListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<MyMediaComment>(defaultCallBack) {
            @Override
            public Object call() {
                // The data source is looked up through ApiFactory each time call runs; it is not
                // cached in a field.
                return ApiFactory.getInstance(context).getSubscribeDataSource().getMyMediaCommentList(params);
            }
        });

    }

    public MMCommentListLogic(Context context, RemoteCallbackList rList, Bundle bundle) {
        super(context, rList, bundle);
        params = (CommentListParams) getCommonParams();
    }
}
