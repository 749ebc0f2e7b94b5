/*
 * Holds no fields of its own; only the inherited BaseParam state is present.
 */
package com.dravator.basic.dao.model.params.live;

import com.dravator.basic.dao.model.params.BaseParam;

public class LivePraiseCountParams extends BaseParam {


    public LivePraiseCountParams() {
    }

    public static final Creator<LivePraiseCountParams> CREATOR = creator(LivePraiseCountParams.class);
}
