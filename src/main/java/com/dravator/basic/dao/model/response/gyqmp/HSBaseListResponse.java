package com.dravator.basic.dao.model.response.gyqmp;

import java.util.List;

/** One page of the citizen-politics server's rows, in records. */
public class HSBaseListResponse<T> {
    private List<T> records;

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }
}
