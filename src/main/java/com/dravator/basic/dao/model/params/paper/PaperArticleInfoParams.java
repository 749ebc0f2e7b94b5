/*
 * Adds no fields to BaseParam; it only supplies a CREATOR built for its own type.
 */
package com.dravator.basic.dao.model.params.paper;

import com.dravator.basic.dao.model.params.BaseParam;

public class PaperArticleInfoParams extends BaseParam {


    public PaperArticleInfoParams() {
    }

    public static final Creator<PaperArticleInfoParams> CREATOR = creator(PaperArticleInfoParams.class);
}
