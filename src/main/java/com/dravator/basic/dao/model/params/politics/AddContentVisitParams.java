/*
 * Has no fields of its own; it relies on BaseParam and adds a CREATOR for this type.
 */
package com.dravator.basic.dao.model.params.politics;

import com.dravator.basic.dao.model.params.BaseParam;

public class AddContentVisitParams extends BaseParam {


    public AddContentVisitParams() {
    }

    public static final Creator<AddContentVisitParams> CREATOR = creator(AddContentVisitParams.class);
}
