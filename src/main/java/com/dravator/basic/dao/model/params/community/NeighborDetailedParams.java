/*
 * Its only field, id, goes out as the "id" map entry. A Parcel restores it by reflection through
 * creator().
 */
package com.dravator.basic.dao.model.params.community;

import com.dravator.basic.dao.model.params.BaseParam;

/** The community post to show. */
public class NeighborDetailedParams extends BaseParam {

    private String id;

    public NeighborDetailedParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public static final Creator<NeighborDetailedParams> CREATOR = creator(NeighborDetailedParams.class);
}
