/*
 * Three public fields, a media id, a page number and a page size, filled by direct assignment
 * because the class has no accessors.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class QueryMessageByMediaParams extends BaseParam {
    public String mediaId;
    public int pageNum;
    public int pageSize;



    public QueryMessageByMediaParams() {
    }

    public static final Creator<QueryMessageByMediaParams> CREATOR = creator(QueryMessageByMediaParams.class);
}
