package com.dravator.basic.dao.model.params.allive;

import com.dravator.basic.dao.model.params.BaseParam;

public class ALAddInformParams extends BaseParam {

    private String title;
    private boolean contentId;
    private int type;
    private int accusationType;
    private String accusationReason;
    private String files;

    public ALAddInformParams() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getContentId() {
        return contentId;
    }

    public void setContentId(boolean contentId) {
        this.contentId = contentId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAccusationType() {
        return accusationType;
    }

    public void setAccusationType(int accusationType) {
        this.accusationType = accusationType;
    }

    public String getAccusationReason() {
        return accusationReason;
    }

    public void setAccusationReason(String accusationReason) {
        this.accusationReason = accusationReason;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public static final Creator<ALAddInformParams> CREATOR = creator(ALAddInformParams.class);
}
