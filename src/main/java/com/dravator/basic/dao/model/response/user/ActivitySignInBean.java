package com.dravator.basic.dao.model.response.user;

import java.util.Date;

public class ActivitySignInBean {
    private int actionType;
    private Date date;
    private int itemType;

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
