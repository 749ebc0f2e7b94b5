package com.ixbero.rtc.net.push;

/** Invites the web desk of a tenant to a call of the given type. */
public class PushWebParam {

    private String tenantId;
    private String userId;
    private int callType;

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }
}
