/*
 * No fields beyond BaseParam; CREATOR comes from the inherited creator helper.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class SetPwdParams extends BaseParam {


    public SetPwdParams() {
    }

    public static final Creator<SetPwdParams> CREATOR = creator(SetPwdParams.class);
}
