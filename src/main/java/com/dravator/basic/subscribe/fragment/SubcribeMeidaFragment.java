package com.dravator.basic.subscribe.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import router.RouterHelper;

/**
 * The media-account tab of a search: the accounts whose names match the keyword, with follow
 * buttons, as SubscribeListFragment lists them in search mode.
 */
@Route(path = "/subscribe/fragment/SubcribeMeidaFragment")
public class SubcribeMeidaFragment extends SubscribeListFragment {

    public static SubcribeMeidaFragment getNewInstance(String searchKey) {
        return (SubcribeMeidaFragment) RouterHelper.getInstance().build("/subscribe/fragment/SubcribeMeidaFragment")
                .withString(KEYWORD_ARG, searchKey).withInt(TYPE_ARG, TYPE_SEARCH).navigation();
    }
}
