/*
 * Singleton function that routes through ARouter to "/main/url" with a WebBean wrapping the given
 * path, and with the getHtmlTitle flag set true.
 */
package com.dravator.basic.core.js

import com.dravator.basic.dao.model.others.WebBean
import com.alibaba.android.arouter.launcher.ARouter

object OpenLocalPageCallback : (String?) -> Unit {


    override fun invoke(localPagePath: String?) {
        openLocalPage(localPagePath)
    }

    private fun openLocalPage(localPagePath: String?) {
        ARouter.getInstance().build("/main/url").withParcelable("web_bean", WebBean(4, "", localPagePath))
            .withBoolean("getHtmlTitle", true).navigation()
    }
}
