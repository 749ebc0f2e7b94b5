package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

/** Asks for the share of a video item; type 101 shares its article. */
public class VideoShareEvent {

    private int type;
    private NewsItemBean bean;

    public VideoShareEvent(int type, NewsItemBean bean) {
        this.type = type;
        this.bean = bean;
    }

    public int getType() {
        return type;
    }

    public NewsItemBean getBean() {
        return bean;
    }
}
