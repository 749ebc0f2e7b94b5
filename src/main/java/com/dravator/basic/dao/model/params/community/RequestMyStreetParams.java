/*
 * Has no fields, so the request carries the caller's map entries and, when a user is signed in,
 * the session "us".
 */
package com.dravator.basic.dao.model.params.community;

import com.dravator.basic.dao.model.params.BaseParam;

public class RequestMyStreetParams extends BaseParam {


    public RequestMyStreetParams() {
    }

    public static final Creator<RequestMyStreetParams> CREATOR = creator(RequestMyStreetParams.class);
}
