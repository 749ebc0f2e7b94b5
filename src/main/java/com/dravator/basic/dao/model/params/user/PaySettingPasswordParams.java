/*
 * Pairs a media id with a pwd string over BaseParam; both are stored exactly as passed, with no
 * encoding or check here, and stay null until set. CREATOR is built by the inherited creator
 * helper.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class PaySettingPasswordParams extends BaseParam {

    private String mediaId;
    private String pwd;

    public PaySettingPasswordParams() {
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public static final Creator<PaySettingPasswordParams> CREATOR = creator(PaySettingPasswordParams.class);
}
