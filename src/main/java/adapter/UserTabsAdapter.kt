/*
 * Supplies a ViewPager2 with two pages, each fetched by route through AppNavigator.getFragment.
 * Every call builds a fresh Bundle carrying userId under KEY_USER_ID and isShowList under
 * KEY_IS_SHOW_LIST.
 */
package adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dravator.basic.core.utils.AppNavigator

class UserTabsAdapter(
        val userId: String,
        val isShowList: Boolean,
        val activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment
        val bundle = Bundle().apply {
            putString("KEY_USER_ID", userId)
            putBoolean("KEY_IS_SHOW_LIST", isShowList)
        }
        // Position 0 gets the post-list route with KEY_IS_SHOW_SUBSCRIBE set to false. Every other
        // position, which with getItemCount at 2 means only position 1, gets the question route.
        when (position) {
            0 -> {
                bundle.putBoolean("KEY_IS_SHOW_SUBSCRIBE", false)
                fragment = AppNavigator.getFragment("/topics/UserPostListFragment", bundle)
            }
            else -> {
                fragment = AppNavigator.getFragment("/topics/UserQuestionFragment", bundle)
            }
        }
        return fragment
    }

    override fun getItemCount(): Int {
        return 2
    }

}
