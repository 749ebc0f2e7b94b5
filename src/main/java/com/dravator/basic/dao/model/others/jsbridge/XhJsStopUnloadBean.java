package com.dravator.basic.dao.model.others.jsbridge;

/** A web page asks to confirm leaving: the dialog's text and its two buttons' words. */
public class XhJsStopUnloadBean {

    private String text;
    private String sureText;
    private String cancelText;

    public String getText() {
        return text;
    }

    public String getSureText() {
        return sureText;
    }

    public String getCancelText() {
        return cancelText;
    }
}
