/*
 * A BaseParam subtype with no fields; the inherited creator helper supplies its CREATOR.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class PrizeListParam extends BaseParam {


    public PrizeListParam() {
    }

    public static final Creator<PrizeListParam> CREATOR = creator(PrizeListParam.class);
}
