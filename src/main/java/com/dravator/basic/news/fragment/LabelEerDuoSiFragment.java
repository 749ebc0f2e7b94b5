package com.dravator.basic.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The news of one label in the EerDuoSi edition (/news/LabelEerDuoSiFragment): the same list of
 * the "KEY_NEWS_LABEL" label's news as LabelNewsFragment.
 */
@Route(path = "/news/LabelEerDuoSiFragment")
public class LabelEerDuoSiFragment extends LabelNewsFragment {
}
