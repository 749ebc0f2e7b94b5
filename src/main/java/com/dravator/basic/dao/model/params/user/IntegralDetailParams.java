/*
 * Holds nothing but what BaseParam gives; CREATOR is built from this class by the inherited
 * creator helper.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class IntegralDetailParams extends BaseParam {


    public IntegralDetailParams() {
    }

    public static final Creator<IntegralDetailParams> CREATOR = creator(IntegralDetailParams.class);
}
