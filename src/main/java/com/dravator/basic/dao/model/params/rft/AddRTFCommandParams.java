/*
 * Mutable holder for a request carrying text and phone values, a program and channel id, a comment
 * type, and an attached resource described by type, width, height, length and path. Callers write
 * each field through its setter and read it back through its getter. Nothing is checked or
 * derived, so unset ints stay 0 and unset Strings stay null.
 */
package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseParam;

public class AddRTFCommandParams extends BaseParam {

    private String txt;
    private String phone;
    private String commentType;
    private String programId;
    private String channelId;
    /**
     * type and resourceType are separate ints, and setting one leaves the other at 0.
     */
    private int type;
    private int resourceType;
    private int resourceWidth;
    private int resourceHeight;
    /**
     * resourceLength is a String, unlike width and height, so it is passed on exactly as given
     * with no numeric parsing here.
     */
    private String resourceLength;
    private String resourcePath;

    public AddRTFCommandParams() {
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public int getResourceWidth() {
        return resourceWidth;
    }

    public void setResourceWidth(int resourceWidth) {
        this.resourceWidth = resourceWidth;
    }

    public int getResourceHeight() {
        return resourceHeight;
    }

    public void setResourceHeight(int resourceHeight) {
        this.resourceHeight = resourceHeight;
    }

    public String getResourceLength() {
        return resourceLength;
    }

    public void setResourceLength(String resourceLength) {
        this.resourceLength = resourceLength;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    /**
     * Built by creator from this class's own class literal, so the Creator is typed to
     * AddRTFCommandParams. A copy of this line in another class needs its class literal changed
     * with it.
     */
    public static final Creator<AddRTFCommandParams> CREATOR = creator(AddRTFCommandParams.class);
}
