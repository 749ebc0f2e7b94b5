/*
 * Pages through a list tied to contentId and mediaId. pageNum and pageSize default to 0 and go
 * into the map as "0", so they are never left out. An unset id becomes "" in getMap and is dropped
 * by getMapNotNull.
 */
package com.dravator.basic.dao.model.params.allive;

import com.dravator.basic.dao.model.params.BaseParam;

public class LiveShopListParams extends BaseParam {

    private int pageNum;
    private int pageSize;
    private String contentId;
    private String mediaId;

    public LiveShopListParams() {
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public static final Creator<LiveShopListParams> CREATOR = creator(LiveShopListParams.class);
}
