package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class ApplyMediaParams extends BaseParam {

    private String serviceAuthority;
    private String mediaId;

    public ApplyMediaParams() {
    }

    public String getServiceAuthority() {
        return serviceAuthority;
    }

    public void setServiceAuthority(String serviceAuthority) {
        this.serviceAuthority = serviceAuthority;
    }

    public String getMediaId() {
        return mediaId;
    }

    public static final Creator<ApplyMediaParams> CREATOR = creator(ApplyMediaParams.class);
}
