package com.dravator.basic.dao.model.others;

public class ShareElectorBean {

    private String shareUrl;
    private String title;
    private String content;
    private String shareIconUrl;
    private int shareType;

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getShareIconUrl() {
        return shareIconUrl;
    }

    public int getShareType() {
        return shareType;
    }
}
