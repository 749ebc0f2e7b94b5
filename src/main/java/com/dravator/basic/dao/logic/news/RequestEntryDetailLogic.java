/*
 * Wraps ApiFactory.getEntryDetail in a CallableTask whose type argument is EntryDetailResult,
 * built with BaseLogic's defaultCallBack and handed to fireConcurrenceTask. There are two
 * constructors so that either a Messenger or a RemoteCallbackList can be passed through to the
 * base class.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.EntryDetailResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests an encyclopedia entry.
 */
public class RequestEntryDetailLogic extends BaseLogic {

    /**
     * Initialized after super(...) returns, in either constructor.
     */
    private Parcelable params = getCommonParams();

    public RequestEntryDetailLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RequestEntryDetailLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<EntryDetailResult>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getEntryDetail(params);
            }
        });
    }
}
