/*
 * Adds no fields to BaseParam; its only member besides the constructor is its own CREATOR.
 */
package com.dravator.basic.dao.model.params.politics;

import com.dravator.basic.dao.model.params.BaseParam;

public class AddQuestionParams extends BaseParam {


    public AddQuestionParams() {
    }

    public static final Creator<AddQuestionParams> CREATOR = creator(AddQuestionParams.class);
}
