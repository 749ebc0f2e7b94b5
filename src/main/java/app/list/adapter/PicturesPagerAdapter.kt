/*
 * Builds one ImageView per entry of the pictures list for a ViewPager, and removes it when the
 * pager drops that page. The view itself serves as the page key. Each image is loaded through
 * ImageLoader from the entry's url, using the given context or, when that is null, the container's
 * context.
 */
package app.list.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import click.guard.ImageLoader
import com.dravator.rmcb.dao.model.response.work.FastFileData
import com.dravator.rmcb.dao.model.response.work.ImageModel

/**
 * One page per picture of a manuscript (ImageModel or FastFileData), the picture fitted to the
 * page.
 */
class PicturesPagerAdapter(private val context: Context?, private val pictures: List<*>?) : PagerAdapter() {

    override fun getCount(): Int = pictures?.size ?: 0

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(container.context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        // An entry of any other type is loaded by its toString text, and a null entry gives a null
        // url.
        val url = when (val picture = pictures?.get(position)) {
            is ImageModel -> picture.url
            is FastFileData -> picture.url
            else -> picture?.toString()
        }
        ImageLoader.loadImage(ImageLoader.STYLE_NONE, context ?: container.context, image, url)
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
