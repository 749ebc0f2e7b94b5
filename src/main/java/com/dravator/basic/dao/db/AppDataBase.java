/*
 * Keeps one process-wide SQLiteOpenHelper over a single table and hands out five DAO objects that
 * share it. The DAOs call the package-private put, get, delete, all and deleteAll methods, and the
 * kind string each passes picks which rows a call touches. Null item or user values are stored and
 * matched as empty strings throughout.
 */
package com.dravator.basic.dao.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's local records in one SQLite table: what the user follows and praises, the services
 * on the home page and the gift log. Each row is a kind, a type within the kind, an item id, the
 * user it belongs to, and the item's data as json.
 */
public class AppDataBase extends SQLiteOpenHelper {

    private static final String TABLE = "marks";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile AppDataBase instance;

    /**
     * Built while AppDataBase is still being constructed and given this; the DAO constructors only
     * store it, so nothing touches the database yet.
     */
    private final MediaFollowDao mediaFollowDao = new MediaFollowDao(this);
    private final PraiseDao praiseDao = new PraiseDao(this);
    private final FollowDao followDao = new FollowDao(this);
    private final ServiceDao serviceDao = new ServiceDao(this);
    private final LogDao logDao = new LogDao(this);

    private AppDataBase(Context context) {
        super(context, "app_database.db", null, 1);
    }

    public static AppDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDataBase.class) {
                if (instance == null) {
                    // The application context is kept when there is one, so the singleton does not
                    // hold the caller's Activity for the life of the process.
                    instance = new AppDataBase(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (kind TEXT NOT NULL, type INTEGER NOT NULL, item TEXT NOT NULL, "
                + "user TEXT NOT NULL, data TEXT, PRIMARY KEY (kind, type, item, user))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public MediaFollowDao mediaFollowDao() {
        return mediaFollowDao;
    }

    public PraiseDao praiseDao() {
        return praiseDao;
    }

    public FollowDao followDao() {
        return followDao;
    }

    public ServiceDao serviceDao() {
        return serviceDao;
    }

    public LogDao logDao() {
        return logDao;
    }

    void put(String kind, int type, String item, String user, String data) {
        ContentValues values = new ContentValues();
        values.put("kind", kind);
        values.put("type", type);
        // The columns are NOT NULL, so null becomes ""; get and delete map null the same way, so
        // put("follow", 1, "42", null, null) is found again by get("follow", 1, "42", null).
        values.put("item", item == null ? "" : item);
        values.put("user", user == null ? "" : user);
        values.put("data", data);
        // REPLACE makes a second put with the same kind, type, item and user overwrite the first
        // row instead of failing on the primary key.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The data of the row, or null when there is none. */
    String get(String kind, int type, String item, String user) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"data"},
                "kind = ? AND type = ? AND item = ? AND user = ?",
                new String[]{kind, String.valueOf(type), item == null ? "" : item, user == null ? "" : user},
                null, null, null)) {
            // Gives null when no row matches, "" when the row exists but its data is NULL, and
            // otherwise the stored text; DAOs that store null data only test for non-null.
            return cursor.moveToFirst() ? (cursor.isNull(0) ? "" : cursor.getString(0)) : null;
        }
    }

    void delete(String kind, int type, String item, String user) {
        getWritableDatabase().delete(TABLE, "kind = ? AND type = ? AND item = ? AND user = ?",
                new String[]{kind, String.valueOf(type), item == null ? "" : item, user == null ? "" : user});
    }

    List<String> all(String kind) {
        List<String> data = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"data"}, "kind = ?",
                new String[]{kind}, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                data.add(cursor.getString(0));
            }
        }
        return data;
    }

    void deleteAll(String kind) {
        getWritableDatabase().delete(TABLE, "kind = ?", new String[]{kind});
    }
}
