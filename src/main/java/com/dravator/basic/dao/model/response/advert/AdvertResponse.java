/*
 * Top level of an advert reply, holding a list of AdvertSpaceBean entries, a timestamp kept as
 * text and a settable local flag; nothing is checked, and the class is not Parcelable.
 */
package com.dravator.basic.dao.model.response.advert;

import java.util.List;

public class AdvertResponse {
    private List<AdvertSpaceBean> data;
    private String timeStamp;
    private boolean local;

    public List<AdvertSpaceBean> getData() {
        return data;
    }

    public void setData(List<AdvertSpaceBean> data) {
        this.data = data;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }
}
