/*
 * No data beyond BaseParam; CREATOR is supplied by the inherited creator helper for this class.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class ModifyPwdParams extends BaseParam {


    public ModifyPwdParams() {
    }

    public static final Creator<ModifyPwdParams> CREATOR = creator(ModifyPwdParams.class);
}
