/*
 * Holds a list of StickNewsGuiYangBean entries, with no other fields and no Parcel support.
 */
package com.dravator.basic.dao.model.response.news;

import java.util.List;

public class NewsGuiYangStickyContentResult {
    private List<StickNewsGuiYangBean> list;

    public List<StickNewsGuiYangBean> getList() {
        return list;
    }

    public void setList(List<StickNewsGuiYangBean> list) {
        this.list = list;
    }
}
