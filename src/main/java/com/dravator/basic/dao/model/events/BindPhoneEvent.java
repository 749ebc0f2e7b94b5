package com.dravator.basic.dao.model.events;

/** A phone number was bound to the account. */
public class BindPhoneEvent {

    private String phoneNum;

    public BindPhoneEvent(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }
}
