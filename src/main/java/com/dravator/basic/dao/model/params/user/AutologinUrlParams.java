/*
 * An empty BaseParam subclass with a no-arg constructor and a CREATOR.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class AutologinUrlParams extends BaseParam {


    public AutologinUrlParams() {
    }

    public static final Creator<AutologinUrlParams> CREATOR = creator(AutologinUrlParams.class);
}
