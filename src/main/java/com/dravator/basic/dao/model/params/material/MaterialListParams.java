package com.dravator.basic.dao.model.params.material;

import com.dravator.basic.dao.model.params.BaseParam;

public class MaterialListParams extends BaseParam {


    public MaterialListParams() {
    }

    public static final Creator<MaterialListParams> CREATOR = creator(MaterialListParams.class);
}
