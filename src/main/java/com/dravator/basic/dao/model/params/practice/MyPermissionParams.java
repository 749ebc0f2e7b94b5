/*
 * Carries no fields past BaseParam; its only addition is a CREATOR for this type.
 */
package com.dravator.basic.dao.model.params.practice;

import com.dravator.basic.dao.model.params.BaseParam;

public class MyPermissionParams extends BaseParam {


    public MyPermissionParams() {
    }

    public static final Creator<MyPermissionParams> CREATOR = creator(MyPermissionParams.class);
}
