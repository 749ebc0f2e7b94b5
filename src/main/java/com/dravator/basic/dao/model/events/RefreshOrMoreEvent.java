package com.dravator.basic.dao.model.events;

/** The subscribe list of the given type finished a refresh (canRefresh true) or a load of more. */
public class RefreshOrMoreEvent {

    private boolean canRefresh;
    private int type;

    public RefreshOrMoreEvent(boolean canRefresh, int type) {
        this.canRefresh = canRefresh;
        this.type = type;
    }

    public boolean isCanRefresh() {
        return canRefresh;
    }

    public int getType() {
        return type;
    }
}
