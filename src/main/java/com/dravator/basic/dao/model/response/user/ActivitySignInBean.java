package com.dravator.basic.dao.model.response.user;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Date;

import advert.DateUtils2;

/**
 * One day of the sign-in week. Its item type tells how the calendar shows it: 0 before the
 * activity starts, 1 a past day, 2 today, 3 a day to come, 4 after the activity ends.
 */
public class ActivitySignInBean implements MultiItemEntity {
    private int actionType;
    private Date date;
    private int itemType;

    public ActivitySignInBean() {
    }

    /** startTime and endTime are the activity's bounds (a time string or millis); empty or unreadable is open. */
    public ActivitySignInBean(Date date, String startTime, String endTime) {
        this.date = date;
        String day = DateUtils2.formatDateOnly(date);
        String today = DateUtils2.formatDateOnly(new Date());
        long start = DateUtils2.parseTime(startTime);
        long end = DateUtils2.parseTime(endTime);
        if (start > 0 && day.compareTo(DateUtils2.formatDateOnly(new Date(start))) < 0) {
            itemType = 0;
        } else if (end > 0 && day.compareTo(DateUtils2.formatDateOnly(new Date(end))) > 0) {
            itemType = 4;
        } else {
            int order = day.compareTo(today);
            itemType = order < 0 ? 1 : order == 0 ? 2 : 3;
        }
    }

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

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
