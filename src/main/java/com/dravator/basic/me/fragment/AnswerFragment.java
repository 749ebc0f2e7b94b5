/*
 * Keeps LeaveMessageFragment's list and paging and swaps in only the data call, which fetches the
 * user's answer list from the subscribe API.
 */
package com.dravator.basic.me.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.params.subscribe.AnswerParams;
import com.dravator.basic.dao.model.response.subscribe.AnswerResponse;

import app.local.ApiFactory;

/**
 * 我的问答: the user's questions, shown and paged like the message list.
 */
@Route(path = "/me/activity/AnswerFragment")
public class AnswerFragment extends LeaveMessageFragment {

    @Override
    public Result request(ApiFactory api, int page) {
        AnswerParams params = new AnswerParams();
        params.setPageNum(page);
        params.setPageSize(PAGE_SIZE);
        AnswerResponse response = api.getSubscribeApi().getAnswerListByUser(params);
        // A null response becomes a Result with no list and no next page.
        return response == null ? new Result(null, false) : new Result(response.getList(), response.isNextPage());
    }
}
