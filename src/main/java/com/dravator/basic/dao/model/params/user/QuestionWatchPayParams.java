/*
 * Holds four strings over BaseParam: username, userId, questionId and price. Because price is a
 * string, no rounding or number check happens here and its format is whatever the caller passes;
 * every field is null until its setter is called. CREATOR is made by the inherited creator helper.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class QuestionWatchPayParams extends BaseParam {

    private String username;
    private String userId;
    private String questionId;
    private String price;

    public QuestionWatchPayParams() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public static final Creator<QuestionWatchPayParams> CREATOR = creator(QuestionWatchPayParams.class);
}
