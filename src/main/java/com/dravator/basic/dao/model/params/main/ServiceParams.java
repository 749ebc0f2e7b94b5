/*
 * Adds no fields to BaseParam; only the inherited state is present.
 */
package com.dravator.basic.dao.model.params.main;

import com.dravator.basic.dao.model.params.BaseParam;

public class ServiceParams extends BaseParam {


    public ServiceParams() {
    }

    public static final Creator<ServiceParams> CREATOR = creator(ServiceParams.class);
}
