/*
 * Each of the three strings becomes a map entry under its own name. When pid is left null, getMap
 * sends "pid" as "" and getMapNotNull omits the key.
 */
package com.dravator.basic.dao.model.params.community;

import com.dravator.basic.dao.model.params.BaseParam;

/** A comment on a community post, or a reply to its comment pid. */
public class CommentParams extends BaseParam {

    private String contentId;
    private String pid;
    private String content;

    /**
     * creator() calls this constructor by reflection to rebuild the param from a Parcel, then sets
     * the three strings by name.
     */
    public CommentParams() {
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public static final Creator<CommentParams> CREATOR = creator(CommentParams.class);
}
