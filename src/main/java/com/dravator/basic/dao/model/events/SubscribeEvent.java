package com.dravator.basic.dao.model.events;

/** A subscribe button was tapped in a list (target 0: the media search list). */
public class SubscribeEvent {

    private int target;
    private int position;
    private String itemId;
    private boolean subs;

    public SubscribeEvent(int target, int position, String itemId, boolean subs) {
        this.target = target;
        this.position = position;
        this.itemId = itemId;
        this.subs = subs;
    }

    public int getTarget() {
        return target;
    }

    public int getPosition() {
        return position;
    }

    public String getItemId() {
        return itemId;
    }

    public boolean isSubs() {
        return subs;
    }
}
