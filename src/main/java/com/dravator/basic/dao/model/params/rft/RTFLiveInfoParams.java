/*
 * Holds a single channelId for a request. The constructor leaves it unset, so it stays null unless
 * setChannelId is called.
 */
package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseParam;

public class RTFLiveInfoParams extends BaseParam {

    private String channelId;

    public RTFLiveInfoParams() {
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public static final Creator<RTFLiveInfoParams> CREATOR = creator(RTFLiveInfoParams.class);
}
