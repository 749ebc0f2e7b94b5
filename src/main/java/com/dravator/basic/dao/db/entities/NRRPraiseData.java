package com.dravator.basic.dao.db.entities;

/**
 * A content that the user has praised (donated to) in an NRR card.
 */
public class NRRPraiseData {

    private String id;
    private String userId;

    public NRRPraiseData(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
