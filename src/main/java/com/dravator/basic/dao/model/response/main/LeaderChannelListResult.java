/*
 * Holds the top-level list of LeaderChannelBean nodes; each node may carry its own children.
 */
package com.dravator.basic.dao.model.response.main;

import java.util.List;

public class LeaderChannelListResult {
    private List<LeaderChannelBean> list;

    public List<LeaderChannelBean> getList() {
        return list;
    }

    public void setList(List<LeaderChannelBean> list) {
        this.list = list;
    }
}
