package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsShortcutInfoBean {

    private String name;
    private String outLink_android;

    public String getName() {
        return name;
    }

    public String getOutLink_android() {
        return outLink_android;
    }
}
