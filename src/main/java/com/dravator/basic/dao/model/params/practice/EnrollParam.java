/*
 * Holds no data beyond BaseParam; it only adds its own CREATOR.
 */
package com.dravator.basic.dao.model.params.practice;

import com.dravator.basic.dao.model.params.BaseParam;

public class EnrollParam extends BaseParam {


    public EnrollParam() {
    }

    public static final Creator<EnrollParam> CREATOR = creator(EnrollParam.class);
}
