/*
 * Declares no fields beyond BaseParam; it supplies just a CREATOR for its own type.
 */
package com.dravator.basic.dao.model.params.politics;

import com.dravator.basic.dao.model.params.BaseParam;

public class GetOpenQaListParams extends BaseParam {


    public GetOpenQaListParams() {
    }

    public static final Creator<GetOpenQaListParams> CREATOR = creator(GetOpenQaListParams.class);
}
