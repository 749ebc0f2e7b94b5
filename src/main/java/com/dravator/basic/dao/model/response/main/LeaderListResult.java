/*
 * Holds a list of LeaderBean entries, storing and returning the same list reference.
 */
package com.dravator.basic.dao.model.response.main;

import java.util.List;

public class LeaderListResult {
    private List<LeaderBean> list;

    public List<LeaderBean> getList() {
        return list;
    }

    public void setList(List<LeaderBean> list) {
        this.list = list;
    }
}
