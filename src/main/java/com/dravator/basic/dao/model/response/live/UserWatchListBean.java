/*
 * Plain mutable holder for one watch record: join and leave times, live id, title and a view
 * duration, all stored as strings exactly as set. Nothing here parses the times or derives the
 * duration from them; viewDurationStr is held as its own value.
 */
package com.dravator.basic.dao.model.response.live;

public class UserWatchListBean {
    private String joinTime;
    private String leaveTime;
    private String liveId;
    private String title;
    private String viewDurationStr;

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getViewDurationStr() {
        return viewDurationStr;
    }

    public void setViewDurationStr(String viewDurationStr) {
        this.viewDurationStr = viewDurationStr;
    }
}
