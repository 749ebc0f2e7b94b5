/*
 * Shows an ad detail screen. initData injects the routed ADDetailResponse, then picks a fragment
 * by its ad type and places it in fl_container. Type 1 gets the video fragment, type 3 the picture
 * fragment, and types 2 and 4 both get the web view fragment.
 */
package com.dravator.basic.news.live

import presenter.BasePresenter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.response.live.ADDetailResponse
import com.dravator.basic.news.R
import com.dravator.basic.news.live.ad_fragment.AdPicFragment
import com.dravator.basic.news.live.ad_fragment.AdVideoFragment
import com.dravator.basic.news.live.ad_fragment.AdWebViewFragment
import router.RouterHelper

@Route(path = "/news/AdDetailActivity")
class AdDetailActivity : BaseActivity<BasePresenter<*>>() {
    @Autowired(name = "ADDetailResponse")
    lateinit var adDetailResponse: ADDetailResponse
    override fun getContentView(): Int {
        return R.layout.activity_ad_detail
    }

    override fun initData() {
        // Injection must come before the when below: adDetailResponse is lateinit, and reading it
        // before it is assigned throws.
        RouterHelper.getInstance().inject(this)
        // Any ad type outside 1 to 4 matches no branch, so no fragment is shown and the container
        // stays empty.
        when {
            adDetailResponse.getAdType() == 1 -> {
                switchFragment(R.id.fl_container, AdVideoFragment.getInstance(adDetailResponse))
            }
            adDetailResponse.getAdType() == 2 -> {
                switchFragment(R.id.fl_container, AdWebViewFragment.getInstance(adDetailResponse))
            }
            adDetailResponse.getAdType() == 3 -> {
                switchFragment(R.id.fl_container, AdPicFragment.getInstance(adDetailResponse))
            }
            adDetailResponse.getAdType() == 4 -> {
                switchFragment(R.id.fl_container, AdWebViewFragment.getInstance(adDetailResponse))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
