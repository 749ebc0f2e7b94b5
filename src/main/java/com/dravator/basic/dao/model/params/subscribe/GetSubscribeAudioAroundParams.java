/*
 * Request parameters with no fields of their own beyond what BaseParam supplies, plus a CREATOR
 * typed to this class.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class GetSubscribeAudioAroundParams extends BaseParam {


    public GetSubscribeAudioAroundParams() {
    }

    public static final Creator<GetSubscribeAudioAroundParams> CREATOR = creator(GetSubscribeAudioAroundParams.class);
}
