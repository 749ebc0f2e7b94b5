/*
 * Groups the adverts of one space, named by its spaceCode, together with a display duration and a
 * skip setting for the space. Each AdvertBean in the list also carries its own fields of the same
 * two names.
 */
package com.dravator.basic.dao.model.response.advert;

import java.util.List;

public class AdvertSpaceBean {
    private List<AdvertBean> advertList;
    private int displayDuration;
    private String spaceCode;
    private String whetherSetSkip;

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

    /** The space's data says "1" in whetherSetSkip when its adverts may be skipped. */
    public boolean isSupportSkip() {
        // Comparing from the literal side means a null whetherSetSkip gives false instead of
        // throwing; any value other than exactly "1", such as "0" or "true", also gives false.
        return "1".equals(whetherSetSkip);
    }
}
