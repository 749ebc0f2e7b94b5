/*
 * Adds no fields to BaseParam; its CREATOR comes from the base class's creator helper for this
 * class.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class ExamListParams extends BaseParam {


    public ExamListParams() {
    }

    public static final Creator<ExamListParams> CREATOR = creator(ExamListParams.class);
}
