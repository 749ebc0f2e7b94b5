/*
 * Wraps a single channel id, null until setId is called, with a CREATOR built from this class.
 */
package com.dravator.basic.dao.model.params.main;

import com.dravator.basic.dao.model.params.BaseParam;

public class ChannelInfoParams extends BaseParam {

    private String id;

    public ChannelInfoParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public static final Creator<ChannelInfoParams> CREATOR = creator(ChannelInfoParams.class);
}
