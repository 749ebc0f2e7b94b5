/*
 * Holds one template string over BaseParam. No accessor is declared here, so the one-argument
 * constructor is the only place this class sets it, and the no-arg constructor leaves it null.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class TownParam extends BaseParam {

    private String template;

    public TownParam() {
    }

    public TownParam(String template) {
        this.template = template;
    }

    public static final Creator<TownParam> CREATOR = creator(TownParam.class);
}
