/*
 * Adds no fields to BaseParam, so an instance holds only the inherited BaseParam state.
 */
package com.dravator.basic.dao.model.params.hz;

import com.dravator.basic.dao.model.params.BaseParam;

public class ECardParam extends BaseParam {


    public ECardParam() {
    }

    public static final Creator<ECardParam> CREATOR = creator(ECardParam.class);
}
