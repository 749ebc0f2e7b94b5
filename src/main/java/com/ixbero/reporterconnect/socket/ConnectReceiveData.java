/*
 * A mutable bean for one socket event's payload, where every field has a plain getter and setter
 * with no checks. Strings that are never set read null, and flags that are never set read 0, which
 * counts as off.
 */
package com.ixbero.reporterconnect.socket;

/**
 * The data of a connection socket event: the call record, the user it names and their audio and
 * video state (1 on).
 */
public class ConnectReceiveData {
    private String recordId;
    private String userName;
    private String userPhone;
    private String userPortrait;
    /**
     * Kept as an int, not a boolean, so values other than 0 and 1 pass through unchecked.
     */
    private int audio;
    private int video;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public void setUserPortrait(String userPortrait) {
        this.userPortrait = userPortrait;
    }

    public int getAudio() {
        return audio;
    }

    public void setAudio(int audio) {
        this.audio = audio;
    }

    public int getVideo() {
        return video;
    }

    public void setVideo(int video) {
        this.video = video;
    }
}
