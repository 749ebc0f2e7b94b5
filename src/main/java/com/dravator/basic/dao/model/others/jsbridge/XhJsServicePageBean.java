package com.dravator.basic.dao.model.others.jsbridge;

/** A web page's report that a service (serviceType "service") or the service page ("service_page") was opened. */
public class XhJsServicePageBean {

    private String serviceType;
    private String service_id;
    private String service_name;

    public String getServiceType() {
        return serviceType;
    }

    public String getService_id() {
        return service_id;
    }

    public String getService_name() {
        return service_name;
    }
}
