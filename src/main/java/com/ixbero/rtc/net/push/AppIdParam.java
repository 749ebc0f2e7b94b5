package com.ixbero.rtc.net.push;

/** Asks for the push application id of a tenant and module. */
public class AppIdParam {

    private String tenantId;
    private String moduleCode;

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }
}
