/*
 * Shows a vote as an H5DetailFragment page: the base class asks for the detail through
 * requestDetail and reads the page address back through detailUrl.
 */
package com.dravator.basic.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestVoteDetailLogic;
import com.dravator.basic.dao.model.params.news.VoteDetailParams;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;

import presenter.BasePresenter;

/**
 * A vote (投票详情) (/news/VoteDetailFragment): the H5 page of H5DetailFragment, the vote's own (getVote) without a url.
 */
@Route(path = "/news/VoteDetailFragment")
public class VoteDetailFragment extends H5DetailFragment {

    @Override
    protected void requestDetail(BasePresenter<H5DetailFragment> presenter, String contentId) {
        VoteDetailParams params = new VoteDetailParams();
        // The content id is sent as the vote id, and RequestVoteDetailLogic carries out the
        // request for the presenter.
        params.setVoteId(contentId);
        presenter.request(params, RequestVoteDetailLogic.class);
    }

    @Override
    protected String detailUrl(BaseResponse result) {
        // The result must be a VoteDetailResult, or the cast throws ClassCastException.
        return ((VoteDetailResult) result).getUrl();
    }
}
