/*
 * Room type converters that map a list of PhotoBean to Gson JSON text and back, building a new
 * Gson on each call.
 */
package com.dravator.rmcb.dao.model.work.converter;

import androidx.room.TypeConverter;

import com.dravator.rmcb.dao.model.response.work.PhotoBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stores a draft's list of PhotoBean as one JSON text column.
 */
public class PhoneBeanTypeConverter {

    @TypeConverter
    public static List<PhotoBean> fromJson(String json) {
        return new Gson().fromJson(json, new TypeToken<List<PhotoBean>>() {
        }.getType());
    }

    @TypeConverter
    public static String toJson(List<PhotoBean> list) {
        // A null list becomes the text null, which fromJson reads back as null.
        return new Gson().toJson(list);
    }
}
