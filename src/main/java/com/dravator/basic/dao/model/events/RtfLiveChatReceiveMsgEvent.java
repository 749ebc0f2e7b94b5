package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.others.XYMsgBean;

/** A chat message arrived in a radio/TV live room. */
public class RtfLiveChatReceiveMsgEvent {

    private XYMsgBean msgBean;

    public RtfLiveChatReceiveMsgEvent(XYMsgBean msgBean) {
        this.msgBean = msgBean;
    }

    public XYMsgBean getMsgBean() {
        return msgBean;
    }
}
