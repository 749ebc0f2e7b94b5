/*
 * Holds one activity entry (an id, an integer type code and a URL) through plain accessors. It
 * neither extends BaseResponse nor has Parcel methods, so it cannot be written into a Parcel as a
 * Parcelable.
 */
package com.dravator.basic.dao.model.response.rtf;

public class RftActivityListResult {
    private String activityId;
    private int activityType;
    private String activityUrl;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }
}
