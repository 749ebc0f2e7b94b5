/*
 * Maps a JSON task object onto renamed fields through Gson's SerializedName, with plain accessors
 * for each field.
 */
package com.dravator.basic.dao.model.response.integral;

import com.google.gson.annotations.SerializedName;

/** A daily points task as completionProgress sends it: its event, its reward, how often it was done today and may be. */
public class IntegralTaskBean {
    /**
     * Gson reads and writes this field only under the JSON key eventCode, so a key named code
     * never fills it.
     */
    @SerializedName("eventCode")
    private String code;
    /**
     * The JSON key integral lands in completed, completeCount in completedCount and maxCount in
     * totalCount; for example, completeCount 2 with maxCount 3 gives completedCount 2 and
     * totalCount 3.
     */
    @SerializedName("integral")
    private int completed;
    @SerializedName("completeCount")
    private int completedCount;
    /**
     * Has no annotation, so it maps to the JSON key name.
     */
    private String name;
    @SerializedName("maxCount")
    private int totalCount;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCompleted() {
        return completed;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public int getCompletedCount() {
        return completedCount;
    }

    public void setCompletedCount(int completedCount) {
        this.completedCount = completedCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
