/*
 * Pairs a string id with one EPGResult, whose own list holds the EPGBean items; neither field is
 * checked or defaulted.
 */
package com.dravator.basic.dao.model.response.rtf;

public class EPGBatchResult {
    private String id;
    private EPGResult list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public EPGResult getList() {
        return list;
    }

    public void setList(EPGResult list) {
        this.list = list;
    }
}
