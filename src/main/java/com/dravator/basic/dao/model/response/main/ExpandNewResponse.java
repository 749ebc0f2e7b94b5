/*
 * Plain mutable holder of two ints (clientMode and isExpire), a start and end timestamp as longs,
 * and a slogan string. No method here relates the fields to each other. isExpire is stored as set
 * rather than computed from the timestamps, and nothing checks that start comes before end.
 */
package com.dravator.basic.dao.model.response.main;

public class ExpandNewResponse {
    private int clientMode;
    private int isExpire;
    private long startTimestamp;
    private long endTimestamp;
    private String appSlogan;

    public int getClientMode() {
        return clientMode;
    }

    public void setClientMode(int clientMode) {
        this.clientMode = clientMode;
    }

    public int getIsExpire() {
        return isExpire;
    }

    public void setIsExpire(int isExpire) {
        this.isExpire = isExpire;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public String getAppSlogan() {
        return appSlogan;
    }

    public void setAppSlogan(String appSlogan) {
        this.appSlogan = appSlogan;
    }
}
