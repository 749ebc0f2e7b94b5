/*
 * Holds id, name and a nested list of its own type behind getters only; nothing here sets them, so
 * they stay null otherwise.
 */
package com.dravator.basic.dao.model.response.community;

import java.util.List;

public class StreetListResponse {
    private List<StreetListResponse> list;
    private String id;
    private String name;

    public List<StreetListResponse> getList() {
        return list;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
