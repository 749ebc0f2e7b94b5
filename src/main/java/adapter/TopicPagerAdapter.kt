package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import net.dravator.topics.fragment.TopicPostListFragment

/**
 * 话题帖子列表 ViewPager2 适配器
 *
 * 两个 Tab
 *
 * @property topicId 话题ID
 * @property activity FragmentActivity 引用
 */
class TopicPagerAdapter(
    val topicId: String,
    val activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    /**
     * Fixed at two pages, so createFragment only sees positions 0 and 1.
     */
    override fun getItemCount(): Int = 2

    /**
     * Position 0 loads list type 1 and position 1 loads type 2.
     */
    override fun createFragment(position: Int): Fragment =
        TopicPostListFragment().withTopic(topicId, if (position == 0) 1 else 2)
}
