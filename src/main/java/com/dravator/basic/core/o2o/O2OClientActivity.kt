/*
 * Hosts an O2O web page in an ARouter-routed activity. Route extras are injected into url and
 * pageInfo before super.onCreate, so they are already set during the base class's setup in that
 * call. The activity adds an O2OWebFragment for url and restyles the back arrow. It also shows or
 * hides the share icon from a flag nested in the URL's redirectUrl parameter. When pageInfo has a
 * non-empty contentId, it posts view-count and reading-integral events on creation and reports
 * page visits on every resume and pause. Activity results go to the share SDK and to the web
 * fragment.
 */
package com.dravator.basic.core.o2o

import com.alibaba.android.arouter.launcher.ARouter
import advert.IntegralHelper
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.umeng.socialize.UMShareAPI
import com.dravator.basic.core.R
import com.dravator.basic.core.js.tools.ParseUrl
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.client.ui.activity.AbsClientActivity
import com.dravator.client.ui.listener.OnReceiveWebTitleListener
import com.dravator.module_uar.bean.param.PageInfoBean
import statistics.StatisticsManager
import org.greenrobot.eventbus.EventBus
import web.O2OWebFragment

@Route(path = "/core/activity/O2OClientActivity")
open class O2OClientActivity : AbsClientActivity(), OnReceiveWebTitleListener {
    /**
     * Filled from the "KEY_O2O_URL" extra by the injector and handed to the base class through
     * getUrl().
     */
    @JvmField
    @Autowired(name = "KEY_O2O_URL")
    var url: String? = null

    override fun getUrl(): String? {
        return url
    }

    /**
     * Comes from the "page_info" parcelable extra. When it is null, or its contentId is empty, no
     * counting or tracking happens.
     */
    @Autowired(name = "page_info")
    @JvmField
    var pageInfo: PageInfoBean? = null

    override fun addClientFragment() {
        add(O2OWebFragment.newInstance(url))
    }
    
    /**
     * 根据 url 中 redirectUrl 所带的 showOutlinkMenu 参数控制分享按钮
     * - showOutlinkMenu=1 -> 显示
     * - 其它值 -> 隐藏
     */
    open fun applyShareMenuVisibility(fullOpenNewPageUrl: String?) {
        // Null or empty input leaves the share icon as it is.
        if (TextUtils.isEmpty(fullOpenNewPageUrl)) return
        val queries = ParseUrl.parseQueryParams(fullOpenNewPageUrl!!)
        val redirectUrl = queries["redirectUrl"]
        val innerKV = if (TextUtils.isEmpty(redirectUrl)) null else ParseUrl.parseQueryParams(redirectUrl!!)
        innerKV?.keys?.forEach { k ->
            val v = innerKV[k]
            // Only the showOutlinkMenu key is acted on, and only when the share view exists.
            if (TextUtils.equals(k, "showOutlinkMenu") && ivShare != null) {
                if (TextUtils.equals("1", v)) {
                    ivShare.visibility = android.view.View.VISIBLE
                } else {
                    ivShare.visibility = android.view.View.GONE
                }
            }
        }
    }
    
    override fun setTitleBar() {
        super.setTitleBar()
        // o2o页面使用深色返回箭头，增加左侧间距以与页面边缘更有空间
        if (ivBack != null) {
            ivBack.setImageResource(R.drawable.ic_left_back_black)
            val d = SizeUtils.dp2px(5f)
            // Left padding is twice the other sides: at density 2, d = 10px, giving 20px on the
            // left and 10px elsewhere.
            ivBack.setPadding(d * 2, d, d, d)
        }

        // Runs after super.setTitleBar so the URL flag overrides whatever visibility the base
        // class gave the share icon.
        applyShareMenuVisibility(getUrl())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded to the share SDK so share flows that return through activity results can
        // finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        val currentFragment = fragment
        // The web fragment gets the result directly only when it is an O2OWebFragment.
        if (currentFragment is O2OWebFragment) {
            currentFragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate so url and pageInfo are set during base setup.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)

        pageInfo?.run {
            // All three reports use contentId; content type is passed along to both events.
            if (TextUtils.isEmpty(contentId).not()) {
                //浏览量
                EventBus.getDefault().post(AddCountEvent(contentId, contentType, 0))
                //阅读积分
                EventBus.getDefault().post(AddIntegralEvent(contentId, contentType, 0))
                //阅读积分
                IntegralHelper.addReadIntegral(this@O2OClientActivity, contentId)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        pageInfo?.run {
            if (TextUtils.isEmpty(contentId).not()) {
                //页面浏览统计
                StatisticsManager.getInstance().trackPageVisit(false, contentId, title, url, channelId, channelName)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        pageInfo?.run {
            if (TextUtils.isEmpty(contentId).not()) {
                //页面浏览统计
                StatisticsManager.getInstance().trackPageVisit(true, contentId, title, url, channelId, channelName)
            }
        }
    }
}
