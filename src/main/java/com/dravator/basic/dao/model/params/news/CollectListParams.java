/*
 * Adds no fields to BaseParam, so an instance holds only the inherited state.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class CollectListParams extends BaseParam {


    public CollectListParams() {
    }

    public static final Creator<CollectListParams> CREATOR = creator(CollectListParams.class);
}
