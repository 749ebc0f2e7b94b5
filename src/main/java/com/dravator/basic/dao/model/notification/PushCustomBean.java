package com.dravator.basic.dao.model.notification;

/**
 * The "custom" part of a push message's JSON: what the push opens (content id, type, list pattern,
 * address) or which service it starts (RTC call, reporter connection).
 */
public class PushCustomBean {

    private String id;
    private String connectionId;
    private String phone;
    private boolean xWMRTCPush;
    private boolean reporterConnection;
    /** An RTC call push: 1 a voice call, 2 a video call; a call of two (singleCall) or a meeting of several. */
    private int callType;
    private boolean singleCall;
    private int pushType;
    private boolean special;
    private int contentType;
    private String mListpattern;
    private String url;
    private String pubUrl;
    private String isChild;
    private String msgCode;
    private String msgType;
    private String messageId;
    private String type;
    private String createTime;
    private String pushId;

    public String getId() {
        return id;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isXWMRTCPush() {
        return xWMRTCPush;
    }

    public boolean isReporterConnection() {
        return reporterConnection;
    }

    public int getCallType() {
        return callType;
    }

    public boolean isSingleCall() {
        return singleCall;
    }

    public int getPushType() {
        return pushType;
    }

    public boolean isSpecial() {
        return special;
    }

    public int getContentType() {
        return contentType;
    }

    public String getmListpattern() {
        return mListpattern;
    }

    public String getUrl() {
        return url;
    }

    public String getPubUrl() {
        return pubUrl;
    }

    public String getIsChild() {
        return isChild;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getType() {
        return type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPushId() {
        return pushId;
    }
}
