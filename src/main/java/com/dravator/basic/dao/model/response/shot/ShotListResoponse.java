/*
 * One page of ShotBean items; nextPage is false unless set and tells whether another page follows.
 */
package com.dravator.basic.dao.model.response.shot;

import java.util.List;

public class ShotListResoponse {
    private List<ShotBean> list;
    private boolean nextPage;

    public List<ShotBean> getList() {
        return list;
    }

    public boolean isNextPage() {
        return nextPage;
    }
}
