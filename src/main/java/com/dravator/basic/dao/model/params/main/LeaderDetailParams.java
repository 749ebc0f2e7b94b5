/*
 * Carries one leader id, null until setLeaderId runs, with a getter to read it back.
 */
package com.dravator.basic.dao.model.params.main;

import com.dravator.basic.dao.model.params.BaseParam;

public class LeaderDetailParams extends BaseParam {

    private String leaderId;

    public LeaderDetailParams() {
    }

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public static final Creator<LeaderDetailParams> CREATOR = creator(LeaderDetailParams.class);
}
