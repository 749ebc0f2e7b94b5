/*
 * Adds no fields to BaseParam; it just supplies a CREATOR for itself.
 */
package com.dravator.basic.dao.model.params.practice;

import com.dravator.basic.dao.model.params.BaseParam;

public class BaseListParams extends BaseParam {


    public BaseListParams() {
    }

    public static final Creator<BaseListParams> CREATOR = creator(BaseListParams.class);
}
