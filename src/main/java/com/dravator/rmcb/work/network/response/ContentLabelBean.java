/*
 * Plain holder that ties a content id to a label's id and code, with setters for filling it field
 * by field and a constructor that takes all three.
 */
package com.dravator.rmcb.work.network.response;

public class ContentLabelBean {
    private String contentId;
    private String labelId;
    private String labelCode;

    public ContentLabelBean() {
    }

    public String getContentId() {
        return contentId;
    }

    public String getLabelCode() {
        return labelCode;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    /**
     * Takes the content id, then the label id, then the label code; all three are strings, so
     * swapping the last two still compiles.
     */
    public ContentLabelBean(String contentId, String labelId, String labelCode) {
        this.contentId = contentId;
        this.labelId = labelId;
        this.labelCode = labelCode;
    }
}
