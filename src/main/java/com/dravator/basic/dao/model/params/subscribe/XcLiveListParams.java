/*
 * Holds a page number and a media id. pageNum is public with a setter and no getter, while mediaId
 * is private with both accessors.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class XcLiveListParams extends BaseParam {

    public int pageNum;
    private String mediaId;

    public XcLiveListParams() {
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public static final Creator<XcLiveListParams> CREATOR = creator(XcLiveListParams.class);
}
