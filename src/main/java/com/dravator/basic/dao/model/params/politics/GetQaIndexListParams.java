/*
 * Carries nothing beyond BaseParam apart from a CREATOR built for this type.
 */
package com.dravator.basic.dao.model.params.politics;

import com.dravator.basic.dao.model.params.BaseParam;

public class GetQaIndexListParams extends BaseParam {


    public GetQaIndexListParams() {
    }

    public static final Creator<GetQaIndexListParams> CREATOR = creator(GetQaIndexListParams.class);
}
