package com.dravator.basic.dao.model.events;

/** An audio list player started playing; pageIdentityHashCode names the page that owns it. */
public class AudioPlayChangeEvent {

    private int pageIdentityHashCode;

    public AudioPlayChangeEvent(int pageIdentityHashCode) {
        this.pageIdentityHashCode = pageIdentityHashCode;
    }

    public int getPageIdentityHashCode() {
        return pageIdentityHashCode;
    }
}
