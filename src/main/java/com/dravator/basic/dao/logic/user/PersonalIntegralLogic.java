/*
 * Loads the user's personal integral record. invokeLogic submits a background task that calls
 * getPersonalIntegral on ApiFactory's integral data source, with PersonalIntegralResponse as the
 * declared result. Each constructor casts the common params to PersonalIntegralParams.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.PersonalIntegralParams;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class PersonalIntegralLogic extends BaseLogic {
    private PersonalIntegralParams params;

    public PersonalIntegralLogic(Context context, Messenger messenger,
                                 Bundle data) {
        super(context, messenger, data);
        // A common params object of another type throws ClassCastException here.
        params = (PersonalIntegralParams) getCommonParams();
    }

    public PersonalIntegralLogic(Context context,
                                 RemoteCallbackList callBack,
                                 Bundle data) {
        super(context, callBack, data);
        params = (PersonalIntegralParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<PersonalIntegralResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Goes through getIntegralDataSource, the same source PrizeListLogic uses.
                return ApiFactory.getInstance(context).getIntegralDataSource().getPersonalIntegral();
            }
        });

    }
}
