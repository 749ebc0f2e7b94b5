/*
 * Carries one activity id, set through setActivityId only; the class offers no getter for it, and
 * it is null until set.
 */
package com.dravator.basic.dao.model.params.material;

import com.dravator.basic.dao.model.params.BaseParam;

public class MaterialListParams extends BaseParam {

    // The activity whose material is listed.
    private String activityId;

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public MaterialListParams() {
    }

    public static final Creator<MaterialListParams> CREATOR = creator(MaterialListParams.class);
}
