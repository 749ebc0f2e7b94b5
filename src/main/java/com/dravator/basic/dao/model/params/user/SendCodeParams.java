/*
 * Adds a phone string to BaseParam that stays null until setPhone is called; CREATOR is built by
 * the base class's creator helper.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class SendCodeParams extends BaseParam {

    private String phone;

    public SendCodeParams() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public static final Creator<SendCodeParams> CREATOR = creator(SendCodeParams.class);
}
