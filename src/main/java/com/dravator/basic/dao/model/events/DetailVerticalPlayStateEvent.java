/*
 * Carries one integer type code, fixed at construction and exposed by getType.
 */
package com.dravator.basic.dao.model.events;

public class DetailVerticalPlayStateEvent {

    private int type;

    public DetailVerticalPlayStateEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
