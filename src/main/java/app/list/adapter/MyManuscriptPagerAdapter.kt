/*
 * Supplies a pager with five pages, each a manuscript list fragment built from its page position,
 * so positions 0 to 4 each get their own list.
 */
package app.list.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dravator.rmcb.work.fragment.MyManuscriptListFragment

class MyManuscriptPagerAdapter(
    val activity: FragmentActivity
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return 5
    }

    override fun createFragment(position: Int): Fragment {
        return MyManuscriptListFragment.newInstance(position)
    }

}
