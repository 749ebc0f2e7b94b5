package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.PopDataBean;

/** The floating advert to show on the first news page (null: look it up by channel). */
public class FloatEvent {

    private PopDataBean bean;

    public FloatEvent(PopDataBean bean) {
        this.bean = bean;
    }

    public PopDataBean getBean() {
        return bean;
    }
}
