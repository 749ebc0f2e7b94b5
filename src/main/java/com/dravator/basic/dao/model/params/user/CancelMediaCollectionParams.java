/*
 * Holds content, user and media ids, set together by the three-argument constructor; only
 * contentId has a getter, and no field has a setter.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class CancelMediaCollectionParams extends BaseParam {

    private String contentId;
    private String userId;
    private String mediaId;

    public CancelMediaCollectionParams() {
    }

    /**
     * The argument order is contentId, userId, mediaId; swapping two strings still compiles but
     * stores the wrong ids.
     */
    public CancelMediaCollectionParams(String contentId, String userId, String mediaId) {
        this.contentId = contentId;
        this.userId = userId;
        this.mediaId = mediaId;
    }

    public String getContentId() {
        return contentId;
    }

    public static final Creator<CancelMediaCollectionParams> CREATOR = creator(CancelMediaCollectionParams.class);
}
