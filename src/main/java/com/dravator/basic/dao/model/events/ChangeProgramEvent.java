package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.rtf.EPGBean;

/** A live program was chosen: its EPG entry, whether it is live, and the channel it belongs to. */
public class ChangeProgramEvent {

    private EPGBean epgBean;
    private boolean live;
    private String belongToChannelId;

    public ChangeProgramEvent(EPGBean epgBean, boolean live, String belongToChannelId) {
        this.epgBean = epgBean;
        this.live = live;
        this.belongToChannelId = belongToChannelId;
    }

    public EPGBean getEpgBean() {
        return epgBean;
    }

    public boolean isLive() {
        return live;
    }

    public String getBelongToChannelId() {
        return belongToChannelId;
    }
}
