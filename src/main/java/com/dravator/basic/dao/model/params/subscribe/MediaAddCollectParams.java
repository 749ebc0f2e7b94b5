/*
 * Names the three ids a collect request carries, content, media and user, each a string with a
 * getter and setter. The class requires none of them, so a missing id simply stays null.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class MediaAddCollectParams extends BaseParam {

    private String contentId;
    private String mediaId;
    private String userId;

    public MediaAddCollectParams() {
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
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

    public static final Creator<MediaAddCollectParams> CREATOR = creator(MediaAddCollectParams.class);
}
