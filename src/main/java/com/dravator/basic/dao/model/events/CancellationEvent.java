/*
 * Empty marker type whose instances carry no data beyond their class.
 */
package com.dravator.basic.dao.model.events;

public class CancellationEvent {


    public CancellationEvent() {
    }
}
