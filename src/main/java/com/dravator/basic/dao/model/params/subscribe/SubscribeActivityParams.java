/*
 * Holds no fields, so instances carry only what BaseParam provides, plus a CREATOR.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class SubscribeActivityParams extends BaseParam {


    public SubscribeActivityParams() {
    }

    public static final Creator<SubscribeActivityParams> CREATOR = creator(SubscribeActivityParams.class);
}
