/*
 * Gson deserializer that lets only JSON objects through to ChannelDefaultData and binds them with
 * a separate default Gson.
 */
package com.dravator.basic.dao.model.response.main;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ChannelDefaultJsonDeserializer implements JsonDeserializer<ChannelDefaultData> {

    @Override
    public ChannelDefaultData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // 非对象结构时返回 null
        try {
            json.getAsJsonObject();
        }catch (Exception e){
            return null;
        }
        // Using a new Gson rather than context keeps this deserializer from being called again for
        // the same type.
        return new Gson().fromJson(json,ChannelDefaultData.class);
    }
}
