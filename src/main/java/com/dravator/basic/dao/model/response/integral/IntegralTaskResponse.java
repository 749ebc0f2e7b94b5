/*
 * Wraps a list of IntegralTaskData; the list stays null until setList stores the given reference.
 */
package com.dravator.basic.dao.model.response.integral;

import java.util.List;

public class IntegralTaskResponse {
    private List<IntegralTaskData> list;

    public List<IntegralTaskData> getList() {
        return list;
    }

    public void setList(List<IntegralTaskData> list) {
        this.list = list;
    }
}
