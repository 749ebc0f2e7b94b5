/*
 * A BaseParam subclass with no fields, kept as a separate type with its own CREATOR.
 */
package com.dravator.basic.dao.model.params.txlive;

import com.dravator.basic.dao.model.params.BaseParam;

public class GetUserImInfoParams extends BaseParam {


    public GetUserImInfoParams() {
    }

    public static final Creator<GetUserImInfoParams> CREATOR = creator(GetUserImInfoParams.class);
}
