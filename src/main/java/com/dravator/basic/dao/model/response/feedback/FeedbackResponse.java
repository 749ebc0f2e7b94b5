package com.dravator.basic.dao.model.response.feedback;

public class FeedbackResponse {
    private String list;

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }
}
