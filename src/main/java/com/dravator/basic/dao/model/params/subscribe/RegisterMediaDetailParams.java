/*
 * An empty subclass of BaseParam with a no-arg constructor and its own CREATOR, nothing more.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class RegisterMediaDetailParams extends BaseParam {


    public RegisterMediaDetailParams() {
    }

    public static final Creator<RegisterMediaDetailParams> CREATOR = creator(RegisterMediaDetailParams.class);
}
