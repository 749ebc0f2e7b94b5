/*
 * Holds a location String set only through the constructor; the no-argument constructor leaves it
 * null.
 */
package com.dravator.basic.dao.model.params.main;

import com.dravator.basic.dao.model.params.BaseParam;

public class HFWeatherParam extends BaseParam {

    private String location;

    public HFWeatherParam() {
    }

    public HFWeatherParam(String location) {
        this.location = location;
    }

    public static final Creator<HFWeatherParam> CREATOR = creator(HFWeatherParam.class);
}
