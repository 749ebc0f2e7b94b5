package com.dravator.basic.main.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The default service hub (/main/serviceListFragment, the service tab of MainFragment and the page
 * of ServiceActivity): the same service groups, tabs and pages as LjServiceListFragment, from the
 * same "tabName" and "serviceTitle".
 */
@Route(path = "/main/serviceListFragment")
public class ServiceListFragment extends LjServiceListFragment {
}
