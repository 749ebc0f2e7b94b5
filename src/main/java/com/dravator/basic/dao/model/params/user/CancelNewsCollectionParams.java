package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

/** Removes contents from the user's collection; contentIds is one id or several, comma-separated. */
public class CancelNewsCollectionParams extends BaseParam {

    private String contentIds;
    private String userId;

    public CancelNewsCollectionParams() {
    }

    public CancelNewsCollectionParams(String contentIds, String userId) {
        this.contentIds = contentIds;
        this.userId = userId;
    }

    public String getContentIds() {
        return contentIds;
    }

    public static final Creator<CancelNewsCollectionParams> CREATOR = creator(CancelNewsCollectionParams.class);
}
