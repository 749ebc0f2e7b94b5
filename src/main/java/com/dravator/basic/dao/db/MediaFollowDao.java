package com.dravator.basic.dao.db;

import com.dravator.basic.dao.model.response.user.MediaFollowData;

/**
 * The media accounts that the user follows.
 */
public class MediaFollowDao {

    static final String KIND = "media_follow";
    private final AppDataBase db;

    MediaFollowDao(AppDataBase db) {
        this.db = db;
    }

    public void insert(MediaFollowData data) {
        db.put(KIND, 0, data.getMediaId(), null, null);
    }

    public void deleteByMediaId(String mediaId) {
        db.delete(KIND, 0, mediaId, null);
    }

    /** The follow of the media account, or null when the user does not follow it. */
    public MediaFollowData findByMediaId(String mediaId) {
        return db.get(KIND, 0, mediaId, null) == null ? null : new MediaFollowData(mediaId);
    }
}
