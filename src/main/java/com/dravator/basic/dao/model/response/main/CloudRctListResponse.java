/*
 * Holds a list of CloudRctBean items from the news package, storing and returning the same list
 * reference without copying it.
 */
package com.dravator.basic.dao.model.response.main;

import java.util.List;
import com.dravator.basic.dao.model.response.news.CloudRctBean;

public class CloudRctListResponse {
    private List<CloudRctBean> list;

    public List<CloudRctBean> getList() {
        return list;
    }

    public void setList(List<CloudRctBean> list) {
        this.list = list;
    }
}
