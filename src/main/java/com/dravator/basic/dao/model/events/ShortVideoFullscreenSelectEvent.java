/*
 * Carries one boolean, set once by the constructor and read by
 * isSelectShortVideoFullscreenChannel. There is no setter, so the value cannot change after
 * construction.
 */
package com.dravator.basic.dao.model.events;

public class ShortVideoFullscreenSelectEvent {

    private boolean selectShortVideoFullscreenChannel;

    public ShortVideoFullscreenSelectEvent(boolean selectShortVideoFullscreenChannel) {
        this.selectShortVideoFullscreenChannel = selectShortVideoFullscreenChannel;
    }

    public boolean isSelectShortVideoFullscreenChannel() {
        return selectShortVideoFullscreenChannel;
    }
}
