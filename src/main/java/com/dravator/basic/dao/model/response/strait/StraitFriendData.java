/*
 * Holds one user entry as a username, a head image string and isAttention as an int, each with a
 * getter and a setter; nothing is checked, and isAttention reads 0 when the server leaves it out.
 */
package com.dravator.basic.dao.model.response.strait;

public class StraitFriendData {
    private String headimg;
    private int isAttention;
    private String username;

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
