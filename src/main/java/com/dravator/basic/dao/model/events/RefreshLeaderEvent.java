/*
 * No payload; the event's class is all it carries.
 */
package com.dravator.basic.dao.model.events;

public class RefreshLeaderEvent {


    public RefreshLeaderEvent() {
    }
}
