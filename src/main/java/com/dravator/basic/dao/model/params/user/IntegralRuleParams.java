/*
 * No fields of its own beyond BaseParam; the inherited creator helper supplies CREATOR for this
 * class.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class IntegralRuleParams extends BaseParam {


    public IntegralRuleParams() {
    }

    public static final Creator<IntegralRuleParams> CREATOR = creator(IntegralRuleParams.class);
}
