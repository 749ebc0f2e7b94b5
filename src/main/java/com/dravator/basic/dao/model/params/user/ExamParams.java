/*
 * Declares nothing beyond BaseParam except CREATOR, which the inherited creator helper builds.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class ExamParams extends BaseParam {


    public ExamParams() {
    }

    public static final Creator<ExamParams> CREATOR = creator(ExamParams.class);
}
