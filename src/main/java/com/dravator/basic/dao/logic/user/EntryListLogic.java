/*
 * Requests a page of entries by running ApiFactory's getEntryList inside a task declared for
 * CloudEntryListResult. The task is started with defaultCallBack and the parameters taken at
 * construction.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.CloudEntryListResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests a page of the user's encyclopedia entries.
 */
public class EntryListLogic extends BaseLogic {

    /**
     * Set after BaseLogic's constructor and left as an uncast Parcelable, so any value from
     * getCommonParams(), including null, is passed on.
     */
    private Parcelable params = getCommonParams();

    public EntryListLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public EntryListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CloudEntryListResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Calls ApiFactory directly rather than going through getUserDataSource().
                return ApiFactory.getInstance(context).getEntryList(params);
            }
        });
    }
}
