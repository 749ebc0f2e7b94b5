/*
 * Mirrors SubscribeActivityParams exactly: no fields, a no-arg constructor and its own CREATOR.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class UnsubscribeActivityParams extends BaseParam {


    public UnsubscribeActivityParams() {
    }

    public static final Creator<UnsubscribeActivityParams> CREATOR = creator(UnsubscribeActivityParams.class);
}
