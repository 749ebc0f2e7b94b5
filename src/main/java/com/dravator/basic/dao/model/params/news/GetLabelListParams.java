/*
 * Bundles the inputs of a paged label list request: two string ids and item and page counts.
 * Nothing is checked on set, so a caller that skips a setter sends null or 0.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class GetLabelListParams extends BaseParam {

    private String platformId;
    private String devId;
    /**
     * These fields are named itemNumber and pageNumber here, unlike the pageSize and pageNum pair
     * in sibling classes, so code moving values between them must map the names by hand.
     */
    private int itemNumber;
    private int pageNumber;

    public GetLabelListParams() {
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public static final Creator<GetLabelListParams> CREATOR = creator(GetLabelListParams.class);
}
