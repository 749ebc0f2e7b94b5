/*
 * Wraps a search key given through the constructor; there is no setter, so the key is fixed once
 * the object is built.
 */
package com.dravator.basic.dao.model.params.main;

import com.dravator.basic.dao.model.params.BaseParam;

public class EntrySearchParams extends BaseParam {

    private String searchKey;

    public EntrySearchParams() {
    }

    public EntrySearchParams(String searchKey) {
        this.searchKey = searchKey;
    }

    public static final Creator<EntrySearchParams> CREATOR = creator(EntrySearchParams.class);
}
