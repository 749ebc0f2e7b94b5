/*
 * Holds no data, so receivers can only match on its type.
 */
package com.dravator.basic.dao.model.events;

public class RtfUpdateActivityEvent {


    public RtfUpdateActivityEvent() {
    }
}
