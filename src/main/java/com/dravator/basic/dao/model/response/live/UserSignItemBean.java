/*
 * Plain mutable holder for one sign-in entry: the live id, the sign time and a title. All three
 * are kept as strings, and the setters do no parsing or checks.
 */
package com.dravator.basic.dao.model.response.live;

public class UserSignItemBean {
    private String liveId;
    private String signTime;
    private String title;

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
