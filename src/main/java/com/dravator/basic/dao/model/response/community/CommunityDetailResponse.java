package com.dravator.basic.dao.model.response.community;

public class CommunityDetailResponse {
    private CommunityListBean obj;

    public CommunityListBean getObj() {
        return obj;
    }

    public void setObj(CommunityListBean obj) {
        this.obj = obj;
    }
}
