/*
 * Adds no fields to BaseParam, so an instance holds only the inherited state.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class GetAudioListParams extends BaseParam {


    public GetAudioListParams() {
    }

    public static final Creator<GetAudioListParams> CREATOR = creator(GetAudioListParams.class);
}
