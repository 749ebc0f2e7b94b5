package com.dravator.rmcb.dao.model;

/**
 * A filter tab of the manuscript list: its label, the content types it lists ("2,3" for several)
 * and whether it is picked.
 */
public class ManuscriptTypeBean {
    private String name;
    private String contentType;
    private boolean check;

    public ManuscriptTypeBean(String name, String contentType, boolean check) {
        this.name = name;
        this.contentType = contentType;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public String getContentType() {
        return contentType;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
