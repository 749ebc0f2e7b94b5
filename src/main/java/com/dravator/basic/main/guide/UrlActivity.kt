/*
 * Hosts a web page fragment for a router-supplied WebBean and reports reading statistics for the
 * page. initData injects the routed extras, finds or creates the UrlFragment, and attaches it. It
 * then posts integral and count events through EventBus when pageInfo carries a content id.
 * Live-stream pages also get an extra count event for their liveId. onResume and onPause send a
 * matching pair of page-tracking calls, and onDestroy sends the page duration. Share data,
 * title-bar visibility and new intents are forwarded to the fragment that initData stores.
 */
package com.dravator.basic.main.guide

import com.alibaba.android.arouter.launcher.ARouter
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.utils.PageInfoUtils
import com.dravator.basic.core.utils.StatusBarUtils
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.presenter.user.AutoLoginUrlPresenter
import com.dravator.basic.dao.wrapper.user.AutoLoginUrlWrapper
import com.dravator.basic.main.R
import com.dravator.basic.main.fragment.UrlFragment
import com.dravator.module_uar.bean.param.PageInfoBean
import advert.IntegralHelper
import statistics.StatisticsManager
import org.greenrobot.eventbus.EventBus

@Route(path = "/main/url")
class UrlActivity : BaseActivity<AutoLoginUrlPresenter>(), AutoLoginUrlWrapper.View {

    @JvmField
    @Autowired
    var webBean: WebBean? = null

    @JvmField
    @Autowired(name = "web_url")
    var webUrl: String? = null

    @JvmField
    @Autowired
    var title: String? = null

    @JvmField
    @Autowired
    var showHtmlTitle = false

    @JvmField
    @Autowired(name = "page_info")
    var pageInfo: PageInfoBean? = null

    var fragment: UrlFragment? = null



    override fun getContentView(): Int {
        return R.layout.activity_url
    }

    override fun hideTitleBar(hide: Boolean) {
        super.hideTitleBar(hide)
        if (null != fragment) {
            fragment!!.hideTitleBar(hide)
        }
    }

    override fun initData() {
        ARouter.getInstance().inject(this)
        StatusBarUtils.initStatusBar(this)
        if (webBean == null) {
            // The injector reads the bean under the key "webBean", while startAction sends it
            // under "web_bean". This fallback is what picks up beans sent by startAction.
            webBean = intent.getParcelableExtra("web_bean")
        }
        val fm = supportFragmentManager
        // A fragment already in contentFrame, for example after recreation, is reused rather than
        // added a second time.
        var fragment = fm.findFragmentById(R.id.contentFrame) as UrlFragment?
        if (fragment == null) {
            fragment = UrlFragment.newInstance(webBean, showHtmlTitle)
        }
        this.fragment = fragment
        if (!fragment.isAdded) {
            // commitAllowingStateLoss lets the commit go through even after state has been saved;
            // that change may then be lost on restore.
            fm.beginTransaction().add(R.id.contentFrame, fragment).commitAllowingStateLoss()
        }
        pageInfo?.run {
            if (!TextUtils.isEmpty(getContentId())) {
                postAddIntegralEvent(getContentId(), getContentType())
                postAddCountEvent(getContentId(), getContentType())

                if (isLiveStream()) {
                    // The '#' characters are removed so that the query is not treated as part of
                    // the URI fragment. For example, "x#/y?liveId=7" becomes "x/y?liveId=7", and
                    // getQueryParameter("liveId") then returns "7" instead of null.
                    val uri = Uri.parse(getUrl().replace("#",""))
                    postAddCountEvent(uri.getQueryParameter("liveId"), 53)
                }
            }
        }

    }
    fun isLiveStream(): Boolean {
        // True only when the content type is 1, the URL is non-empty, and the URL contains one of
        // the two live-page markers.
        return  pageInfo != null && pageInfo!!.getContentType() == 1 && !TextUtils.isEmpty(pageInfo!!.getUrl())
                && (pageInfo!!.getUrl().contains("xhmm-live-h5")
                || pageInfo!!.getUrl().contains( "MediaConvergenceXinhua-LIVE"))
    }

    fun postAddCountEvent(addId: String?, type: Int) {
        EventBus.getDefault().post(AddCountEvent(addId, type, 0))
    }

    /**
     * Besides posting the event, it also asks IntegralHelper to add reading integral for the same
     * id.
     */
    fun postAddIntegralEvent(newsId: String?, type: Int) {
        EventBus.getDefault().post(AddIntegralEvent(newsId, type, 0))
        IntegralHelper.addReadIntegral(this, newsId)
    }

    override fun onBackPressed() {
        // For beans of type 2, back goes to the main route instead. CLEAR_TOP with SINGLE_TOP
        // reuses an existing main activity and removes everything above it; this activity then
        // finishes itself.
        if (null != webBean && webBean!!.type == 2) {
            ARouter.getInstance().build("/main/main").withFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            ).navigation(this)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun isEventBus(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        pageInfo?.run {
            if (!TextUtils.isEmpty(getContentId())) {
                // enterTime comes from the base class and is used as the start point of the page
                // duration.
                PageInfoUtils.trackPageDuration(pageInfo, 1.0, enterTime)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        pageInfo?.run {
            if (!TextUtils.isEmpty(getContentId())) {
                // false here pairs with the true sent in onResume, marking the page as left.
                StatisticsManager.getInstance().trackPage(
                    false,
                    getContentId(),
                    getPageTitle(),
                    getUrl(),
                    getChannelId(),
                    null
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        pageInfo?.run {
            if (!TextUtils.isEmpty(getContentId())) {
                StatisticsManager.getInstance().trackPage(
                    true,
                    getContentId(),
                    getPageTitle(),
                    getUrl(),
                    getChannelId(),
                    null
                )
            }
        }
    }

    override fun handleError(showError: Boolean, message: String?, code: Int, tag: String?) {}
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Updating the activity's intent means later getIntent calls see the new extras. A new
        // bean reloads the existing fragment instead of starting a new activity.
        setIntent(intent)
        val bean = intent.getParcelableExtra<WebBean>("web_bean")
        if (null != bean) {
            fragment!!.onRefresh(bean)
        }
    }

    override fun getStatusBarColor(): String? {
        return null
    }

    override fun updateShareData(data: ShareInfo) {
        super.updateShareData(data)
        if (null != fragment) {
            fragment!!.updateShareData(data)
        }
    }

    override fun finish() {
        // The exit animation is set after super.finish. It is skipped when the bean's URL equals
        // the theme's safeCenterUrl, and also when there is no bean.
        super.finish()
        if (null != webBean) {
            if (TextUtils.equals(AppThemeInstance.getInstance().safeCenterUrl, webBean?.url)){
                return
            }
            overridePendingTransition(0, R.anim.activity_close);
        }
    }

    override fun setPresenter(presenter: AutoLoginUrlWrapper.Presenter?) {
        this.presenter = presenter as AutoLoginUrlPresenter?
    }

    companion object {
        @JvmStatic
        fun startAction(activity: Activity, bean: WebBean?) {
            // The bean is put under "web_bean", which initData reads directly.
            ARouter.getInstance().build("/main/url").withParcelable(
                "web_bean",
                bean
            ).navigation()
        }
    }
}
