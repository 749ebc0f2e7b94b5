/*
 * Names one item by id. An unset id goes out as "" from getMap and is dropped by getMapNotNull.
 */
package com.dravator.basic.dao.model.params.alrecord;

import com.dravator.basic.dao.model.params.BaseParam;

public class PublishPaipaiParams extends BaseParam {

    private String id;

    public PublishPaipaiParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public static final Creator<PublishPaipaiParams> CREATOR = creator(PublishPaipaiParams.class);
}
