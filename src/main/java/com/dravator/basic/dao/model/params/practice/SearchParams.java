/*
 * Request parameters with no fields of their own beyond what BaseParam supplies, plus a typed
 * CREATOR.
 */
package com.dravator.basic.dao.model.params.practice;

import com.dravator.basic.dao.model.params.BaseParam;

public class SearchParams extends BaseParam {


    public SearchParams() {
    }

    public static final Creator<SearchParams> CREATOR = creator(SearchParams.class);
}
