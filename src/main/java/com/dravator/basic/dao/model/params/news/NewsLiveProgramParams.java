/*
 * Holds one channelIds string for a live program request. The class does not split or validate it,
 * so its format is for the caller to set.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class NewsLiveProgramParams extends BaseParam {

    private String channelIds;

    public NewsLiveProgramParams() {
    }

    public String getChannelIds() {
        return channelIds;
    }

    public void setChannelIds(String channelIds) {
        this.channelIds = channelIds;
    }

    public static final Creator<NewsLiveProgramParams> CREATOR = creator(NewsLiveProgramParams.class);
}
