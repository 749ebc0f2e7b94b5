/*
 * Adds one phone string to BaseParam, null until setPhone runs and stored without any format
 * check; CREATOR comes from the inherited creator helper.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class PhoneRegisterParams extends BaseParam {

    private String phone;

    public PhoneRegisterParams() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public static final Creator<PhoneRegisterParams> CREATOR = creator(PhoneRegisterParams.class);
}
