package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class UploadTaskRateParam extends BaseParam {

    private int actionType;
    private String contentId;
    /** The user whose tasks these are: a JSON body carries no base parameters (BaseParam.getMap gives them to forms). */
    private String us = sessionUs();

    public UploadTaskRateParam() {
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public static final Creator<UploadTaskRateParam> CREATOR = creator(UploadTaskRateParam.class);
}
