/*
 * Opens the app's single SQLite file through one shared helper instance. Its onCreate makes the
 * draft table on first open, and it hands out the one ManuscriptDraftDao bound to it.
 */
package com.dravator.rmcb.dao.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The workbench's local database (rmcb.db): the manuscript drafts of manuscript_draft_table.
 */
public class AppDatabase extends SQLiteOpenHelper {

    private static volatile AppDatabase instance;
    private final ManuscriptDraftDao manuscriptDraftDao = new ManuscriptDraftDao(this);

    private AppDatabase(Context context) {
        super(context, "rmcb.db", null, 1);
    }

    /**
     * Double-checked locking on the volatile field builds exactly one instance. Keeping the
     * application context stops it from holding on to an activity.
     */
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) instance = new AppDatabase(context.getApplicationContext());
            }
        }
        return instance;
    }

    public ManuscriptDraftDao manuscriptDraftDao() {
        return manuscriptDraftDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE manuscript_draft_table (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "userId TEXT, createTime TEXT, data TEXT)");
    }

    /**
     * Version 1 is the only schema. Raising the version number passed to super runs this method,
     * which changes nothing.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
