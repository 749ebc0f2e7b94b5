/*
 * Request parameters with no fields of their own beyond what BaseParam supplies.
 */
package com.dravator.basic.dao.model.params.shot;

import com.dravator.basic.dao.model.params.BaseParam;

public class ListParams extends BaseParam {


    public ListParams() {
    }

    public static final Creator<ListParams> CREATOR = creator(ListParams.class);
}
