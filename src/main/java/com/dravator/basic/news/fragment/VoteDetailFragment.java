package com.dravator.basic.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * A vote (投票详情) (/news/VoteDetailFragment): the H5 page of H5DetailFragment.
 */
@Route(path = "/news/VoteDetailFragment")
public class VoteDetailFragment extends H5DetailFragment {
}
