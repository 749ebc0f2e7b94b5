/*
 * Pairs a picked channel's id and name with the columns picked in it, as a plain holder.
 */
package com.dravator.rmcb.dao.model.response.work;

import java.util.ArrayList;
import java.util.List;

/**
 * A picked channel with the columns picked in it.
 */
public class SelectChannelBean {
    private String channelId;
    private String channelName;
    /**
     * Starts empty, so getColumnList is not null unless setColumnList passes null. The setter
     * keeps the given list itself rather than a copy.
     */
    private List<ColumnBean> columnList = new ArrayList<>();

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public List<ColumnBean> getColumnList() {
        return columnList;
    }

    public void setColumnList(List<ColumnBean> columnList) {
        this.columnList = columnList;
    }
}
