/*
 * Plain mutable holder of an int showStyle and two booleans, showEnable and showMore, all stored
 * as set. Fields that are never set default to 0 and false.
 */
package com.dravator.basic.dao.model.response.main;

public class LeaderConfigResponse {
    private int showStyle;
    private boolean showEnable;
    private boolean showMore;

    public int getShowStyle() {
        return showStyle;
    }

    public void setShowStyle(int showStyle) {
        this.showStyle = showStyle;
    }

    public boolean isShowEnable() {
        return showEnable;
    }

    public void setShowEnable(boolean showEnable) {
        this.showEnable = showEnable;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }
}
