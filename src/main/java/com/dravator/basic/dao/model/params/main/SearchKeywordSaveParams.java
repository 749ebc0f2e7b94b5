/*
 * Wraps a search key to be saved; it is set only through the constructor and has no getter or
 * setter.
 */
package com.dravator.basic.dao.model.params.main;

import com.dravator.basic.dao.model.params.BaseParam;

public class SearchKeywordSaveParams extends BaseParam {

    private String searchKey;

    public SearchKeywordSaveParams() {
    }

    public SearchKeywordSaveParams(String searchKey) {
        this.searchKey = searchKey;
    }

    public static final Creator<SearchKeywordSaveParams> CREATOR = creator(SearchKeywordSaveParams.class);
}
