/*
 * Wraps a list of RankModilarData; unlike most classes here, it neither extends the response base
 * nor implements Parcelable.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.List;

public class TownListResponse {
    private List<RankModilarData> list;

    public List<RankModilarData> getList() {
        return list;
    }

    public void setList(List<RankModilarData> list) {
        this.list = list;
    }
}
