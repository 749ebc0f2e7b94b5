/*
 * Request parameters with no fields of their own beyond what BaseParam supplies, plus a typed
 * CREATOR.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class CommonParams extends BaseParam {

    public CommonParams() {
    }

    public static final Creator<CommonParams> CREATOR = creator(CommonParams.class);
}
