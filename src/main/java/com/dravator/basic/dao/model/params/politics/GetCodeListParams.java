/*
 * Brings no data of its own beyond BaseParam, only a CREATOR built for this type.
 */
package com.dravator.basic.dao.model.params.politics;

import com.dravator.basic.dao.model.params.BaseParam;

public class GetCodeListParams extends BaseParam {


    public GetCodeListParams() {
    }

    public static final Creator<GetCodeListParams> CREATOR = creator(GetCodeListParams.class);
}
