/*
 * Like EPGParams, but with a channelIds field in place of channelId, alongside the same dateTime
 * string; both stay null until set.
 */
package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseParam;

public class EPGParams2 extends BaseParam {

    /**
     * Held as a single String, and nothing here splits or checks its contents.
     */
    private String channelIds;
    private String dateTime;

    public EPGParams2() {
    }

    public String getChannelIds() {
        return channelIds;
    }

    public void setChannelIds(String channelIds) {
        this.channelIds = channelIds;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public static final Creator<EPGParams2> CREATOR = creator(EPGParams2.class);
}
