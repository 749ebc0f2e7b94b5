/*
 * Supplies a ViewPager2 with three pages: MediaNumListFragment, UserListFragment and
 * TopicOfConvListFragment, at positions 0, 1 and 2. A new fragment is created each time the pager
 * asks for one.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import net.dravator.topics.fragment.MediaNumListFragment
import net.dravator.topics.fragment.TopicOfConvListFragment
import net.dravator.topics.fragment.UserListFragment

class ProfilePagerAdapter(val activity: FragmentActivity) : FragmentStateAdapter(activity) {


    override fun createFragment(position: Int): Fragment {
        // Positions outside 0 to 2 fall back to MediaNumListFragment. Because getItemCount returns
        // 3, the pager only requests those three.
        return when(position){
            0 -> MediaNumListFragment()
            1 -> UserListFragment()
            2 -> TopicOfConvListFragment()
            else -> MediaNumListFragment()
        }
    }

    override fun getItemCount(): Int {
        return 3
    }
}
