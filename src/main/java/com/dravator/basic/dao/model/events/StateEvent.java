/*
 * Mutable holder of a praise count, an id and a praise state code, created empty and filled
 * through setters.
 */
package com.dravator.basic.dao.model.events;

public class StateEvent {

    private int praiseCount;
    private String id;
    private int praiseState;

    /**
     * Leaves both ints at 0 and id null until a setter runs.
     */
    public StateEvent() {
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPraiseState() {
        return praiseState;
    }

    public void setPraiseState(int praiseState) {
        this.praiseState = praiseState;
    }
}
