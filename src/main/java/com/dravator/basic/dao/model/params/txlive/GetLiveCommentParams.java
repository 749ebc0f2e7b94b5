/*
 * An empty BaseParam subclass: no fields, just a constructor and a CREATOR.
 */
package com.dravator.basic.dao.model.params.txlive;

import com.dravator.basic.dao.model.params.BaseParam;

public class GetLiveCommentParams extends BaseParam {


    public GetLiveCommentParams() {
    }

    public static final Creator<GetLiveCommentParams> CREATOR = creator(GetLiveCommentParams.class);
}
