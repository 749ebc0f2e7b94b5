/*
 * Pairs a phone number with a nonce, both strings with getters and setters; ChangePhoneParams has
 * exactly the same two fields and accessors.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class BindPhoneParams extends BaseParam {

    private String nonce;
    private String phone;

    public BindPhoneParams() {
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

    public static final Creator<BindPhoneParams> CREATOR = creator(BindPhoneParams.class);
}
