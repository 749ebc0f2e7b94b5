/*
 * Carries no fields. A Parcel holds an empty field map plus whatever the caller put into the
 * param's own map.
 */
package com.dravator.basic.dao.model.params.allive;

import com.dravator.basic.dao.model.params.BaseParam;

public class RechargePresetParams extends BaseParam {


    public RechargePresetParams() {
    }

    public static final Creator<RechargePresetParams> CREATOR = creator(RechargePresetParams.class);
}
