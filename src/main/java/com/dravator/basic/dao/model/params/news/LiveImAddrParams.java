/*
 * Declares no fields of its own; any request data comes from BaseParam, plus a CREATOR built for
 * this type.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class LiveImAddrParams extends BaseParam {


    public LiveImAddrParams() {
    }

    public static final Creator<LiveImAddrParams> CREATOR = creator(LiveImAddrParams.class);
}
