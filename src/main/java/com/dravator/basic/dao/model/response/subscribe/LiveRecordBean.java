/*
 * Holder of two strings, a name and a duration kept as text, with no parceling.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class LiveRecordBean {
    private String duration;
    private String name;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
