/*
 * Carries a text, a phone, an int level, a programVodId, and a user name and icon. Each is held
 * exactly as set through plain accessors, with no checks.
 */
package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseParam;

public class RftProgramAddCommentParams extends BaseParam {

    private String txt;
    private String phone;
    /**
     * level is an int that starts at 0, and nothing here bounds it, so any value set is passed on.
     */
    private int level;
    private String programVodId;
    private String userName;
    /**
     * A plain String; nothing here loads or validates what it refers to.
     */
    private String userIcon;

    public RftProgramAddCommentParams() {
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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getProgramVodId() {
        return programVodId;
    }

    public void setProgramVodId(String programVodId) {
        this.programVodId = programVodId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public static final Creator<RftProgramAddCommentParams> CREATOR = creator(RftProgramAddCommentParams.class);
}
