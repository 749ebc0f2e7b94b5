/*
 * Describes a carousel list request by channel id and code, site code and carouselJsonPath, plus a
 * long version. Each field has a getter and setter, though two getters sit after CREATOR.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class CarouseListParams extends BaseParam {

    private String channelId;
    private String channelCode;
    private String siteCode;
    /**
     * Null until setCarouselJsonPath runs, like the other String fields.
     */
    private String carouselJsonPath;
    /**
     * A long that stays 0 when setVersion is never called.
     */
    private long version;

    public CarouseListParams() {
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public void setCarouselJsonPath(String carouselJsonPath) {
        this.carouselJsonPath = carouselJsonPath;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public static final Creator<CarouseListParams> CREATOR = creator(CarouseListParams.class);

    public String getCarouselJsonPath() {
        return carouselJsonPath;
    }

    public String getSiteCode() {
        return siteCode;
    }
}
