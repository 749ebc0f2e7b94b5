package com.dravator.basic.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * A survey (问卷详情) (/news/SurveyDetailFragment): the H5 page of H5DetailFragment.
 */
@Route(path = "/news/SurveyDetailFragment")
public class SurveyDetailFragment extends H5DetailFragment {
}
