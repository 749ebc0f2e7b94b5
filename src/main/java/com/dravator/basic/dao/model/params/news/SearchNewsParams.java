/*
 * No fields beyond those of BaseParam; the type only supplies its own CREATOR.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class SearchNewsParams extends BaseParam {


    public SearchNewsParams() {
    }

    public static final Creator<SearchNewsParams> CREATOR = creator(SearchNewsParams.class);
}
