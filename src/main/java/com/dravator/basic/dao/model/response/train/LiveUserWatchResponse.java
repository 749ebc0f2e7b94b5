package com.dravator.basic.dao.model.response.train;

import com.dravator.basic.common.base.BaseResponse;

public class LiveUserWatchResponse extends BaseResponse {

    /** The user's total watching time of training lives, as the server words it. */
    public String data;
}
