/*
 * Pairs an id with a type string for a share-count request; both are null until set, the same
 * shape as AddReadCountParams.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class AddShareCountParams extends BaseParam {

    private String id;
    /**
     * A String, so any value the caller sets is kept as given.
     */
    private String type;

    public AddShareCountParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static final Creator<AddShareCountParams> CREATOR = creator(AddShareCountParams.class);
}
