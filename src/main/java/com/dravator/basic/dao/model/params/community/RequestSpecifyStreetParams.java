/*
 * Declares nothing, so getMap returns only the caller's entries plus the session "us".
 */
package com.dravator.basic.dao.model.params.community;

import com.dravator.basic.dao.model.params.BaseParam;

public class RequestSpecifyStreetParams extends BaseParam {


    public RequestSpecifyStreetParams() {
    }

    public static final Creator<RequestSpecifyStreetParams> CREATOR = creator(RequestSpecifyStreetParams.class);
}
