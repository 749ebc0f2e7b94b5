/*
 * Declares no fields over BaseParam; CREATOR is built by the inherited creator helper from this
 * class.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class LoginOutParams extends BaseParam {


    public LoginOutParams() {
    }

    public static final Creator<LoginOutParams> CREATOR = creator(LoginOutParams.class);
}
