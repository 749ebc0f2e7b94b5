/*
 * Holds a gift record for a comment: an int gift count that defaults to 0, and three strings for
 * the gift name, icon and user name. It is Serializable because LiveCommentBean carries one in its
 * giftRecord field and is serialized as a whole.
 */
package com.dravator.basic.dao.model.response.live;

public class GiftRecordEntity implements java.io.Serializable {
    private int giftCount;
    private String giftName;
    private String presentIcon;
    private String username;

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getPresentIcon() {
        return presentIcon;
    }

    public void setPresentIcon(String presentIcon) {
        this.presentIcon = presentIcon;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
