package com.dravator.basic.dao.model.response.train;

import com.dravator.basic.common.base.BaseResponse;

public class SignStateResponse extends BaseResponse {

    /** 0 not signed in, 1 signed in, 2 no sign-in required (LiveTrainDetailActivity's constants). */
    public int signState;
}
