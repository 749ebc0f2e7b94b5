/*
 * Holds one channel id and a date-time string for a request, both null until their setters are
 * called.
 */
package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseParam;

public class EPGParams extends BaseParam {

    private String channelId;
    /**
     * Kept as a String with no parsing or format check, so its format is whatever the caller
     * supplies.
     */
    private String dateTime;

    public EPGParams() {
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public static final Creator<EPGParams> CREATOR = creator(EPGParams.class);
}
