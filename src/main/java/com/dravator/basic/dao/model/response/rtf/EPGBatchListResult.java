/*
 * Wraps a list of EPGBatchResult entries as a plain object with no parcel support; the list is
 * null until set.
 */
package com.dravator.basic.dao.model.response.rtf;

import java.util.List;

public class EPGBatchListResult {
    private List<EPGBatchResult> list;

    public List<EPGBatchResult> getList() {
        return list;
    }

    public void setList(List<EPGBatchResult> list) {
        this.list = list;
    }
}
