/*
 * Wraps a single otherSite string, stored as given and null until set, plus the CREATOR built by
 * the inherited helper for this type.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class OtherSiteParams extends BaseParam {

    private String otherSite;

    public OtherSiteParams() {
    }

    public String getOtherSite() {
        return otherSite;
    }

    public void setOtherSite(String otherSite) {
        this.otherSite = otherSite;
    }

    public static final Creator<OtherSiteParams> CREATOR = creator(OtherSiteParams.class);
}
