/*
 * Carries one content id, null until setContentId runs; its getter sits after the CREATOR field.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class AddCollectParams extends BaseParam {

    private String contentId;

    public AddCollectParams() {
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public static final Creator<AddCollectParams> CREATOR = creator(AddCollectParams.class);

    public String getContentId() {
        return contentId;
    }
}
