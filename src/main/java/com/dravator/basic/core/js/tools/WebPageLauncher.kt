package com.dravator.basic.core.js.tools

import android.content.Context
import android.os.Parcelable
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.others.WebBean

/**
 * Opens a web address in the app's web page (/main/url), with its title and, when given, the
 * page-statistics bean.
 */
object WebPageLauncher {

    @JvmStatic
    fun open(context: Context, title: String?, url: String?, shareImage: String?, pageInfo: Parcelable?) {
        val postcard = ARouter.getInstance().build("/main/url")
            .withParcelable("web_bean", WebBean(4, title ?: "", url))
            .withBoolean("getHtmlTitle", title.isNullOrEmpty())
        if (pageInfo != null) {
            postcard.withParcelable("page_info", pageInfo)
        }
        postcard.navigation(context)
    }
}
