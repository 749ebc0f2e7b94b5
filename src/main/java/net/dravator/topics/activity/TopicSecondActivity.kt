/*
 * Shows one topic's posts under its title, both named by intent extras; a missing extra becomes an
 * empty string.
 */
package net.dravator.topics.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.xinhuasdk.databinding.XinhuaActivityFragmentContainerBinding
import net.dravator.topics.fragment.TopicPostListFragment

/**
 * A topic's second-level page: the topic's title (KEY_TITLE) over its posts, newest first
 * (KEY_ID names the topic).
 */
@Route(path = "/topics/TopicSecondActivity")
class TopicSecondActivity : BaseTitleActivity<XinhuaActivityFragmentContainerBinding>() {

    override fun getTitleText(): String = intent.getStringExtra("KEY_TITLE") ?: ""

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // The topic id goes to the fragment together with 1, and the fragment replaces whatever
        // the container holds.
        val fragment = TopicPostListFragment().withTopic(intent.getStringExtra("KEY_ID") ?: "", 1)
        supportFragmentManager.beginTransaction()
            .replace(binding.flContent.id, fragment)
            .commitAllowingStateLoss()
    }
}
