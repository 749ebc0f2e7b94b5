/*
 * Holds a media id and a user id, both null until set, which plain accessors pass through
 * unchanged.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class GetMediaInfoParams extends BaseParam {

    private String mediaId;
    private String userId;

    public GetMediaInfoParams() {
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static final Creator<GetMediaInfoParams> CREATOR = creator(GetMediaInfoParams.class);
}
