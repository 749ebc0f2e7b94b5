/*
 * Share settings: the address, title, text, icon address and a list of share type numbers.
 * getShareType returns the list itself, or null if nothing filled it.
 */
package com.dravator.basic.dao.model.others;

import java.util.List;

public class ShareElectorBean {

    private String shareUrl;
    private String title;
    private String content;
    private String shareIconUrl;
    private List<Integer> shareType;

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

    public List<Integer> getShareType() {
        return shareType;
    }
}
