/*
 * Hosts the live task list in fl_container and sets up the title bar. The bar's back button closes
 * the screen, and its search button routes to the shared search screen, tagged with toolType
 * "live_task".
 */
package net.dravator.live_train.ui.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseTitleActivity
import net.dravator.live_train.R
import net.dravator.live_train.databinding.ActivityLiveTaskBinding
import net.dravator.live_train.ui.fragment.LiveTaskListFragment
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/live_train/activity/LiveTaskActivity")
class LiveTaskActivity : BaseTitleActivity<ActivityLiveTaskBinding>() {

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The list fragment is added only when the base class holds no saved state. After a
        // recreation, the fragment manager restores the existing fragment, so adding again would
        // stack a second list on top.
        if (savedState == null) {
            addFragment(R.id.fl_container, LiveTaskListFragment(), LiveTaskListFragment::class.simpleName)
        }
    }
    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.login_register_bg))
        titleBar.apply {
            setVisibility(View.VISIBLE)
            setTitle(getString(R.string.live_task))
            setLeftButton(0, R.drawable.ic_back_black) {
                activity?.finish()
            }
            // The "live_task" tag is the only thing that distinguishes this search from others
            // using the same route.
            setRightButton(0, R.drawable.ic_search) {
                ARouter.getInstance()
                    .build("/main/searchActivity")
                    .withString("toolType", "live_task")
                    .navigation()
            }
        }
    }
}
