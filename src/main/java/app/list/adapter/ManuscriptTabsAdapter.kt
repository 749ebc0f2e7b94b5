/*
 * Supplies a ViewPager2 with one pending-manuscript list fragment per tab key in list. The key at
 * each position decides which list type the fragment is built for.
 */
package app.list.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dravator.rmcb.work.fragment.PendingManuscriptListFragment

class ManuscriptTabsAdapter(val activity: FragmentActivity, val list: ArrayList<String>) : FragmentStateAdapter(activity) {

    var currentTab = ""

    override fun createFragment(position: Int): Fragment {

        // handleManuscript gives type 1 and handleManuscriptSecond gives type 2. Any other key,
        // including an unrecognised one, gives type 3.
        when (list[position]) {
            "handleManuscript" -> {
                return PendingManuscriptListFragment.newInstance(1)
            }
            "handleManuscriptSecond" -> {
                return PendingManuscriptListFragment.newInstance(2)
            }
            else -> {
                return PendingManuscriptListFragment.newInstance(3)
            }
        }
    }

    override fun getItemCount(): Int {
        // The page count follows list.size, so each entry in list becomes one page.
        return list.size
    }
}
