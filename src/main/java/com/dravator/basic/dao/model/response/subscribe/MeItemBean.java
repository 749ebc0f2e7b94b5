/*
 * Mutable holder for one item's int picture value, its text and a flag for showing a red dot. It
 * has only the default constructor and no parceling.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class MeItemBean {
    private int item_pic;
    private String item_txt;
    private boolean showRedDot;

    public int getItem_pic() {
        return item_pic;
    }

    public void setItem_pic(int item_pic) {
        this.item_pic = item_pic;
    }

    public String getItem_txt() {
        return item_txt;
    }

    public void setItem_txt(String item_txt) {
        this.item_txt = item_txt;
    }

    public boolean isShowRedDot() {
        return showRedDot;
    }

    public void setShowRedDot(boolean showRedDot) {
        this.showRedDot = showRedDot;
    }
}
