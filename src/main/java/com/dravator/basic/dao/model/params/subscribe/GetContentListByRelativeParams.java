package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;

/**
 * The contents related to one content (GetMediaNewsListByRelativeLogic): the same fields as the
 * related-content recommendation request that its callers fill.
 */
public class GetContentListByRelativeParams extends GetRelatedRecomListParams {


    public GetContentListByRelativeParams() {
    }

    public static final Creator<GetContentListByRelativeParams> CREATOR = creator(GetContentListByRelativeParams.class);
}
