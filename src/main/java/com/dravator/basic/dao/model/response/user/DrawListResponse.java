/*
 * Read-only holder of DrawDetailBean entries and a nextPage flag, with no setters and no base
 * class.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.List;

public class DrawListResponse {

    private List<DrawDetailBean> list;
    private boolean nextPage;

    public List<DrawDetailBean> getList() {
        return list;
    }

    public boolean isNextPage() {
        return nextPage;
    }

}
