/*
 * Pairs an int level with a string id for one request, each with a getter and setter.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class MCommentPraiseParams extends BaseParam {

    /**
     * Defaults to 0 when never set, so a caller that skips setLevel still sends a value.
     */
    private int level;
    private String id;

    public MCommentPraiseParams() {
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public static final Creator<MCommentPraiseParams> CREATOR = creator(MCommentPraiseParams.class);
}
