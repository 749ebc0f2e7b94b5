/*
 * Same shape as QueryMessageByMediaParams: a public media id, page number and page size, written
 * directly, with no accessors or checks.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class QueryQuestionByMediaParams extends BaseParam {
    public String mediaId;
    public int pageNum;
    public int pageSize;



    public QueryQuestionByMediaParams() {
    }

    public static final Creator<QueryQuestionByMediaParams> CREATOR = creator(QueryQuestionByMediaParams.class);
}
