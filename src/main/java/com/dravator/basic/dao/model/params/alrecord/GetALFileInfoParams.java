/*
 * Declares no fields, so only the caller's own map entries and the session "us" reach the server.
 */
package com.dravator.basic.dao.model.params.alrecord;

import com.dravator.basic.dao.model.params.BaseParam;

public class GetALFileInfoParams extends BaseParam {


    public GetALFileInfoParams() {
    }

    public static final Creator<GetALFileInfoParams> CREATOR = creator(GetALFileInfoParams.class);
}
