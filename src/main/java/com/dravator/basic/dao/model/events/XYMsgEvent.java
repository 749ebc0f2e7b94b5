/*
 * Holds one XYMsgBean, named event, with no getter to read it back.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.others.XYMsgBean;

public class XYMsgEvent {

    private XYMsgBean event;

    public XYMsgEvent(XYMsgBean event) {
        this.event = event;
    }
}
