/*
 * Holds a comment's text, the id of the live broadcast it belongs to and an isVerif value, each
 * with its own getter and setter.
 */
package com.dravator.basic.dao.model.params.live;

import com.dravator.basic.dao.model.params.BaseParam;

public class AddLiveCommentParams extends BaseParam {

    /**
     * Stays null until setComment runs; nothing here checks for empty text.
     */
    private String comment;
    /**
     * Kept as a String rather than a boolean, so whatever text the caller sets is kept as given.
     */
    private String isVerif;
    private String liveId;

    public AddLiveCommentParams() {
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getIsVerif() {
        return isVerif;
    }

    public void setIsVerif(String isVerif) {
        this.isVerif = isVerif;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public static final Creator<AddLiveCommentParams> CREATOR = creator(AddLiveCommentParams.class);
}
