/*
 * Fieldless signal; an instance holds no data for receivers to read.
 */
package com.dravator.basic.dao.model.events;

public class PhotoClickEvent {


    public PhotoClickEvent() {
    }
}
