package com.dravator.basic.dao.model.events;

/**
 * Asks MainActivity to add integral points: id is the content (or user) id, type the content type,
 * optionType the action (0 read, 1 share, 2 praise, 3 comment, ..., 100 follow).
 */
public class AddIntegralEvent {

    private String id;
    private int type;
    private int optionType;

    public AddIntegralEvent(String id, int type, int optionType) {
        this.id = id;
        this.type = type;
        this.optionType = optionType;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getOptionType() {
        return optionType;
    }
}
