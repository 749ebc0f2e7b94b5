/*
 * Pairs an item id with a user id, both private strings with one getter and one setter each.
 * Neither is checked, so an unset value stays null.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class QuestionPraiseParams extends BaseParam {

    private String id;
    private String userId;

    public QuestionPraiseParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static final Creator<QuestionPraiseParams> CREATOR = creator(QuestionPraiseParams.class);
}
