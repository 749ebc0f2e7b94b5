/*
 * Holds id and content as public fields with no accessors; callers assign them directly, and both
 * start null.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class EditAnswerQuestionParams extends BaseParam {
    public String id;
    public String content;



    public EditAnswerQuestionParams() {
    }

    public static final Creator<EditAnswerQuestionParams> CREATOR = creator(EditAnswerQuestionParams.class);
}
