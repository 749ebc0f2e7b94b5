/*
 * Request parameters with no fields of their own beyond what BaseParam supplies, plus a typed
 * CREATOR.
 */
package com.dravator.basic.dao.model.params.practice;

import com.dravator.basic.dao.model.params.BaseParam;

public class StationParams extends BaseParam {


    public StationParams() {
    }

    public static final Creator<StationParams> CREATOR = creator(StationParams.class);
}
