/*
 * Shows the signed-in user's posts by placing the routed post-list fragment, given that user's id,
 * in the container.
 */
package net.dravator.topics.activity

import android.os.Bundle
import auth.UserSession
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.xinhuasdk.databinding.XinhuaActivityFragmentContainerBinding
import net.dravator.topics.R

/** The signed-in user's own posts. */
@Route(path = "/topics/MyReleaseActivity")
class MyReleaseActivity : BaseTitleActivity<XinhuaActivityFragmentContainerBinding>() {

    override fun getTitleText(): String = getString(R.string.sc_string_my_release)

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        val bundle = Bundle().apply { putString("KEY_USER_ID", UserSession.getInstance().userId) }
        // The fragment is found by route path and replaces whatever the container holds;
        // commitAllowingStateLoss lets the commit go ahead even after state has been saved.
        supportFragmentManager.beginTransaction()
            .replace(binding.flContent.id, AppNavigator.getFragment("/topics/UserPostListFragment", bundle))
            .commitAllowingStateLoss()
    }
}
