/*
 * Has no fields of its own; every value it carries comes from BaseParam.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class ReadAuditParams extends BaseParam {


    public ReadAuditParams() {
    }

    public static final Creator<ReadAuditParams> CREATOR = creator(ReadAuditParams.class);
}
