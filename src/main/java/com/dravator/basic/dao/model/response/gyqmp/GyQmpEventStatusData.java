package com.dravator.basic.dao.model.response.gyqmp;

public class GyQmpEventStatusData {

    // One row of followNumList: the question's id and how many follow it.
    private String questionId;
    private int followQty;

    public String getQuestionId() {
        return questionId;
    }

    public int getFollowQty() {
        return followQty;
    }
}
