/*
 * Declares no fields, so its map holds only what a caller puts in, plus the session "us".
 */
package com.dravator.basic.dao.model.params.allive;

import com.dravator.basic.dao.model.params.BaseParam;

public class GetGiftListParams extends BaseParam {


    public GetGiftListParams() {
    }

    public static final Creator<GetGiftListParams> CREATOR = creator(GetGiftListParams.class);
}
