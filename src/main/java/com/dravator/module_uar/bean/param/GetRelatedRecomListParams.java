/*
 * Carries the fields of a related-content recommendation request as plain properties with getters
 * and setters, on top of BaseParam. A CREATOR made by BaseParam's creator helper rebuilds it from
 * a parcel.
 */
package com.dravator.module_uar.bean.param;

import com.dravator.basic.dao.model.params.BaseParam;

/**
 * Params of the related-content recommendation request (GetRelatedRecomListLogic).
 */
public class GetRelatedRecomListParams extends BaseParam {

    private String siteId;
    private String sceneId;
    private String tags;
    private String deviceId;
    /**
     * An int, so an unset page size is 0 rather than null, unlike the string fields.
     */
    private int pageSize;
    private String userId;
    private String contentId;

    /**
     * Leaves every string null and pageSize at 0 until they are set.
     */
    public GetRelatedRecomListParams() {
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /**
     * Passes this class to BaseParam's creator helper, which yields the CREATOR for this type.
     */
    public static final Creator<GetRelatedRecomListParams> CREATOR = creator(GetRelatedRecomListParams.class);
}
