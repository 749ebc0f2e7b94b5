/*
 * Declares nothing past BaseParam except its own CREATOR for this type.
 */
package com.dravator.basic.dao.model.params.practice;

import com.dravator.basic.dao.model.params.BaseParam;

public class ActionShowParams extends BaseParam {


    public ActionShowParams() {
    }

    public static final Creator<ActionShowParams> CREATOR = creator(ActionShowParams.class);
}
