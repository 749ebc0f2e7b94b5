/*
 * Holds a list of LiveNewBean rows and a total, with no Parcel support.
 */
package com.dravator.basic.dao.model.response.news;

import java.util.List;

public class NewsContentResult2 {
    private List<LiveNewBean> list;
    private int total;

    public List<LiveNewBean> getList() {
        return list;
    }

    public void setList(List<LiveNewBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    public boolean noMoreData() {
        // Ends paging on a null or empty list; total is not consulted.
        return list == null || list.isEmpty();
    }
}
