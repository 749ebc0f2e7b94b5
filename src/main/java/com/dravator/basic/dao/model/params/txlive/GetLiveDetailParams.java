/*
 * Has no fields of its own; everything it carries comes from BaseParam.
 */
package com.dravator.basic.dao.model.params.txlive;

import com.dravator.basic.dao.model.params.BaseParam;

public class GetLiveDetailParams extends BaseParam {


    public GetLiveDetailParams() {
    }

    public static final Creator<GetLiveDetailParams> CREATOR = creator(GetLiveDetailParams.class);
}
