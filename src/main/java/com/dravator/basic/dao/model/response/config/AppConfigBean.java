/*
 * Wraps one AppTheme.StyleBean, the same style type AppTheme holds, behind a getter and setter.
 */
package com.dravator.basic.dao.model.response.config;

public class AppConfigBean {
    private AppTheme.StyleBean style;

    public AppTheme.StyleBean getStyle() {
        return style;
    }

    public void setStyle(AppTheme.StyleBean style) {
        this.style = style;
    }
}
