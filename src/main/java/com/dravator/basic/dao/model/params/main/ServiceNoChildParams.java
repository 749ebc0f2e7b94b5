/*
 * Adds no fields to BaseParam, so an instance holds only the inherited state.
 */
package com.dravator.basic.dao.model.params.main;

import com.dravator.basic.dao.model.params.BaseParam;

public class ServiceNoChildParams extends BaseParam {


    public ServiceNoChildParams() {
    }

    public static final Creator<ServiceNoChildParams> CREATOR = creator(ServiceNoChildParams.class);
}
