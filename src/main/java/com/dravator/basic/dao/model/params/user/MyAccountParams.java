/*
 * Holds a media id string and a client type int over BaseParam; clientType is 0 until set, since
 * nothing here gives it another default, and CREATOR comes from the inherited creator helper.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class MyAccountParams extends BaseParam {

    private String mediaId;
    private int clientType;

    public MyAccountParams() {
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public static final Creator<MyAccountParams> CREATOR = creator(MyAccountParams.class);
}
