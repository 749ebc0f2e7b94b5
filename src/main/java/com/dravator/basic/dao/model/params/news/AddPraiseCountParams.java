/*
 * Adds no fields to BaseParam, so an instance holds only the inherited state.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class AddPraiseCountParams extends BaseParam {


    public AddPraiseCountParams() {
    }

    public static final Creator<AddPraiseCountParams> CREATOR = creator(AddPraiseCountParams.class);
}
