/*
 * Same nonce-and-phone pair as BindPhoneParams, each a string with a getter and setter and null
 * until set.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class ChangePhoneParams extends BaseParam {

    private String nonce;
    private String phone;

    public ChangePhoneParams() {
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public static final Creator<ChangePhoneParams> CREATOR = creator(ChangePhoneParams.class);
}
