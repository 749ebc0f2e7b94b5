package com.dravator.basic.dao.model.params.politics;

import com.dravator.basic.dao.model.params.BaseParam;

public class AddQaParams extends BaseParam {


    public AddQaParams() {
    }

    public static final Creator<AddQaParams> CREATOR = creator(AddQaParams.class);
}
