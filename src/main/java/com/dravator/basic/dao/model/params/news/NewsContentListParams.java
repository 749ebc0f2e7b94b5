/*
 * Gathers everything for one page of a channel's content list: paging, a channel id, a long
 * version and time value, and two flags, one for a JSON request with its path and one for a pull
 * refresh. The flags and jsonPath are only stored here; how they steer the request is decided by
 * whoever reads this object. Unset values default to 0, null and false.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class NewsContentListParams extends BaseParam {

    private int pageNum;
    private String channelId;
    /**
     * A long rather than an int, defaulting to 0 when never set.
     */
    private long version;
    private int pageSize;
    /**
     * Read through isRequestJson, while pullRefresh below is read through getPullRefresh, so the
     * two boolean getters use different prefixes.
     */
    private boolean requestJson;
    /**
     * Holds a path string next to requestJson; it stays null unless set.
     */
    private String jsonPath;
    private long currentTimeMillis;
    private boolean pullRefresh;

    public NewsContentListParams() {
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isRequestJson() {
        return requestJson;
    }

    public void setRequestJson(boolean requestJson) {
        this.requestJson = requestJson;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public boolean getPullRefresh() {
        return pullRefresh;
    }

    public void setPullRefresh(boolean pullRefresh) {
        this.pullRefresh = pullRefresh;
    }

    /**
     * Initialized once with the class via the inherited creator helper.
     */
    public static final Creator<NewsContentListParams> CREATOR = creator(NewsContentListParams.class);
}
