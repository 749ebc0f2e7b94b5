/*
 * Holds a recipient, sms, and a text, messageBody. Neither has a setter, so both stay null unless
 * reflection sets them.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsMakeMsmBean {

    private String sms;
    private String messageBody;

    public String getSms() {
        return sms;
    }

    public String getMessageBody() {
        return messageBody;
    }
}
