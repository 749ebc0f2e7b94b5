/*
 * Stores each manuscript draft as a Gson JSON blob beside its user id and creation time, and
 * serves each user's drafts as LiveData. insert and deleteById write through the shared
 * AppDatabase and then call refresh. refresh re-runs the query for every user id ever passed to
 * queryByUserId and posts the new list to that user's LiveData.
 */
package com.dravator.rmcb.dao.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dravator.rmcb.dao.db.model.ManuscriptDraftEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes the drafts of manuscript_draft_table; each row keeps the whole draft as JSON.
 * The lists handed out by queryByUserId are refreshed after every insert and delete.
 */
public class ManuscriptDraftDao {

    private final AppDatabase database;
    private final Gson gson = new Gson();
    /**
     * Holds one LiveData per user id string, shared by every caller asking for that user. Entries
     * are never removed, so each one keeps being refreshed.
     */
    private final Map<String, MutableLiveData<List<ManuscriptDraftEntity>>> queries = new HashMap<>();

    ManuscriptDraftDao(AppDatabase database) {
        this.database = database;
    }

    /** Inserts a new draft (id 0) or replaces the stored one with the same id. */
    public void insert(ManuscriptDraftEntity entity) {
        SQLiteDatabase db = database.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("userId", String.valueOf(entity.getUserId()));
        values.put("createTime", entity.getCreateTime());
        // A new draft first gets a row with empty data so the database assigns its id; for
        // example, id 0 becomes 7, and the JSON written next carries 7. A non-zero id with no
        // stored row writes nothing, since update adds no rows.
        if (entity.getId() == 0) {
            values.put("data", "");
            entity.setId(db.insert("manuscript_draft_table", null, values));
        }
        values.put("data", gson.toJson(entity));
        db.update("manuscript_draft_table", values, "id = ?", new String[]{String.valueOf(entity.getId())});
        refresh();
    }

    public void deleteById(long id) {
        database.getWritableDatabase().delete("manuscript_draft_table", "id = ?", new String[]{String.valueOf(id)});
        refresh();
    }

    /** The user's drafts, newest first. */
    public LiveData<List<ManuscriptDraftEntity>> queryByUserId(String userId) {
        // String.valueOf matches the way insert stores userId, so a null id is looked up as the
        // text "null".
        String key = String.valueOf(userId);
        MutableLiveData<List<ManuscriptDraftEntity>> data = queries.get(key);
        if (data == null) {
            data = new MutableLiveData<>();
            queries.put(key, data);
        }
        // The query runs on the calling thread. postValue hands the list to observers later on the
        // main thread, so reading getValue right away may still give the older list.
        data.postValue(query(userId));
        return data;
    }

    private List<ManuscriptDraftEntity> query(String userId) {
        List<ManuscriptDraftEntity> list = new ArrayList<>();
        try (Cursor cursor = database.getReadableDatabase().query("manuscript_draft_table", new String[]{"id", "data"},
                "userId = ?", new String[]{String.valueOf(userId)}, null, null, "id DESC")) {
            while (cursor.moveToNext()) {
                ManuscriptDraftEntity entity = gson.fromJson(cursor.getString(1), ManuscriptDraftEntity.class);
                entity.setId(cursor.getLong(0));
                list.add(entity);
            }
        }
        return list;
    }

    private void refresh() {
        for (Map.Entry<String, MutableLiveData<List<ManuscriptDraftEntity>>> entry : queries.entrySet()) {
            entry.getValue().postValue(query(entry.getKey()));
        }
    }
}
