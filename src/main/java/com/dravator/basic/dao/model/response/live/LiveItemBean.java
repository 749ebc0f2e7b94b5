/*
 * Wraps one NewsLiveBean under data, which stays null until setData is called.
 */
package com.dravator.basic.dao.model.response.live;

public class LiveItemBean {
    private NewsLiveBean data;

    public NewsLiveBean getData() {
        return data;
    }

    public void setData(NewsLiveBean data) {
        this.data = data;
    }
}
