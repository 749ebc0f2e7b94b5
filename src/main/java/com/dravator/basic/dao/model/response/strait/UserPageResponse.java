package com.dravator.basic.dao.model.response.strait;

import com.dravator.basic.common.base.BaseResponse;

/** The answer of bbsapi/api/user/getUserPage; its callers read only the status. */
public class UserPageResponse extends BaseResponse {

}
