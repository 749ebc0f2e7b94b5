/*
 * Holds phone, nonce and password strings over BaseParam, each null until set and kept exactly as
 * given, with no pairing check between nonce and phone in this class. CREATOR is made by the base
 * class's creator helper.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class RegisterParams extends BaseParam {

    private String phone;
    private String nonce;
    private String password;

    public RegisterParams() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public static final Creator<RegisterParams> CREATOR = creator(RegisterParams.class);
}
