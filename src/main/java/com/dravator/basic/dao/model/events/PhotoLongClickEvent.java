/*
 * Marker with no state, only an empty constructor.
 */
package com.dravator.basic.dao.model.events;

public class PhotoLongClickEvent {


    public PhotoLongClickEvent() {
    }
}
