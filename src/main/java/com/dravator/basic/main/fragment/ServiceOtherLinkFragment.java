/*
 * Registers this fragment under a router path and builds it through the router instead of a
 * constructor. Its layout binding comes from the view-binding base class.
 */
package com.dravator.basic.main.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseViewBindingFragment;
import com.dravator.basic.main.databinding.FragmentServiceOtherLinkBinding;

@Route(path = "/main/activity/ServiceOtherLinkFragment")
public class ServiceOtherLinkFragment extends BaseViewBindingFragment<FragmentServiceOtherLinkBinding> {

    /**
     * Casts whatever the router's navigation returns for this path, so the path must resolve to
     * this fragment type or the cast throws.
     */
    public static ServiceOtherLinkFragment newInstance() {
        return (ServiceOtherLinkFragment) ARouter.getInstance().build("/main/activity/ServiceOtherLinkFragment").navigation();
    }

}
