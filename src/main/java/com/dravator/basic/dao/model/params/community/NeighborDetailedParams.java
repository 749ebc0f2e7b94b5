package com.dravator.basic.dao.model.params.community;

import com.dravator.basic.dao.model.params.BaseParam;

public class NeighborDetailedParams extends BaseParam {


    public NeighborDetailedParams() {
    }

    public static final Creator<NeighborDetailedParams> CREATOR = creator(NeighborDetailedParams.class);
}
