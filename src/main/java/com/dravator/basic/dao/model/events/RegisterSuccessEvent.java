/*
 * Stores a phone string at construction, but no getter reads it back.
 */
package com.dravator.basic.dao.model.events;

public class RegisterSuccessEvent {

    private String phone;

    public RegisterSuccessEvent(String phone) {
        this.phone = phone;
    }
}
