/*
 * Extends BaseResponse with a list of ReporterConnectionBean entries; the getter hands back the
 * stored list reference itself, which is null until setList is called.
 */
package com.dravator.basic.dao.model.response.reporter;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class ReporterConnectionResponse extends BaseResponse {
    private List<ReporterConnectionBean> list;

    public List<ReporterConnectionBean> getList() {
        return list;
    }

    public void setList(List<ReporterConnectionBean> list) {
        this.list = list;
    }
}
