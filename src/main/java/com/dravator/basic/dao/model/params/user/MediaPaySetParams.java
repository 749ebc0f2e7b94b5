/*
 * Holds six strings over BaseParam: a wechat name and open id, an input code, a media id, and
 * aliAccount and aliName. The four non-ali fields have getters and setters; aliAccount and aliName
 * have setters only, so in this class they can be filled but not read back. All start null, and
 * CREATOR is built by the inherited creator helper.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class MediaPaySetParams extends BaseParam {

    private String wechatName;
    private String wechatOpenId;
    private String inputCode;
    private String mediaId;
    private String aliAccount;
    private String aliName;

    public MediaPaySetParams() {
    }

    public void setAliAccount(String aliAccount) {
        this.aliAccount = aliAccount;
    }

    public void setAliName(String aliName) {
        this.aliName = aliName;
    }

    public String getWechatName() {
        return wechatName;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName;
    }

    public String getWechatOpenId() {
        return wechatOpenId;
    }

    public void setWechatOpenId(String wechatOpenId) {
        this.wechatOpenId = wechatOpenId;
    }

    public String getInputCode() {
        return inputCode;
    }

    public void setInputCode(String inputCode) {
        this.inputCode = inputCode;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public static final Creator<MediaPaySetParams> CREATOR = creator(MediaPaySetParams.class);
}
