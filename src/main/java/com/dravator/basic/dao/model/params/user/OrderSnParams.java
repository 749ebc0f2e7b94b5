/*
 * Only BaseParam's data and a CREATOR built by the inherited creator helper for this class.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class OrderSnParams extends BaseParam {


    public OrderSnParams() {
    }

    public static final Creator<OrderSnParams> CREATOR = creator(OrderSnParams.class);
}
