/*
 * Shows a user's page as two tabs over a pager, built in code inside the container, and lets the
 * viewer follow or unfollow anyone else. Tab titles come from a string array by position. Each tap
 * on the follow button sends the opposite of followed; on success it flips followed and relabels
 * the button.
 */
package net.dravator.topics.activity

import adapter.UserTabsAdapter
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import auth.UserSession
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.xinhuasdk.databinding.XinhuaActivityFragmentContainerBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import net.dravator.topics.R
import net.dravator.topics.base.Resource
import net.dravator.topics.viewmodel.UserPageViewModel

/**
 * A user's page (KEY_USER_ID): their posts and their questions under two tabs. Another user's
 * page has a follow button in the title bar.
 */
@Route(path = "/topics/UserPageActivity")
class UserPageActivity : BaseTitleActivity<XinhuaActivityFragmentContainerBinding>() {

    private val viewModel: UserPageViewModel by viewModels()
    /**
     * Starts false and changes only when a request succeeds, so the label follows the requests
     * made on this screen.
     */
    private var followed = false

    override fun getTitleText(): String = getString(R.string.sc_string_user_page)

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        val userId = intent.getStringExtra("KEY_USER_ID") ?: ""
        val tabs = TabLayout(this)
        val pager = ViewPager2(this)
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            // Zero height with weight 1 gives the pager all the space left below the tabs.
            addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        binding.flContent.addView(content)
        pager.adapter = UserTabsAdapter(userId, true, this)
        // The array needs an entry for each page of the adapter, or the index inside throws.
        TabLayoutMediator(tabs, pager) { tab, position ->
            tab.text = StringUtils.getStringArray(R.array.user_page_tabs)[position]
        }.attach()
        // No follow button appears for an empty id or for the viewer's own page.
        if (userId.isNotEmpty() && userId != UserSession.getInstance().userId) {
            titleBar.setRightBtn(R.string.follow, 0) { toggleFollow(userId) }
        }
    }

    private fun toggleFollow(userId: String) {
        viewModel.attentionUser(userId, !followed).observe(this) {
            when (it) {
                is Resource.Success -> {
                    followed = !followed
                    // The button is set again with the new label and the same action: followed
                    // going from false to true turns the label to followed.
                    titleBar.setRightBtn(if (followed) R.string.followed else R.string.follow, 0) { toggleFollow(userId) }
                }
                is Resource.Error -> it.showError()
                else -> {}
            }
        }
    }
}
