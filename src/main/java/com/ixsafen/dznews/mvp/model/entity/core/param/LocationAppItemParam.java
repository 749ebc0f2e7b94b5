/*
 * Request parameters for finding a local app by area: common base parameters from a Context, an
 * area code fixed to 330100, and an area name.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class LocationAppItemParam extends DBaseCommParam {

    private String areaName;
    private String areaCode;

    public LocationAppItemParam(Context context) {
        super(context);
        areaCode = "330100";
    }

    /**
     * Returns this so the call can be chained straight after the constructor.
     */
    public LocationAppItemParam areaName(String areaName) {
        this.areaName = areaName;
        return this;
    }
}
