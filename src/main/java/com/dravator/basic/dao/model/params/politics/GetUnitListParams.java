/*
 * Adds no fields to BaseParam; its single addition is a CREATOR for this type.
 */
package com.dravator.basic.dao.model.params.politics;

import com.dravator.basic.dao.model.params.BaseParam;

public class GetUnitListParams extends BaseParam {


    public GetUnitListParams() {
    }

    public static final Creator<GetUnitListParams> CREATOR = creator(GetUnitListParams.class);
}
