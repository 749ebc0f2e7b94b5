/*
 * Holds a single programId for a request. The constructor leaves it unset, so it stays null unless
 * setProgramId is called.
 */
package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseParam;

public class RTFProgramInfoParams extends BaseParam {

    private String programId;

    public RTFProgramInfoParams() {
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public static final Creator<RTFProgramInfoParams> CREATOR = creator(RTFProgramInfoParams.class);
}
