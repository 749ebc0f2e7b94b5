/*
 * Exposes getters for utoken and lesseeCode, but no setter or constructor here assigns them, so
 * within this class both read null.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class AccountDetailListParams extends BaseParam {

    private String utoken;
    private String lesseeCode;

    public AccountDetailListParams() {
    }

    public String getUtoken() {
        return utoken;
    }

    public String getLesseeCode() {
        return lesseeCode;
    }

    public static final Creator<AccountDetailListParams> CREATOR = creator(AccountDetailListParams.class);
}
