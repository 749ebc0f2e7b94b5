/*
 * Request parameters for listing local apps: the common base parameters built from a Context, plus
 * an area code fixed to 330100.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class LocalParam extends DBaseCommParam {

    private String areaCode;

    public LocalParam(Context context) {
        super(context);
        areaCode = "330100";
    }

}
