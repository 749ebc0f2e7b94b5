/*
 * Holds a media code and a user id, each a String that is null until set. It has the same shape as
 * GetMediaInfoParams, with mediaCode in place of mediaId.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class GetMediaInfoByCodeParams extends BaseParam {

    private String mediaCode;
    private String userId;

    public GetMediaInfoByCodeParams() {
    }

    public String getMediaCode() {
        return mediaCode;
    }

    public void setMediaCode(String mediaCode) {
        this.mediaCode = mediaCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static final Creator<GetMediaInfoByCodeParams> CREATOR = creator(GetMediaInfoByCodeParams.class);
}
