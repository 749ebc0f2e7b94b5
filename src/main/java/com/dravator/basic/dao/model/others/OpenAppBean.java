/*
 * An int isVideoConfer value and a meetingId string, with getters only.
 */
package com.dravator.basic.dao.model.others;

public class OpenAppBean {

    private int isVideoConfer;
    private String meetingId;

    public int getIsVideoConfer() {
        return isVideoConfer;
    }

    public String getMeetingId() {
        return meetingId;
    }
}
