/*
 * Holds nothing beyond BaseParam, with only a constructor and a CREATOR.
 */
package com.dravator.basic.dao.model.params.txlive;

import com.dravator.basic.dao.model.params.BaseParam;

public class GetLiveListParams extends BaseParam {


    public GetLiveListParams() {
    }

    public static final Creator<GetLiveListParams> CREATOR = creator(GetLiveListParams.class);
}
