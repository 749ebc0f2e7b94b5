/*
 * Request parameters with no fields of their own beyond what BaseParam supplies, plus a typed
 * CREATOR.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class GetTopicAudioAroundParams extends BaseParam {


    public GetTopicAudioAroundParams() {
    }

    public static final Creator<GetTopicAudioAroundParams> CREATOR = creator(GetTopicAudioAroundParams.class);
}
