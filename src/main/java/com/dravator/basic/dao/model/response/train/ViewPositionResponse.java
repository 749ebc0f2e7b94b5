package com.dravator.basic.dao.model.response.train;

import com.dravator.basic.common.base.BaseResponse;

public class ViewPositionResponse extends BaseResponse {

    /** The saved playback position of the user in the live, in milliseconds. */
    public String data;
}
