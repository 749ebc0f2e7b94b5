package com.dravator.basic.dao.model.events;

/** The chat of a radio/TV program must restart: the channel, the program and the rtf type. */
public class RftChatRefreshEvent {

    private String channelId;
    private String mProgramId;
    private int rtfType;

    public RftChatRefreshEvent(String channelId, String mProgramId, int rtfType) {
        this.channelId = channelId;
        this.mProgramId = mProgramId;
        this.rtfType = rtfType;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getmProgramId() {
        return mProgramId;
    }
}
