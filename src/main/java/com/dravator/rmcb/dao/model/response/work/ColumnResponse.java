package com.dravator.rmcb.dao.model.response.work;

import com.dravator.basic.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The columns of a channel, each with its child columns.
 */
public class ColumnResponse extends BaseResponse {
    public List<ColumnBean> list = new ArrayList<>();

    public List<ColumnBean> getList() {
        return list;
    }
}
