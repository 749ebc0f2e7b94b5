package com.dravator.basic.dao.db.entities;

/**
 * Something the user follows or has acted on: type tells the kind (1 a user, 2 a topic, ...), id
 * the item.
 */
public class FollowEntity {

    private final int type;
    private final String id;

    public FollowEntity(int type, String id) {
        this.type = type;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
