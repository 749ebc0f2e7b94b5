/*
 * Supplies H5DetailFragment with the survey request and reads the survey page's url from its
 * answer.
 */
package com.dravator.basic.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestSurveyDetailLogic;
import com.dravator.basic.dao.model.params.news.SurveyDetailParams;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;

import presenter.BasePresenter;

/**
 * A survey (问卷详情) (/news/SurveyDetailFragment): the H5 page of H5DetailFragment, the survey's own (getSurvey) without a url.
 */
@Route(path = "/news/SurveyDetailFragment")
public class SurveyDetailFragment extends H5DetailFragment {

    @Override
    protected void requestDetail(BasePresenter<H5DetailFragment> presenter, String contentId) {
        SurveyDetailParams params = new SurveyDetailParams();
        // The contentId from the arguments goes in as the survey id; the reply arrives at the
        // presenter built by H5DetailFragment.
        params.setSurveyId(contentId);
        presenter.request(params, RequestSurveyDetailLogic.class);
    }

    @Override
    protected String detailUrl(BaseResponse result) {
        // Casts the answer to SurveyDetailResult; if the url there is empty, H5DetailFragment
        // loads no page.
        return ((SurveyDetailResult) result).getUrl();
    }
}
