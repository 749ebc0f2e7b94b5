/*
 * Fieldless marker whose only member is the explicit no-argument constructor.
 */
package com.dravator.basic.dao.model.events;

public class CommonServiceUpdateEvent {


    public CommonServiceUpdateEvent() {
    }
}
