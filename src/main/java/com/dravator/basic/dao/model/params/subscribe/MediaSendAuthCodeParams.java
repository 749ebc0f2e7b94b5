/*
 * Carries one phone string with a getter and setter. The class applies no format check, so any
 * string given is stored as is.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class MediaSendAuthCodeParams extends BaseParam {

    private String phone;

    public MediaSendAuthCodeParams() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public static final Creator<MediaSendAuthCodeParams> CREATOR = creator(MediaSendAuthCodeParams.class);
}
