/*
 * Holds nothing of its own beyond the BaseParam values and a CREATOR.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class RequestPushUrlParams extends BaseParam {


    public RequestPushUrlParams() {
    }

    public static final Creator<RequestPushUrlParams> CREATOR = creator(RequestPushUrlParams.class);
}
