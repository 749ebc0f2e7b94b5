/*
 * Carries a list of CommentBean; with no setter, the list stays null unless it is filled
 * reflectively.
 */
package com.dravator.basic.dao.model.response.shot;

import java.util.List;

public class CommentResponse {
    private List<CommentBean> list;

    public List<CommentBean> getList() {
        return list;
    }
}
