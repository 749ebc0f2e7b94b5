/*
 * A BaseParam subclass with no fields, just a constructor and a CREATOR.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class SearchLiveTypeParams extends BaseParam {


    public SearchLiveTypeParams() {
    }

    public static final Creator<SearchLiveTypeParams> CREATOR = creator(SearchLiveTypeParams.class);
}
