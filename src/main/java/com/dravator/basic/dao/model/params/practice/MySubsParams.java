/*
 * Adds nothing to BaseParam besides a CREATOR built for this type.
 */
package com.dravator.basic.dao.model.params.practice;

import com.dravator.basic.dao.model.params.BaseParam;

public class MySubsParams extends BaseParam {


    public MySubsParams() {
    }

    public static final Creator<MySubsParams> CREATOR = creator(MySubsParams.class);
}
