/*
 * Serves ViewPager2 one preview fragment per media path. Every page is a video fragment when
 * mediaType equals the video type, and a photo fragment otherwise. Item ids are path hashes, and
 * containsItem checks ids with the same hash.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.luck.picture.lib.config.PictureMimeType

import net.dravator.topics.fragment.PreviewPhotoFragment
import net.dravator.topics.fragment.PreviewVideoFragment

/**
 * 轮播图和播放器的adapter
 */
class MediaPreviewAdapter(
    val activity: FragmentActivity,
    val mediaType: Int,
    val mediaList: ArrayList<String>
) :
    FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        val media = mediaList[position]
        return if (mediaType == PictureMimeType.ofVideo()) {
            PreviewVideoFragment.newInstance(media)
        } else {
            PreviewPhotoFragment.newInstance(media)
        }
    }

    /**
     * Two equal paths, or two paths whose hashes collide, get the same id, and ViewPager2 then
     * treats them as one item.
     */
    override fun getItemId(position: Int): Long {
        return mediaList[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return mediaList.any { it.hashCode().toLong() == itemId }
    }

    override fun getItemCount(): Int {
        return mediaList.size
    }

}
