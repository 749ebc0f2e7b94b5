/*
 * Wraps a single ChannelBean, set once by the constructor and returned by getBean.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.ChannelBean;

public class ChannelSelectEvent {

    private ChannelBean bean;

    public ChannelSelectEvent(ChannelBean bean) {
        this.bean = bean;
    }

    public ChannelBean getBean() {
        return bean;
    }
}
