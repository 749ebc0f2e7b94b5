/*
 * Declares nothing beyond BaseParam except a CREATOR for this type.
 */
package com.dravator.basic.dao.model.params.paper;

import com.dravator.basic.dao.model.params.BaseParam;

public class PaperPeriodParams extends BaseParam {


    public PaperPeriodParams() {
    }

    public static final Creator<PaperPeriodParams> CREATOR = creator(PaperPeriodParams.class);
}
