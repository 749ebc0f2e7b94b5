package com.dravator.basic.dao.db;

import com.dravator.basic.dao.db.entities.FollowEntity;
import com.dravator.basic.dao.db.entities.NRRPraiseData;

import auth.UserSession;

/**
 * What the user has praised: NRR cards by content id and user, and posts (type 3) and comments
 * (type 4) by id.
 */
public class PraiseDao {

    private static final String NRR = "nrr_praise";
    private static final String KIND = "praise";
    private final AppDataBase db;

    PraiseDao(AppDataBase db) {
        this.db = db;
    }

    /** Records the praise for the logged-in user. */
    public void insert(NRRPraiseData data) {
        db.put(NRR, 0, data.getId(), UserSession.getInstance().getUserId(), null);
    }

    public NRRPraiseData findPraise(String id, String userId) {
        if (db.get(NRR, 0, id, userId) == null) {
            return null;
        }
        NRRPraiseData data = new NRRPraiseData(id);
        data.setUserId(userId);
        return data;
    }

    public void insert(FollowEntity entity) {
        db.put(KIND, entity.getType(), entity.getId(), null, null);
    }

    public void delete(FollowEntity entity) {
        db.delete(KIND, entity.getType(), entity.getId(), null);
    }

    /** The praise of the item, or null when the user has not praised it. */
    public FollowEntity query(int type, String id) {
        return db.get(KIND, type, id, null) == null ? null : new FollowEntity(type, id);
    }
}
