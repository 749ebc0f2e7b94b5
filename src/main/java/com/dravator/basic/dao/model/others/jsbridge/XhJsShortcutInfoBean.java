/*
 * Describes a shortcut by a name, an Android link and an icon URL. The three getters only read
 * fields that reflection fills, and each is null when absent.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsShortcutInfoBean {

    private String name;
    private String outLink_android;
    private String iconUrl;

    public String getName() {
        return name;
    }

    public String getOutLink_android() {
        return outLink_android;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
