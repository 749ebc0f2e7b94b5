/*
 * Request parameters with no fields of their own beyond what BaseParam supplies, plus a typed
 * CREATOR.
 */
package com.dravator.basic.dao.model.params.practice;

import com.dravator.basic.dao.model.params.BaseParam;

public class PraiseParams extends BaseParam {


    public PraiseParams() {
    }

    public static final Creator<PraiseParams> CREATOR = creator(PraiseParams.class);
}
