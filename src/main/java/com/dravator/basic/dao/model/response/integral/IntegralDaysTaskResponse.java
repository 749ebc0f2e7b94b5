/*
 * Wraps the list of IntegralTaskBean items, which can be read but has no setter.
 */
package com.dravator.basic.dao.model.response.integral;

import java.util.List;

public class IntegralDaysTaskResponse {
    private List<IntegralTaskBean> list;

    public List<IntegralTaskBean> getList() {
        return list;
    }

}
