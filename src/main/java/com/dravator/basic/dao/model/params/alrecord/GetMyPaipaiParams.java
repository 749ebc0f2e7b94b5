/*
 * Sends pageNum, pageSize, mediaId and currentTimeMillis as map text under their field names. The
 * ints and the long are never null, so both maps always include them.
 */
package com.dravator.basic.dao.model.params.alrecord;

import com.dravator.basic.dao.model.params.BaseParam;

public class GetMyPaipaiParams extends BaseParam {

    private int pageSize;
    private int pageNum;
    private String mediaId;
    /**
     * This field has no setter, so it stays 0 and is sent as "0" unless reflection sets it.
     */
    private long currentTimeMillis;

    public GetMyPaipaiParams() {
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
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

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public static final Creator<GetMyPaipaiParams> CREATOR = creator(GetMyPaipaiParams.class);
}
