/*
 * Carries a mail's recipient, subject and body as three strings. None has a setter, so each is set
 * only by reflection and is null otherwise.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsSendMailBean {

    private String mailto;
    private String subject;
    private String messageBody;

    public String getMailto() {
        return mailto;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessageBody() {
        return messageBody;
    }
}
