/*
 * A plain holder, with no logic, for a config of three values: a coverLayerImage string, an int
 * enabled value and a list of template strings.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.List;

public class BindRankModilarConfig {
    private String coverLayerImage;
    /**
     * This is an int, not a boolean. This class gives no meaning to its values.
     */
    private int enabled;
    private List<String> template;

    public String getCoverLayerImage() {
        return coverLayerImage;
    }

    public void setCoverLayerImage(String coverLayerImage) {
        this.coverLayerImage = coverLayerImage;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public List<String> getTemplate() {
        return template;
    }

    public void setTemplate(List<String> template) {
        this.template = template;
    }
}
