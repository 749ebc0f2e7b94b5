/*
 * Room entity that stores one media id per row, with mediaId as the non-null primary key, so two
 * rows can never share the same id.
 */
package com.dravator.basic.dao.model.response.user;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class MediaFollowData {
    @PrimaryKey
    @NonNull
    private String mediaId;

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }


    public MediaFollowData() {
    }

    public MediaFollowData(@NonNull String mediaId) {
        this.mediaId = mediaId;
    }
}
