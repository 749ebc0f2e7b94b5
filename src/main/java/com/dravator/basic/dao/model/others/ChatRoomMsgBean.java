package com.dravator.basic.dao.model.others;

/** One message of a chat room list: its type, its text and the same detail as a socket message. */
public class ChatRoomMsgBean {

    private int msgType;
    private String msg;
    private XYMsgBean.DetailBean detail;

    public int getMsgType() {
        return msgType;
    }

    public String getMsg() {
        return msg;
    }

    public XYMsgBean.DetailBean getDetail() {
        return detail;
    }
}
