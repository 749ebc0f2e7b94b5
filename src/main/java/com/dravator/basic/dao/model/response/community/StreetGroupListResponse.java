/*
 * Node with id, name and a list of same-type nodes; lacking setters, its private fields stay null
 * unless filled by reflection.
 */
package com.dravator.basic.dao.model.response.community;

import java.util.List;

public class StreetGroupListResponse {
    private List<StreetGroupListResponse> list;
    private String id;
    private String name;

    public List<StreetGroupListResponse> getList() {
        return list;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
