/*
 * Carries the ids of articles as one String, null until setIds runs; any joining of several ids is
 * done before it is set.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class GetArticlesTxtInfoParams extends BaseParam {

    private String ids;

    public GetArticlesTxtInfoParams() {
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public static final Creator<GetArticlesTxtInfoParams> CREATOR = creator(GetArticlesTxtInfoParams.class);
}
