/*
 * Declares nothing over BaseParam but a CREATOR built by the inherited creator helper.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class ThirdLoginParams extends BaseParam {


    public ThirdLoginParams() {
    }

    public static final Creator<ThirdLoginParams> CREATOR = creator(ThirdLoginParams.class);
}
