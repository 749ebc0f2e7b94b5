/*
 * Holds a single String code, null until setCode is called. The getter, setter and constructor do
 * nothing else.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class GetGroupListByCodeParams extends BaseParam {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public GetGroupListByCodeParams() {
    }

    public static final Creator<GetGroupListByCodeParams> CREATOR = creator(GetGroupListByCodeParams.class);
}
