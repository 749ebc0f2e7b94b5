/*
 * Holds one page of PunchTheClockBean entries together with a total count, both set separately;
 * nothing here checks that total matches the list's size.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.List;

public class PunchTheClockListResponse {
    private List<PunchTheClockBean> list;
    private int total;

    public List<PunchTheClockBean> getList() {
        return list;
    }

    public void setList(List<PunchTheClockBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
