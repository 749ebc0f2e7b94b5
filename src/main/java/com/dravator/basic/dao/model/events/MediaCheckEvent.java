package com.dravator.basic.dao.model.events;

/** Asks the "me" page to reload: RELOAD_USER_UI redraws the user view, RELOAD_USER_INFO refetches the info. */
public class MediaCheckEvent {

    public static final int RELOAD_USER_UI = 1;
    public static final int RELOAD_USER_INFO = 2;

    private int type;

    public MediaCheckEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
