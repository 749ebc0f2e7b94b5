/*
 * Wraps one qaId for a satisfaction request. It stays null until setQaId runs and is stored
 * without checks.
 */
package com.dravator.basic.dao.model.params.politics;

import com.dravator.basic.dao.model.params.BaseParam;

public class SetSatisfyParams extends BaseParam {

    private String qaId;

    public SetSatisfyParams() {
    }

    public String getQaId() {
        return qaId;
    }

    public void setQaId(String qaId) {
        this.qaId = qaId;
    }

    public static final Creator<SetSatisfyParams> CREATOR = creator(SetSatisfyParams.class);
}
