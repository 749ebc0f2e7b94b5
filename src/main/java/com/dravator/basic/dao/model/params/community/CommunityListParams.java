/*
 * plateId selects the community. pageNum and pageSize are ints, so an unset page is sent as "0"
 * rather than dropped, even by getMapNotNull.
 */
package com.dravator.basic.dao.model.params.community;

import com.dravator.basic.dao.model.params.BaseParam;

/** One page of the posts of a community (plate). */
public class CommunityListParams extends BaseParam {

    private String plateId;
    private int pageNum;
    private int pageSize;

    public CommunityListParams() {
    }

    public String getPlateId() {
        return plateId;
    }

    public void setPlateId(String plateId) {
        this.plateId = plateId;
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

    /**
     * Built by creator(), so a Parcel gives back a CommunityListParams holding plateId and both
     * numbers.
     */
    public static final Creator<CommunityListParams> CREATOR = creator(CommunityListParams.class);
}
