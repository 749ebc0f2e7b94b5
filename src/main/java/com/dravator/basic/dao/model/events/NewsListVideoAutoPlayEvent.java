package com.dravator.basic.dao.model.events;

/**
 * A list video ended (or a play is asked for): the list plays the item after position.
 * backFullScreen tells that it ended in full screen, so the next play waits a little longer.
 */
public class NewsListVideoAutoPlayEvent {

    private int position;
    private boolean backFullScreen;
    private String tag;

    public NewsListVideoAutoPlayEvent(int position, boolean backFullScreen, String tag) {
        this.position = position;
        this.backFullScreen = backFullScreen;
        this.tag = tag;
    }

    public int getPosition() {
        return position;
    }

    public boolean isBackFullScreen() {
        return backFullScreen;
    }
}
