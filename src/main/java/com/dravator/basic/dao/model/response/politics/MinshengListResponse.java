/*
 * Plain holder for a list of MinshengBean items. Unlike its neighbours, it neither extends
 * BaseResponse nor implements Parcelable.
 */
package com.dravator.basic.dao.model.response.politics;

import java.util.List;
import com.dravator.basic.dao.model.response.news.MinshengBean;

public class MinshengListResponse {
    private List<MinshengBean> list;

    public List<MinshengBean> getList() {
        return list;
    }

    public void setList(List<MinshengBean> list) {
        this.list = list;
    }
}
