/*
 * Holds one vodId, which can be set either through the one-argument constructor or through
 * setVodId.
 */
package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseParam;

public class VodIdParams extends BaseParam {

    private String vodId;

    public VodIdParams() {
    }

    /**
     * Sets vodId directly, whereas the no-argument constructor leaves it null.
     */
    public VodIdParams(String vodId) {
        this.vodId = vodId;
    }

    public String getVodId() {
        return vodId;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

    public static final Creator<VodIdParams> CREATOR = creator(VodIdParams.class);
}
