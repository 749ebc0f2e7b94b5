/*
 * Carries no payload, so receivers can only match on its class.
 */
package com.dravator.basic.dao.model.events;

public class ModifyUserInfoEvent {


    public ModifyUserInfoEvent() {
    }
}
