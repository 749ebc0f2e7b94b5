package com.dravator.basic.dao.db;

import com.dravator.basic.dao.db.entities.FollowEntity;
import com.dravator.basic.dao.model.response.user.MediaFollowData;

/**
 * The users (type 1) and topics (type 2) that the user follows, and the followed media accounts.
 */
public class FollowDao {

    private static final String KIND = "follow";
    private final AppDataBase db;

    FollowDao(AppDataBase db) {
        this.db = db;
    }

    public void insert(FollowEntity entity) {
        db.put(KIND, entity.getType(), entity.getId(), null, null);
    }

    public void delete(FollowEntity entity) {
        db.delete(KIND, entity.getType(), entity.getId(), null);
    }

    /** The follow of the item, or null when the user does not follow it. */
    public FollowEntity query(int type, String id) {
        return db.get(KIND, type, id, null) == null ? null : new FollowEntity(type, id);
    }

    public void insert(MediaFollowData data) {
        db.put(MediaFollowDao.KIND, 0, data.getMediaId(), null, null);
    }

    public void delete(String mediaId) {
        db.delete(MediaFollowDao.KIND, 0, mediaId, null);
    }

    /** The follow of the media account, or null when the user does not follow it. */
    public MediaFollowData findByMediaId(String mediaId) {
        return db.get(MediaFollowDao.KIND, 0, mediaId, null) == null ? null : new MediaFollowData(mediaId);
    }
}
