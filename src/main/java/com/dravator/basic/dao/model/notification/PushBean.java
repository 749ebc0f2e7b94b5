package com.dravator.basic.dao.model.notification;

/** A push message's JSON: its title and text, and the custom part that says what it opens. */
public class PushBean {

    private String title;
    private String content;
    private PushCustomBean custom;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public PushCustomBean getCustom() {
        return custom;
    }
}
