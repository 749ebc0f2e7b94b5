/*
 * Holds one NewsItemBean from its constructor, and no getter exposes it.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class ReadCountEvent {

    private NewsItemBean item;

    public ReadCountEvent(NewsItemBean item) {
        this.item = item;
    }
}
