package com.dravator.basic.main.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The service hub's content on its own (/main/ServiceContentFragment): the service groups, tabs and
 * pages of LjServiceListFragment.
 */
@Route(path = "/main/ServiceContentFragment")
public class ServiceContentFragment extends LjServiceListFragment {
}
