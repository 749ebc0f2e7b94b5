/*
 * Pages through the pictures of a FastManuscriptBean and keeps a caption that shows the page
 * counter, title and description of the current picture. The adapter receives picList directly.
 * The fragment listens for page changes, and showPicture rewrites the caption each time a page is
 * selected. showPicture(0) fills the caption for the first page.
 */
package com.dravator.rmcb.work.fragment.detail

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.list.adapter.PicturesPagerAdapter
import com.dravator.basic.core.base.BaseViewBindingFragment
import com.dravator.rmcb.databinding.RmcbFragmentFastPicturesDetailBinding
import com.dravator.rmcb.work.network.response.FastManuscriptBean

class FastPicturesDetailFragment : BaseViewBindingFragment<RmcbFragmentFastPicturesDetailBinding>(), ViewPager.OnPageChangeListener {

    private val detail: FastManuscriptBean? by lazy { arguments?.getParcelable("DETAIL") }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        viewBinding.imagePager.adapter = PicturesPagerAdapter(
            context,
            detail?.picList
        )
        viewBinding.imagePager.addOnPageChangeListener(this)
        // The first page needs an explicit call because no selection event arrives for the page
        // shown initially.
        showPicture(0)
    }

    private fun showPicture(position: Int) {
        detail?.let {
            // getOrNull turns a null list or an out-of-range position into a no-op, so the
            // previous caption and llInfo's visibility stay as they were.
            val picture = it.picList?.getOrNull(position)
            if (picture != null) {
                viewBinding.llInfo.visibility = View.VISIBLE
                viewBinding.tvImageDesc.text =
                    if (picture.description.isNullOrEmpty()) "" else picture.description
                // 1-based counter followed by three spaces. For example, position 2 of 5 pictures
                // with title "Harbor" gives "3/5   Harbor".
                val pageText = (position + 1).toString() + "/" + it.picList!!.size + "   "
                val title = if (picture.title.isNullOrEmpty()) "" else picture.title
                viewBinding.tvShortTitle.text =
                    String.format("%s%s", pageText, title)
            }
        }
    }

    /**
     * Scroll callbacks are intentionally empty; only a completed page selection updates the
     * caption.
     */
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        showPicture(position)
    }

    companion object {
        fun newInstance(detail: FastManuscriptBean): FastPicturesDetailFragment {
            return FastPicturesDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("DETAIL", detail)
                }
            }
        }
    }
}
