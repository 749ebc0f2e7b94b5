/*
 * Room type converters that turn a list of FastFileData into a Gson JSON string and back.
 */
package com.dravator.rmcb.dao.model.work.converter;

import androidx.room.TypeConverter;

import com.dravator.rmcb.dao.model.response.work.FastFileData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stores a draft's list of FastFileData as one JSON text column.
 */
public class FastFileDateTypeConverter {

    @TypeConverter
    public static List<FastFileData> fromJson(String json) {
        // The TypeToken subclass carries the generic element type, so Gson builds FastFileData
        // objects instead of plain maps.
        return new Gson().fromJson(json, new TypeToken<List<FastFileData>>() {
        }.getType());
    }

    @TypeConverter
    public static String toJson(List<FastFileData> list) {
        return new Gson().toJson(list);
    }
}
