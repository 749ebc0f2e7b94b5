/*
 * A bare BaseParam subtype with no fields; CREATOR is produced by the inherited creator helper.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class FinishCastParams extends BaseParam {


    public FinishCastParams() {
    }

    public static final Creator<FinishCastParams> CREATOR = creator(FinishCastParams.class);
}
