/*
 * Holds one media id with a getter and setter; nothing checks it, so an unset id stays null.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class AccountSettingParams extends BaseParam {

    private String mediaId;

    public AccountSettingParams() {
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public static final Creator<AccountSettingParams> CREATOR = creator(AccountSettingParams.class);
}
