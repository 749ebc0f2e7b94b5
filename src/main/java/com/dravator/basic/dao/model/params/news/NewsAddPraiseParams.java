/*
 * Pairs a target id with an int type for a praise request. Both are plain fields with no checks.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class NewsAddPraiseParams extends BaseParam {

    private String id;
    /**
     * An int, so an unset type reads as 0 rather than null, and this class cannot express "no
     * type".
     */
    private int type;

    public NewsAddPraiseParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static final Creator<NewsAddPraiseParams> CREATOR = creator(NewsAddPraiseParams.class);
}
