/*
 * Holds one voteId, which callers can set but this class gives no getter for.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class VoteDetailParams extends BaseParam {

    private String voteId;

    public VoteDetailParams() {
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    public static final Creator<VoteDetailParams> CREATOR = creator(VoteDetailParams.class);
}
