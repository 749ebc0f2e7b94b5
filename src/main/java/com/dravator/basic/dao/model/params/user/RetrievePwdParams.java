/*
 * Holds nonce, pass and phone strings over BaseParam. Each is null until its setter runs and is
 * stored as passed, with no check that they belong together or are present. CREATOR comes from the
 * inherited creator helper.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class RetrievePwdParams extends BaseParam {

    private String nonce;
    private String pass;
    private String phone;

    public RetrievePwdParams() {
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public static final Creator<RetrievePwdParams> CREATOR = creator(RetrievePwdParams.class);
}
