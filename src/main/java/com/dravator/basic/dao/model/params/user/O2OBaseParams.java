/*
 * Adds nothing to BaseParam; CREATOR is made from this class by the inherited creator helper.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class O2OBaseParams extends BaseParam {


    public O2OBaseParams() {
    }

    public static final Creator<O2OBaseParams> CREATOR = creator(O2OBaseParams.class);
}
