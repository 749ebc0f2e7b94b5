/*
 * Holds no fields, so its class is the whole message.
 */
package com.dravator.basic.dao.model.events;

public class PaySettingPasswordEvent {


    public PaySettingPasswordEvent() {
    }
}
