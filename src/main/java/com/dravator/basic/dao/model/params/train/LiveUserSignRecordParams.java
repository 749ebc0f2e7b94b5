/*
 * Same public paging pair as LiveUserQuestionParams, written directly and 0 until assigned.
 */
package com.dravator.basic.dao.model.params.train;

import com.dravator.basic.dao.model.params.BaseParam;

public class LiveUserSignRecordParams extends BaseParam {

    public int pageNum;
    public int pageSize;

    public LiveUserSignRecordParams() {
    }

    public static final Creator<LiveUserSignRecordParams> CREATOR = creator(LiveUserSignRecordParams.class);
}
