/*
 * Holds the keys of a style card request: a channel id and code, a site code, a JSON path and a
 * long version. Only channelId, styleCardJsonPath and version have setters here; channelCode and
 * siteCode can be read but, within this class, stay null unless assigned by other means.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class NewsStyleCardParams extends BaseParam {

    private String channelId;
    private String channelCode;
    private String styleCardJsonPath;
    private long version;
    private String siteCode;

    public NewsStyleCardParams() {
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setStyleCardJsonPath(String styleCardJsonPath) {
        this.styleCardJsonPath = styleCardJsonPath;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    /**
     * Static, so its place between the accessors does not matter; it is set once at class
     * initialization.
     */
    public static final Creator<NewsStyleCardParams> CREATOR = creator(NewsStyleCardParams.class);

    public String getStyleCardJsonPath() {
        return styleCardJsonPath;
    }

    public String getSiteCode() {
        return siteCode;
    }
}
