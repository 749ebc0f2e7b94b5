/*
 * Adds nothing beyond BaseParam; it is a separate type with its own CREATOR.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class QueryQuestionByCodeParams extends BaseParam {


    public QueryQuestionByCodeParams() {
    }

    public static final Creator<QueryQuestionByCodeParams> CREATOR = creator(QueryQuestionByCodeParams.class);
}
