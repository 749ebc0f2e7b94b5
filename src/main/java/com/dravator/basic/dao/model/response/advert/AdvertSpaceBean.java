package com.dravator.basic.dao.model.response.advert;

import java.util.List;

public class AdvertSpaceBean {
    private List<AdvertBean> advertList;
    private int displayDuration;
    private String spaceCode;
    private String whetherSetSkip;
    private boolean supportSkip;

    public List<AdvertBean> getAdvertList() {
        return advertList;
    }

    public void setAdvertList(List<AdvertBean> advertList) {
        this.advertList = advertList;
    }

    public int getDisplayDuration() {
        return displayDuration;
    }

    public void setDisplayDuration(int displayDuration) {
        this.displayDuration = displayDuration;
    }

    public String getSpaceCode() {
        return spaceCode;
    }

    public void setSpaceCode(String spaceCode) {
        this.spaceCode = spaceCode;
    }

    public String getWhetherSetSkip() {
        return whetherSetSkip;
    }

    public void setWhetherSetSkip(String whetherSetSkip) {
        this.whetherSetSkip = whetherSetSkip;
    }

    public boolean isSupportSkip() {
        return supportSkip;
    }

    public void setSupportSkip(boolean supportSkip) {
        this.supportSkip = supportSkip;
    }
}
