/*
 * Plain holder for a channel list result, with a channel type, an id, a thumbnail string, an int
 * show-sub flag and a list of ChannelBean items, each set and read directly with no checks.
 */
package com.dravator.basic.dao.model.response;

import java.util.List;

public class ChannelListResult {
    private int channelType;
    private String id;
    private int isShowSub;
    /**
     * The list reference is stored and returned as given, so a caller's later changes show here;
     * it is null until set.
     */
    private List<ChannelBean> list;
    private String thumb;

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsShowSub() {
        return isShowSub;
    }

    public void setIsShowSub(int isShowSub) {
        this.isShowSub = isShowSub;
    }

    public List<ChannelBean> getList() {
        return list;
    }

    public void setList(List<ChannelBean> list) {
        this.list = list;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
