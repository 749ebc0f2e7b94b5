/*
 * Requests integral rules from the integral API. The params are held in ruleParams, cast from the
 * base class's common params, and invokeLogic submits a CallableTask typed to IntegralRuleResponse
 * that calls getIntegralRule.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.IntegralRuleParams;
import com.dravator.basic.dao.model.response.integral.IntegralRuleResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class IntegralRuleLogic extends BaseLogic {
    private IntegralRuleParams ruleParams;

    public IntegralRuleLogic(Context mContext, Messenger mMessenger, Bundle data) {
        super(mContext, mMessenger, data);
        this.ruleParams = (IntegralRuleParams) getCommonParams();
    }

    public IntegralRuleLogic(Context mContext, RemoteCallbackList mCallbackList, Bundle data) {
        super(mContext, mCallbackList, data);
        this.ruleParams = (IntegralRuleParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        CallableTask callableTask = new CallableTask<IntegralRuleResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // ruleParams is read when call() runs, not when the task is created, so a
                // constructor must have set it already. A null value is passed to getIntegralRule
                // as it is.
                return ApiFactory.getInstance(context).getIntegralApi().getIntegralRule(ruleParams);
            }
        };

        fireConcurrenceTask(callableTask);
    }
}
