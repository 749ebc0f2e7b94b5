/*
 * Groups splash entries into two separate lists, one for pictures and one for videos, plus a
 * supportSkip flag. The lists are stored and returned as given.
 */
package com.dravator.basic.dao.model.response.main;

import java.util.List;

public class SplashADResult {
    private List<SplashADBean> picList;
    private List<SplashADBean> videoList;
    /**
     * Defaults to false when never set.
     */
    private boolean supportSkip;

    public List<SplashADBean> getPicList() {
        return picList;
    }

    public void setPicList(List<SplashADBean> picList) {
        this.picList = picList;
    }

    public List<SplashADBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<SplashADBean> videoList) {
        this.videoList = videoList;
    }

    public boolean isSupportSkip() {
        return supportSkip;
    }

    public void setSupportSkip(boolean supportSkip) {
        this.supportSkip = supportSkip;
    }
}
