/*
 * Plain mutable holder for one splash entry: an AdvertBean, start and end times as strings, an int
 * holdTime, a path and a url. Nothing here parses starttime or endtime or compares them with the
 * clock, and holdTime has no unit in this code.
 */
package com.dravator.basic.dao.model.response.main;

import com.dravator.basic.dao.model.response.advert.AdvertBean;

public class SplashADBean {
    /**
     * The setter stores the given AdvertBean by reference, without copying it.
     */
    private AdvertBean advertBean;
    private String endtime;
    private int holdTime;
    private String path;
    private String starttime;
    private String url;

    public AdvertBean getAdvertBean() {
        return advertBean;
    }

    public void setAdvertBean(AdvertBean advertBean) {
        this.advertBean = advertBean;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public int getHoldTime() {
        return holdTime;
    }

    public void setHoldTime(int holdTime) {
        this.holdTime = holdTime;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
