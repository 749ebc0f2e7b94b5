/*
 * Holds user, media and item ids as public strings that also have setters, so they can be written
 * either way. There are no getters, and any unset id stays null.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class QueryQuestionDetailParams extends BaseParam {

    public String userId;
    public String mediaId;
    public String id;

    public QueryQuestionDetailParams() {
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public static final Creator<QueryQuestionDetailParams> CREATOR = creator(QueryQuestionDetailParams.class);
}
