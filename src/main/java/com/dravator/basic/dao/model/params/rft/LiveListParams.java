/*
 * Holds a single int type for a list request; it is 0 unless setType is called, and its value is
 * not checked.
 */
package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseParam;

public class LiveListParams extends BaseParam {

    private int type;

    public LiveListParams() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static final Creator<LiveListParams> CREATOR = creator(LiveListParams.class);
}
