/*
 * Request parameters with no fields of their own, holding only what BaseParam supplies, plus a
 * CREATOR typed to this class.
 */
package com.dravator.basic.dao.model.params.practice;

import com.dravator.basic.dao.model.params.BaseParam;

public class SubsDetailsParams extends BaseParam {


    public SubsDetailsParams() {
    }

    public static final Creator<SubsDetailsParams> CREATOR = creator(SubsDetailsParams.class);
}
