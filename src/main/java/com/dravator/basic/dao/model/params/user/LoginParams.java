/*
 * Holds phone, password and device token strings over BaseParam. Each field starts null and is
 * stored exactly as the caller passes it, with no validation in this class. CREATOR comes from the
 * base class's creator helper.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class LoginParams extends BaseParam {

    private String phone;
    private String password;
    private String deviceToken;

    public LoginParams() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public static final Creator<LoginParams> CREATOR = creator(LoginParams.class);
}
