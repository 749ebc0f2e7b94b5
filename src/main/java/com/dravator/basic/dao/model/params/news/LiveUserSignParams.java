/*
 * Collects the user details for a sign request: a type string, a head image, a user name, the
 * user's own id and an int channel type. Each is a separate mutable field with a getter and
 * setter, and nothing ties them together or checks them.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class LiveUserSignParams extends BaseParam {

    /**
     * This type is a String while channelType below is an int, so the two are set through
     * different kinds of values.
     */
    private String type;
    private String headImg;
    private int channelType;
    private String userName;
    private String myUserId;

    public LiveUserSignParams() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMyUserId() {
        return myUserId;
    }

    public void setMyUserId(String myUserId) {
        this.myUserId = myUserId;
    }

    /**
     * Created once when the class loads, from the inherited creator helper.
     */
    public static final Creator<LiveUserSignParams> CREATOR = creator(LiveUserSignParams.class);
}
