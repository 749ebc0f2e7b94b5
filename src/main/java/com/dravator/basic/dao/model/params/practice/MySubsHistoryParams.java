/*
 * Declares no fields beyond BaseParam and supplies just a CREATOR for this type.
 */
package com.dravator.basic.dao.model.params.practice;

import com.dravator.basic.dao.model.params.BaseParam;

public class MySubsHistoryParams extends BaseParam {


    public MySubsHistoryParams() {
    }

    public static final Creator<MySubsHistoryParams> CREATOR = creator(MySubsHistoryParams.class);
}
