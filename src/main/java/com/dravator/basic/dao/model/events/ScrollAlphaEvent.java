package com.dravator.basic.dao.model.events;

/** How far the first page's banner has scrolled away, from 0 (shown) to 1 (gone). */
public class ScrollAlphaEvent {

    private float alpha;

    public ScrollAlphaEvent(float alpha) {
        this.alpha = alpha;
    }

    public float getAlpha() {
        return alpha;
    }
}
