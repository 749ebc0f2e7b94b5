/*
 * Wraps a single contentIds string for a properties lookup. The value is stored exactly as given,
 * with no splitting or validation in this class.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class NewsPropertiesParams extends BaseParam {

    private String contentIds;

    public NewsPropertiesParams() {
    }

    public String getContentIds() {
        return contentIds;
    }

    public void setContentIds(String contentIds) {
        this.contentIds = contentIds;
    }

    public static final Creator<NewsPropertiesParams> CREATOR = creator(NewsPropertiesParams.class);
}
