/*
 * No fields of its own beyond BaseParam, only a CREATOR built for this type.
 */
package com.dravator.basic.dao.model.params.practice;

import com.dravator.basic.dao.model.params.BaseParam;

public class ActionParams extends BaseParam {


    public ActionParams() {
    }

    public static final Creator<ActionParams> CREATOR = creator(ActionParams.class);
}
