/*
 * Carries no state, so only its class tells it apart from other events.
 */
package com.dravator.basic.dao.model.events;

public class ChangeTextSizeEvent {


    public ChangeTextSizeEvent() {
    }
}
