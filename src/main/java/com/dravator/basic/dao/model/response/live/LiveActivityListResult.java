/*
 * Holds a single activity id string, null until setActivityId is called.
 */
package com.dravator.basic.dao.model.response.live;

public class LiveActivityListResult {
    private String activityId;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
