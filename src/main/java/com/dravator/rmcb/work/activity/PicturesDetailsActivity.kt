/*
 * Full-screen image viewer that receives a list of ImageModel items, a start index and an optional
 * caption through an ARouter-injected Bundle. It pages through the images with a ViewPager and
 * PicturesPagerAdapter, and shows the caption in an info panel. Each PhotoClickEvent posted on the
 * EventBus fades the panel and toggles it between visible and invisible. The subscription lasts
 * from the first onStart to onDestroy.
 */
package com.dravator.rmcb.work.activity

import app.list.adapter.PicturesPagerAdapter
import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.events.PhotoClickEvent
import com.dravator.rmcb.R
import com.dravator.basic.core.base.BaseActivity
import presenter.BasePresenter
import com.dravator.rmcb.dao.model.response.work.ImageModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import click.guard.DeviceInfoUtils

@Route(path = "/work/PicturesDetailsActivity")
open class PicturesDetailsActivity : BaseActivity<BasePresenter<*>>(), ViewPager.OnPageChangeListener {
    @JvmField
    @BindView(R.id.iv_back)
    var ivBack: ImageView? = null

    @JvmField
    @BindView(R.id.titleLayout)
    var titleLayout: RelativeLayout? = null

    @JvmField
    @BindView(R.id.tv_short_title)
    var tvShortTitle: TextView? = null

    @JvmField
    @BindView(R.id.right_photo_btn)
    var rightPhotoBtn: ImageButton? = null

    @JvmField
    @BindView(R.id.tv_imageDesc)
    var tvImageDesc: TextView? = null

    @JvmField
    @BindView(R.id.mInfoLayout)
    var mInfoLayout: LinearLayout? = null

    @JvmField
    @BindView(R.id.mPager)
    var mPager: ViewPager? = null

    /**
     * Filled by ARouter.inject in initData from the route extra named KEY_DATA. The bundle itself
     * holds the images under KEY_DATA again, plus KEY_INDEX and KEY_CONTENT.
     */
    @JvmField
    @Autowired(name = KEY_DATA)
    var itemData: Bundle? = null
    /**
     * Stays null until initData, which requires the list to be present in the bundle before it
     * hands it to the adapter.
     */
    var images: ArrayList<ImageModel>? = null
    private var index = 0
    private var content: String? = null

    override fun getContentView(): Int {
        return R.layout.rmcb_activity_pictures
    }

    override fun initData() {
        // Injection must come first, because itemData stays null until this call and the reads
        // below dereference it.
        ARouter.getInstance().inject(this)
        images = itemData!!.getParcelableArrayList(KEY_DATA)
        // A missing index defaults to 0, the first image; the pager is moved there only after the
        // adapter is set.
        index = itemData!!.getInt(KEY_INDEX, 0)
        content = itemData!!.getString(KEY_CONTENT)
        // A null or an empty caption both hide the whole info panel. With a caption, the short
        // title is hidden and only the description text shows.
        if (TextUtils.isEmpty(content)) {
            mInfoLayout!!.visibility = View.GONE
        } else {
            mInfoLayout!!.visibility = View.VISIBLE
            tvShortTitle!!.visibility = View.GONE
            tvImageDesc!!.text = content
        }
        mPager!!.adapter = PicturesPagerAdapter(this@PicturesDetailsActivity, images!!)
        mPager!!.currentItem = index
        mPager!!.addOnPageChangeListener(this)
        // Push the back button below the status bar
        val params = ivBack!!.layoutParams as RelativeLayout.LayoutParams
        // Adds to the existing margin, so a layout margin of 10px and a 24px status bar give 34px.
        params.topMargin += DeviceInfoUtils.getStatusBarHeight(this)
        ivBack!!.layoutParams = params
    }

    @OnClick(R.id.iv_back)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
        }
    }

    override fun onPageScrollStateChanged(arg0: Int) {}
    override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}
    override fun onPageSelected(arg0: Int) {}
    override fun isImmersiveStatusBar(): Boolean {
        return true
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the activity returns to the foreground, so this check keeps it
        // from registering twice; the single unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PhotoClickEvent?) {
        // mInfoLayout is only set by view binding, and while it is null the event is ignored. A
        // visible panel fades from 0.9 to 0.5 alpha and becomes INVISIBLE; otherwise it goes from
        // 0.5 to 0.9 and becomes VISIBLE.
        if (mInfoLayout != null) {
            if (mInfoLayout!!.visibility == View.VISIBLE) {
                animateInfoLayout(View.INVISIBLE, 0.9f, 0.5f)
            } else {
                animateInfoLayout(View.VISIBLE, 0.5f, 0.9f)
            }
        }
    }

    /**
     * Animates alpha over 100 ms and applies endVisibility only in onAnimationEnd, so the panel
     * keeps its current visibility while fading. Alpha stays at the end value afterwards, for
     * example 0.5 after hiding.
     */
    private fun animateInfoLayout(endVisibility: Int, from: Float, to: Float) {
        val va = ObjectAnimator.ofFloat(mInfoLayout, "alpha", from, to).setDuration(100)
        va.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                if (mInfoLayout != null) {
                    mInfoLayout!!.visibility = endVisibility
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        va.start()
    }

    companion object {
        const val KEY_DATA = "item_data"
        const val KEY_CONTENT = "CONTENT"
        const val KEY_INDEX = "INDEX"
        const val KEY_MANUS_ID = "MANUS_ID"
        const val KEY_TYPE = "TYPE"
    }
}
