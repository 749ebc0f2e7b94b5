/*
 * Adds no fields to BaseParam, so an instance carries only the inherited state.
 */
package com.dravator.basic.dao.model.params.live;

import com.dravator.basic.dao.model.params.BaseParam;

public class SlowLiveParam extends BaseParam {


    public SlowLiveParam() {
    }

    public static final Creator<SlowLiveParam> CREATOR = creator(SlowLiveParam.class);
}
