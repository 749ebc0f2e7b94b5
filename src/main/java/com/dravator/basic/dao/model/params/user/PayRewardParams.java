/*
 * A field-free BaseParam subtype whose CREATOR comes from the base class's creator helper.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class PayRewardParams extends BaseParam {


    public PayRewardParams() {
    }

    public static final Creator<PayRewardParams> CREATOR = creator(PayRewardParams.class);
}
