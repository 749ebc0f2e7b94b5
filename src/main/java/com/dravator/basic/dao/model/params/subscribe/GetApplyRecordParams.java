/*
 * Request parameters with no fields of their own beyond what BaseParam supplies, plus a typed
 * CREATOR.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class GetApplyRecordParams extends BaseParam {


    public GetApplyRecordParams() {
    }

    public static final Creator<GetApplyRecordParams> CREATOR = creator(GetApplyRecordParams.class);
}
