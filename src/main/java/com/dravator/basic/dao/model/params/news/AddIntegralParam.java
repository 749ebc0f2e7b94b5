/*
 * Bundles a user id, a code and a content id, each a String with a getter and setter and null
 * until set.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class AddIntegralParam extends BaseParam {

    private String userId;
    /**
     * Held as an opaque String; this class does not check its value.
     */
    private String code;
    private String contentId;

    public AddIntegralParam() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public static final Creator<AddIntegralParam> CREATOR = creator(AddIntegralParam.class);
}
