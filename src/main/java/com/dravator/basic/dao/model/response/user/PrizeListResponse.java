/*
 * Wraps a list of PrizeListData, exposed read-only; the class itself never assigns it.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.List;

public class PrizeListResponse {
    private List<PrizeListData> list;

    public List<PrizeListData> getList() {
        return list;
    }
}
