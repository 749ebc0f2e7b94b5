/*
 * Adds no fields to BaseParam, so an instance holds only the inherited state.
 */
package com.dravator.basic.dao.model.params.material;

import com.dravator.basic.dao.model.params.BaseParam;

public class ActivityListParams extends BaseParam {


    public ActivityListParams() {
    }

    public static final Creator<ActivityListParams> CREATOR = creator(ActivityListParams.class);
}
