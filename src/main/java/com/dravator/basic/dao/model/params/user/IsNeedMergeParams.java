/*
 * Adds a phone string to BaseParam, null until setPhone is called and kept exactly as passed;
 * CREATOR comes from the base class's creator helper.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class IsNeedMergeParams extends BaseParam {

    private String phone;

    public IsNeedMergeParams() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public static final Creator<IsNeedMergeParams> CREATOR = creator(IsNeedMergeParams.class);
}
