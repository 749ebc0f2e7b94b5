/*
 * Holds a media id and a user id as public fields. mediaId has both a getter and a setter, while
 * userId has only a setter.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class FollowMediaParams extends BaseParam {

    public String mediaId;
    public String userId;

    public FollowMediaParams() {
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static final Creator<FollowMediaParams> CREATOR = creator(FollowMediaParams.class);
}
