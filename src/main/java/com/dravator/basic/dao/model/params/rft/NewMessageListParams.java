/*
 * Carries a channel id, a program id and a millisecond time value: the same non-paging fields as
 * MessageListParams, but with no pageNum or pageSize.
 */
package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseParam;

public class NewMessageListParams extends BaseParam {

    private String channelId;
    private String programId;
    /**
     * Stays 0 until setCurrentTimeMillis is called, because no clock is read here.
     */
    private long currentTimeMillis;

    public NewMessageListParams() {
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public static final Creator<NewMessageListParams> CREATOR = creator(NewMessageListParams.class);
}
