/*
 * A marker with no fields, built through its empty constructor.
 */
package com.dravator.basic.dao.model.events;

public class FollowListChangeEvent {


    public FollowListChangeEvent() {
    }
}
