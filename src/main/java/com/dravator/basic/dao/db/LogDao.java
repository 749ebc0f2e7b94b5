package com.dravator.basic.dao.db;

/**
 * The times at which the user sent live gifts.
 */
public class LogDao {

    private static final String KIND = "gift_log";
    private final AppDataBase db;

    LogDao(AppDataBase db) {
        this.db = db;
    }

    public void insert(String time) {
        db.put(KIND, 0, time, null, time);
    }
}
