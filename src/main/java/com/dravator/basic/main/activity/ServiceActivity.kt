/*
 * Shows a titled page that hosts one service fragment in fl_content. initData copies the route
 * extras into the fields and takes the title from the passed NewsItemBean's style card, or from a
 * string resource. It then reuses a restored fragment or routes to a new one whose path depends on
 * the market and edition checks. The back button closes the page, and finish plays a closing
 * animation when the intent asked for one.
 */
package com.dravator.basic.main.activity

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseActivity
import presenter.BasePresenter
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.main.R
import com.dravator.basic.main.R2

import router.RouterHelper
import click.guard.DeviceInfoUtils
import advert.EditionChecks

@Route(path = "/main/activity/ServiceActivity")
class ServiceActivity : BaseActivity<BasePresenter<*>>() {
    @BindView(R2.id.img_btn)
    lateinit var mImgBtn: ImageButton

    @BindView(R2.id.tv_title)
    lateinit var mTvTitle: TextView

    @BindView(R2.id.fl_content)
    lateinit var flContent: FrameLayout

    /**
     * Read from the isAnimation extra in initData. When true, finish applies the activity_close
     * exit animation.
     */
    var isAnimation = false

    /**
     * Set only when the intent carries a newsItemBean parcelable, and used only to pick the title.
     */
    @Autowired
    @JvmField
    var newsItemBean: NewsItemBean? = null

    var contentFragment: Fragment? = null

    override fun getContentView(): Int {
        return R.layout.activity_service
    }

    override fun initData() {
        RouterHelper.getInstance().inject(this)
        isAnimation = intent.getBooleanExtra("isAnimation", false)
        val newsItemBean = this.newsItemBean
        // Falls back to hot_services unless the bean, its style card and a non-empty card title
        // are all present.
        if (newsItemBean != null && newsItemBean.styleCardBean != null && !TextUtils.isEmpty(newsItemBean.styleCardBean.title)) {
            mTvTitle!!.text = newsItemBean.styleCardBean.title
        } else {
            mTvTitle!!.text = resources.getString(R.string.hot_services)
        }
        mImgBtn.setOnClickListener { onBackClick(it) }

        DeviceInfoUtils.setup(this)
        val fl_content = R.id.fl_content
        // A fragment restored into fl_content is reused instead of a new one being routed, and is
        // not added again.
        contentFragment = supportFragmentManager.findFragmentById(fl_content)
        if (contentFragment == null) {
            val isInOpenMarket = AppThemeInstance.getInstance().isInOpenMarket(activity)
            // The open-market check comes first and keeps serviceListFragment whenever it is true.
            // Otherwise the first edition check that matches picks the path, and
            // serviceListFragment stays if none match. The fragment receives the current title
            // text, so the title must be set before this point.
            var path = "/main/serviceListFragment"
            if (!isInOpenMarket) {
                if (EditionChecks.isEditionZ()) {
                    path = "/main/SjServiceFragment"
                } else if (EditionChecks.isEditionJ()) {
                    path = "/main/GovernmentServiceFragment"
                } else if (EditionChecks.isEditionNOrO()) {
                    path = "/main/LJServiceListFragment"
                }
            }
            contentFragment = RouterHelper.getInstance().build(path).withString("tabName", "activity")
                    .withBoolean("isDetaild", true).withString("serviceTitle", mTvTitle!!.text.toString())
                    .navigation() as Fragment?
        }
        // commitAllowingStateLoss lets the add go through even after the state has been saved,
        // though the add may then not survive a restore.
        if (!contentFragment!!.isAdded) {
            supportFragmentManager.beginTransaction().add(fl_content, contentFragment!!)
                    .commitAllowingStateLoss()
        }
    }

    private fun onBackClick(v: View) {
        finish()
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * The transition is overridden after super.finish so that it applies to this closing.
     */
    override fun finish() {
        super.finish()
        if (isAnimation) {
            overridePendingTransition(0, R.anim.activity_close)
        }
    }
}
