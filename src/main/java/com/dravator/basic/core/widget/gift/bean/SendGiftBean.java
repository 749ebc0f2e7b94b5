package com.dravator.basic.core.widget.gift.bean;

/**
 * One gift sent in a live room as its banner shows it: who sent which gift, how many in a group,
 * and how long the banner stays.
 */
public class SendGiftBean implements Cloneable {

    private String userId;
    private String giftId;
    private String userName;
    private String giftName;
    private String giftIcon;
    private int giftType;
    private long stayTime;
    private int groupCount = 1;
    private int totalCount;
    private String userHead;
    private int level;
    private boolean combo;
    private int comboTotal;
    private int normalCount;

    public SendGiftBean(String userId, String giftId, String userName, String giftName, String giftIcon, int giftType, long stayTime) {
        this.userId = userId;
        this.giftId = giftId;
        this.userName = userName;
        this.giftName = giftName;
        this.giftIcon = giftIcon;
        this.giftType = giftType;
        this.stayTime = stayTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getUserName() {
        return userName;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public long getStayTime() {
        return stayTime;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    /** The gifts shown so far on the banner; a new banner shows one group. */
    public int getTotalCount() {
        return totalCount > 0 ? totalCount : groupCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /** The amount that one more send of this gift adds to its banner. */
    public String getAmountText() {
        return String.valueOf(groupCount);
    }

    public String getUserHead() {
        return userHead;
    }

    public void setHeadImg(String userHead) {
        this.userHead = userHead;
    }

    public int getLevel() {
        return level;
    }

    public boolean isCombo() {
        return combo;
    }

    public int getComboTotal() {
        return comboTotal;
    }

    public int getNormalCount() {
        return normalCount;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
