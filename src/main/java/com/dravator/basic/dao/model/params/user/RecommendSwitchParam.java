/*
 * Wraps one int switch over BaseParam; with no getter or setter, its value is fixed at
 * construction, and the no-arg constructor leaves it at 0.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

/** Turns the personal recommendation on (1) or off (0). */
public class RecommendSwitchParam extends BaseParam {

    private int recommendSwitch;

    public RecommendSwitchParam() {
    }

    public RecommendSwitchParam(int recommendSwitch) {
        this.recommendSwitch = recommendSwitch;
    }

    public static final Creator<RecommendSwitchParam> CREATOR = creator(RecommendSwitchParam.class);
}
