/*
 * Holds three String ids, contentId, userId and id. Each is null until set and is passed through
 * unchanged by plain accessors.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class AddPraiseParams extends BaseParam {

    private String contentId;
    private String userId;
    /**
     * id is separate from contentId and userId, and none of the three is derived from another.
     */
    private String id;

    public AddPraiseParams() {
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public static final Creator<AddPraiseParams> CREATOR = creator(AddPraiseParams.class);
}
