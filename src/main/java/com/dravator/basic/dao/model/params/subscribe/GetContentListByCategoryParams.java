/*
 * Request parameters with no fields of their own, holding only what BaseParam supplies, plus a
 * CREATOR typed to this class.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class GetContentListByCategoryParams extends BaseParam {


    public GetContentListByCategoryParams() {
    }

    public static final Creator<GetContentListByCategoryParams> CREATOR = creator(GetContentListByCategoryParams.class);
}
