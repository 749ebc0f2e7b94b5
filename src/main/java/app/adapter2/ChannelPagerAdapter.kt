/*
 * Creates one FlyCardListFragment per channel for a ViewPager2. Each fragment gets its channel as
 * the parcelable "channel" argument and the shared detail-data callback. Channels whose alias
 * contains "flycard" are rewritten before they are handed over.
 */
package app.adapter2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.main.fragment.FlyCardListFragment

class ChannelPagerAdapter(fragment: Fragment,
                          private val channelList: List<ChannelBean>,
                          private val onDetailDataCallback: (Any?) -> Unit)
    : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        // apply edits the ChannelBean inside channelList itself, so the rewrite persists. For
        // example, alias "flycard_news" becomes "news" with id and jsonPath set to null, and a
        // later call finds no "flycard" and leaves it unchanged.
        val channel = channelList[position].apply {
            if (this@apply.alias.contains("flycard")) {
                this@apply.id = null
                this@apply.jsonPath = null
                this@apply.alias = this@apply.alias.replace("flycard", "")
                        .replace("_", "")
            }
        }
        return FlyCardListFragment().apply {
            arguments = Bundle().apply {
                putParcelable("channel", channel)
            }
            setResultCallback(onDetailDataCallback)
        }
    }

    override fun getItemCount(): Int {
        return channelList.size
    }

}
