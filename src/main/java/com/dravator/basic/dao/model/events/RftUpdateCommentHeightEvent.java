/*
 * Carries two integers, an offset and a toolbar height, both fixed at construction and read
 * through their getters.
 */
package com.dravator.basic.dao.model.events;

public class RftUpdateCommentHeightEvent {

    private int offset;
    private int toolbarHeight;

    public RftUpdateCommentHeightEvent(int offset, int toolbarHeight) {
        this.offset = offset;
        this.toolbarHeight = toolbarHeight;
    }

    public int getOffset() {
        return offset;
    }

    public int getToolbarHeight() {
        return toolbarHeight;
    }
}
