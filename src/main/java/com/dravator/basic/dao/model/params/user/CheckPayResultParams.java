/*
 * Has no fields of its own; it carries only what BaseParam supplies.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class CheckPayResultParams extends BaseParam {


    public CheckPayResultParams() {
    }

    public static final Creator<CheckPayResultParams> CREATOR = creator(CheckPayResultParams.class);
}
