package com.dravator.basic.dao.model.events;

/** The phone number was changed to phoneNum. */
public class ModifyPhoneEvent {

    private String phoneNum;

    public ModifyPhoneEvent(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }
}
