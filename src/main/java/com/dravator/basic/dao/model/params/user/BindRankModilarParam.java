package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Binds the user to a street (id) or to a rank and cottage. getMap() gives the ids that are set,
 * as the api's field map.
 */
public class BindRankModilarParam {

    private int id;
    private int rankId;
    private int cottageId;

    public BindRankModilarParam(int id) {
        this.id = id;
    }

    public BindRankModilarParam(int rankId, int cottageId) {
        this.rankId = rankId;
        this.cottageId = cottageId;
    }

    public HashMap<String, Object> getMap() {
        HashMap<String, Object> map = new HashMap<>(new BaseParam().getMapNotNull()); // the base parameters: the session's us
        if (id != 0) {
            map.put("id", id);
        } else {
            map.put("rankId", rankId);
            map.put("cottageId", cottageId);
        }
        return map;
    }
}
