/*
 * Immutable carrier of an id and two integer codes, type and optionType, read through getters.
 */
package com.dravator.basic.dao.model.events;

public class AddCountEvent {

    private int optionType;
    private String id;
    private int type;

    /**
     * The arguments come as id, type, optionType, not in field order.
     */
    public AddCountEvent(String id, int type, int optionType) {
        this.id = id;
        this.type = type;
        this.optionType = optionType;
    }

    public int getOptionType() {
        return optionType;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
