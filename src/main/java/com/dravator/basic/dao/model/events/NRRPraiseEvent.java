/*
 * Holds an attend flag and an id; the no-argument constructor leaves them false and null.
 */
package com.dravator.basic.dao.model.events;

public class NRRPraiseEvent {

    private boolean attend;
    private String id;

    public NRRPraiseEvent() {
    }

    public NRRPraiseEvent(boolean attend, String id) {
        this.attend = attend;
        this.id = id;
    }

    public boolean isAttend() {
        return attend;
    }

    public String getId() {
        return id;
    }
}
