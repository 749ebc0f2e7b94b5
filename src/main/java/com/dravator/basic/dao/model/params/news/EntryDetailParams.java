/*
 * Carries one entry id, null until setEntryId runs, with a getter to read it back.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class EntryDetailParams extends BaseParam {

    private String entryId;

    public EntryDetailParams() {
    }

    public String getEntryId() {
        return entryId;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public static final Creator<EntryDetailParams> CREATOR = creator(EntryDetailParams.class);
}
