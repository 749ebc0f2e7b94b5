/*
 * Hosts FlyCardFragment in the shared fragment container layout, passing it this activity's intent
 * extras as arguments so the route parameters reach the fragment.
 */
package com.dravator.basic.main.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.main.R
import com.dravator.basic.main.fragment.FlyCardFragment
import com.dravator.xinhuasdk.databinding.XinhuaActivityFragmentContainerBinding

@Route(path = "/main/FlyCardActivity")
class FlyCardActivity : BaseViewBindingActivity<XinhuaActivityFragmentContainerBinding>() {
    override fun initData() {
        super.initData()
        switchFragment(R.id.fl_content, FlyCardFragment().also { it.arguments =intent.extras })
    }
}
