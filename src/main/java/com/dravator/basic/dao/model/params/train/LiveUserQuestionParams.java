/*
 * Public pageNum and pageSize ints, assigned directly; both default to 0 when the caller leaves
 * them alone.
 */
package com.dravator.basic.dao.model.params.train;

import com.dravator.basic.dao.model.params.BaseParam;

public class LiveUserQuestionParams extends BaseParam {

    public int pageNum;
    public int pageSize;

    public LiveUserQuestionParams() {
    }

    public static final Creator<LiveUserQuestionParams> CREATOR = creator(LiveUserQuestionParams.class);
}
