/*
 * Loads the user's account detail. A MyAccountParams object taken from the base class's common
 * params is passed to getAccountDetail on the user data source, inside a task given to
 * fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class MyAccountLogic extends BaseLogic {
    private MyAccountParams params;

    /**
     * The two constructors differ only in whether a Messenger or a RemoteCallbackList is forwarded
     * to the base constructor; params is set the same way in both.
     */
    public MyAccountLogic(Context context, Messenger messenger,
                          Bundle data) {
        super(context, messenger, data);
        params = (MyAccountParams) getCommonParams();
    }

    public MyAccountLogic(Context context,
                          RemoteCallbackList callBack,
                          Bundle data) {
        super(context, callBack, data);
        params = (MyAccountParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<AccountDetailResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The value returned here is the task's result, declared as AccountDetailResponse.
                return ApiFactory.getInstance(context).getUserDataSource().getAccountDetail(params);
            }
        });

    }
}
