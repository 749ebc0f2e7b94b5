/*
 * Holds one XYMsgBean from its constructor, and the class offers no getter for it.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.others.XYMsgBean;

public class LiveChatReceiveMsgEvent {

    private XYMsgBean msg;

    public LiveChatReceiveMsgEvent(XYMsgBean msg) {
        this.msg = msg;
    }
}
