package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class CancelNewsCollectionParams extends BaseParam {

    private String contentIds;
    private String contentId;
    private String userId;

    public CancelNewsCollectionParams() {
    }

    public CancelNewsCollectionParams(String contentId, String userId) {
        this.contentId = contentId;
        this.userId = userId;
    }

    public String getContentIds() {
        return contentIds;
    }

    public static final Creator<CancelNewsCollectionParams> CREATOR = creator(CancelNewsCollectionParams.class);
}
