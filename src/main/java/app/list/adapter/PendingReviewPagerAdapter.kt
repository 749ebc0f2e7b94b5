/*
 * Supplies a pager with two pages, each a pending-review manuscript list fragment built from its
 * position, so positions 0 and 1 each get their own list.
 */
package app.list.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dravator.rmcb.work.fragment.PendingReviewManuscriptListFragment

class PendingReviewPagerAdapter(
    val activity: FragmentActivity
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return PendingReviewManuscriptListFragment.newInstance(position)
    }

}
