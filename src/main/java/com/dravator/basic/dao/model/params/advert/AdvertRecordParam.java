/*
 * Sends an advert id, a launch id and an int operateType through BaseParam's map. operateType is
 * written as its decimal text, "0" when unset, and getMapNotNull never drops it.
 */
package com.dravator.basic.dao.model.params.advert;

import com.dravator.basic.dao.model.params.BaseParam;

public class AdvertRecordParam extends BaseParam {

    private String advertId;
    private String launchId;
    private int operateType;

    public AdvertRecordParam() {
    }

    public String getAdvertId() {
        return advertId;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    public String getLaunchId() {
        return launchId;
    }

    public void setLaunchId(String launchId) {
        this.launchId = launchId;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    /**
     * The CREATOR is static, so fields() skips it. creator() rebuilds an AdvertRecordParam from a
     * Parcel, not a bare BaseParam.
     */
    public static final Creator<AdvertRecordParam> CREATOR = creator(AdvertRecordParam.class);
}
