/*
 * Loads a page via ApiFactory.getVodProgramSnippetList and shares VodProgramListResult with the
 * programme-list logic. Construction captures params, and invokeLogic schedules the call through
 * fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests a page of a programme's snippets.
 */
public class RequestVodProgramSnippetListLogic extends BaseLogic {

    /**
     * getCommonParams() runs after BaseLogic's constructor, and only once per instance.
     */
    private Parcelable params = getCommonParams();

    public RequestVodProgramSnippetListLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RequestVodProgramSnippetListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<VodProgramListResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Only this API method separates the snippet request from the programme-list
                // request.
                return ApiFactory.getInstance(context).getVodProgramSnippetList(params);
            }
        });
    }
}
