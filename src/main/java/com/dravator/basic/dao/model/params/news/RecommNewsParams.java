/*
 * Adds no fields to BaseParam; it exists as its own type with its own CREATOR.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class RecommNewsParams extends BaseParam {


    public RecommNewsParams() {
    }

    public static final Creator<RecommNewsParams> CREATOR = creator(RecommNewsParams.class);
}
