/*
 * Declares no fields; instances hold only BaseParam values.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class CreateQuestionFeeParams extends BaseParam {


    public CreateQuestionFeeParams() {
    }

    public static final Creator<CreateQuestionFeeParams> CREATOR = creator(CreateQuestionFeeParams.class);
}
