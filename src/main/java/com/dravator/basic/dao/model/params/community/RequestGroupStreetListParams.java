/*
 * groupId is a public field that callers set directly. It is sent as the "groupId" entry, or as ""
 * when null.
 */
package com.dravator.basic.dao.model.params.community;

import com.dravator.basic.dao.model.params.BaseParam;

public class RequestGroupStreetListParams extends BaseParam {
    public String groupId;


    public RequestGroupStreetListParams() {
    }

    public static final Creator<RequestGroupStreetListParams> CREATOR = creator(RequestGroupStreetListParams.class);
}
