/*
 * Holds a single String id for a request; it is null until setId is called.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class DeletePaiPaiParams extends BaseParam {

    private String id;

    public DeletePaiPaiParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public static final Creator<DeletePaiPaiParams> CREATOR = creator(DeletePaiPaiParams.class);
}
