/*
 * Wraps one boolean, startTime, given at construction; a setter can still change it afterwards.
 */
package com.dravator.basic.dao.model.events;

public class RftStartTimeEvent {

    private boolean startTime;

    public RftStartTimeEvent(boolean startTime) {
        this.startTime = startTime;
    }

    public boolean isStartTime() {
        return startTime;
    }

    public void setStartTime(boolean startTime) {
        this.startTime = startTime;
    }
}
