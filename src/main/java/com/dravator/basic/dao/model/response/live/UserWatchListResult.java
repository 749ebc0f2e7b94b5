/*
 * Adds a public list of UserWatchListBean records to the BaseResponse fields.
 */
package com.dravator.basic.dao.model.response.live;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class UserWatchListResult extends BaseResponse {

    public List<UserWatchListBean> list;
}
