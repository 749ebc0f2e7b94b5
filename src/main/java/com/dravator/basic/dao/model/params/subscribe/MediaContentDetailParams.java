/*
 * Holds a content id, a second id named cId and an int skipType; the two ids have getters and
 * setters.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class MediaContentDetailParams extends BaseParam {

    private String contentId;
    private String cId;
    private int skipType;

    public MediaContentDetailParams() {
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getCId() {
        return cId;
    }

    public void setCId(String cId) {
        this.cId = cId;
    }

    /**
     * No setter or constructor in this class writes skipType, so within this class it only ever
     * reads its default of 0.
     */
    public int getSkipType() {
        return skipType;
    }

    public static final Creator<MediaContentDetailParams> CREATOR = creator(MediaContentDetailParams.class);
}
