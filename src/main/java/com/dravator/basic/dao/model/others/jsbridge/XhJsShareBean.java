/*
 * Carries a share: a content link, a title, a brief and an image link, plus showShareButton and
 * updateShareData. Every field is a private string with only a getter, so values come in by
 * reflection, and any value left out stays null.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsShareBean {

    /**
     * This flag is kept as text, so a reader compares strings rather than testing a boolean.
     */
    private String showShareButton;
    private String contentURL;
    private String title;
    private String brief;
    private String imageLink;
    private String updateShareData;

    public String getShowShareButton() {
        return showShareButton;
    }

    public String getContentURL() {
        return contentURL;
    }

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getUpdateShareData() {
        return updateShareData;
    }
}
