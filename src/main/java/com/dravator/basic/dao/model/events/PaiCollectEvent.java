package com.dravator.basic.dao.model.events;

/** A media account's collect state changed: state 1 collected, 0 not; id is the media id. */
public class PaiCollectEvent {

    private int state;
    private String id;

    public PaiCollectEvent(int state, String id) {
        this.state = state;
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public String getId() {
        return id;
    }
}
