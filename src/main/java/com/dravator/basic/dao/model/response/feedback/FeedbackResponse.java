/*
 * Wraps a list of FeedbackBean items in one field, list, with a plain getter and setter.
 */
package com.dravator.basic.dao.model.response.feedback;

import java.util.List;

public class FeedbackResponse {
    private List<FeedbackBean> list;

    public List<FeedbackBean> getList() {
        return list;
    }

    public void setList(List<FeedbackBean> list) {
        this.list = list;
    }
}
