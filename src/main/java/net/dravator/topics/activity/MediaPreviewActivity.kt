/*
 * Shows a swipeable preview of image or video paths passed in through intent extras, starting at a
 * chosen index, with a page counter in the form current/total. When the delete button is enabled,
 * tapping it opens a bottom sheet dialog. Confirming removes the current entry from the list,
 * notifies the pager adapter and updates or hides the counter. On back, if anything was deleted,
 * the remaining list is written into the launching intent and returned as RESULT_OK.
 */
package net.dravator.topics.activity

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import adapter.MediaPreviewAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.widget.CommonDialogFragment
import com.dravator.basic.core.base.BaseTitleActivity
import com.luck.picture.lib.config.PictureMimeType
import net.dravator.topics.R
import net.dravator.topics.databinding.ScActivityMediaPreviewBinding

/**
 * @desc 图片、视频预览界面
 */
@Route(path = "/topics/MediaPreviewActivity")
class MediaPreviewActivity : BaseTitleActivity<ScActivityMediaPreviewBinding>() {
    /**
     * Falls back to the image type when the caller sends no MEDIA_TYPE extra.
     */
    private val mediaTypeLazy = lazy { intent.getIntExtra(MEDIA_TYPE, PictureMimeType.ofImage()) }
    /**
     * MEDIA_LIST is required: without it the first access in initWidget throws a
     * NullPointerException.
     */
    private val mediaListLazy = lazy { intent.getStringArrayListExtra(MEDIA_LIST)!! }
    private val firstDisplayIndexLazy = lazy { intent.getIntExtra(SELECT_INDEX, 0) }
    private val showDelBtnLazy = lazy { intent.getBooleanExtra(SHOW_DEL_BTN, false) }

    private val firstDisplayIndex: Int by firstDisplayIndexLazy
    private val mediaList: ArrayList<String> by mediaListLazy
    private val mediaType: Int by mediaTypeLazy
    private val showDelBtn: Boolean by showDelBtnLazy

    private lateinit var pagerAdapter: MediaPreviewAdapter

    /**
     * Becomes true on the first confirmed deletion and is never reset, so onBackPressed then
     * always returns a result.
     */
    private var mediaDeleted: Boolean = false

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleBar.visibility = View.GONE
        binding.run {
            ivBack.setOnClickListener { onBackClick(it) }

            if (showDelBtn) {
                ivDel.visibility = View.VISIBLE
                ivDel.setOnClickListener { onDeleteClick(it) }
            }

            // With a single item the counter text is never set here. For example, index 0 with
            // three items passes 1 and 3 to the format.
            if (mediaList.size > 1) {
                this.tvPageNum.text =
                    getString(R.string.page_num_format, firstDisplayIndex + 1, mediaList.size)
            }
            viewPager.apply {
                pagerAdapter = MediaPreviewAdapter(this@MediaPreviewActivity, mediaType, mediaList)
                adapter = pagerAdapter
                setCurrentItem(firstDisplayIndex, false)
                // Registered after setCurrentItem, so later swipes keep the counter in step with
                // the pager position.
                registerOnPageChangeCallback(PageSelectedListener(binding, this@MediaPreviewActivity))
            }
        }
    }

    private class PageSelectedListener(private val binding: ScActivityMediaPreviewBinding
                                       , private val activity: MediaPreviewActivity) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Uses the adapter's itemCount as the total, so the counter follows whatever count the
            // adapter reports after deletions.
            binding.tvPageNum.text = activity.getString(R.string.page_num_format, position + 1, activity.pagerAdapter.itemCount)
        }
    }

    private fun onBackClick(view: View) = onBackPressed()

    /**
     * Assigned only in onDeleteClick, before its buttons can call confirmDelete or cancelDelete.
     */
    private lateinit var deleteDialog: CommonDialogFragment


    private fun onDeleteClick(view: View) {
        // A new dialog is built on every tap, replacing the previous field value. Videos use a
        // different layout from images.
        deleteDialog = CommonDialogFragment.Builder()
            .setLayoutId(if (mediaType == PictureMimeType.ofVideo()) R.layout.sc_dialog_layout_del_media else R.layout.sc_dialog_layout_del_image)
            .setFullWidth(true)
            .setGravity(Gravity.BOTTOM)
            .setAnimationStyle(R.style.ActionSheetDialogAnimation)
            .setCanceledOnTouchOutside(true)
            .build { bindDeleteDialog(it) }
        deleteDialog.show(supportFragmentManager)
    }

    /**
     * Both dialog layouts must contain btn_del and btnCancel, or setting the listener fails.
     */
    private fun bindDeleteDialog(v: View) {
        v.apply {
            findViewById<View>(R.id.btn_del).setOnClickListener { confirmDelete(it) }
            findViewById<View>(R.id.btnCancel).setOnClickListener { cancelDelete(it) }
        }
    }

    private fun confirmDelete(view: View) {
        mediaDeleted = true
        deleteDialog.dismiss()

        binding.run {
            // Captured before removal, because the index of the deleted page is needed for the
            // adapter notifications.
            val currentItem = viewPager.currentItem
            mediaList.removeAt(currentItem)
            pagerAdapter.run {
                notifyItemRemoved(currentItem)
                // Rebinds every page from the removed index to the end so that later pages see
                // their shifted positions.
                notifyItemRangeChanged(currentItem, itemCount - currentItem)
            }

            when(mediaList.size) {
                0 -> {
                    // With nothing left, leaves at once; onBackPressed then returns the empty
                    // list, since mediaDeleted is set.
                    this@MediaPreviewActivity.onBackPressed()
                }
                1 -> {
                    tvPageNum.visibility = View.GONE
                }
                else -> {
                    tvPageNum.text =
                        getString(R.string.page_num_format, viewPager.currentItem + 1, mediaList.size)
                }
            }
        }
    }

    private fun cancelDelete(view: View) {
        deleteDialog.dismiss()
    }

    override fun onBackPressed() {
        // 删除过媒体时把剩余列表回传给调用方
        if (mediaDeleted) {
            // The launching intent is reused as result data, so the caller also gets back its
            // other extras, with only MEDIA_LIST replaced.
            intent.putStringArrayListExtra(MEDIA_LIST, mediaList)
            setResult(Activity.RESULT_OK, intent)
        }
        super.onBackPressed()
    }

    override fun isImmersive() = true

    companion object {
        /**
         * Intent extra keys for launching this screen; MEDIA_LIST also keys the list returned in
         * the result.
         */
        const val MEDIA_TYPE = "MEDIA_TYPE"
        const val MEDIA_LIST = "MEDIA_LIST"
        const val SELECT_INDEX = "SELECT_INDEX"
        const val SHOW_DEL_BTN = "SHOW_DEL_BTN"
    }
}
