package com.dravator.basic.dao.model.response.live;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class UserSignListResult extends BaseResponse {

    public List<UserSignItemBean> list;
    /** The number of all the user's sign-ins, over all pages. */
    public int total;
}
