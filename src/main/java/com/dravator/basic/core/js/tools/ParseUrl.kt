/*
 * Turns in-app link strings into navigation actions: opening web pages, channels, native screens,
 * mini programs or news items. The main entry is parse, which checks the URL against a fixed order
 * of markers and hands it to the first matching handler, returning true once the link has been
 * handled. parseQueryParams is the shared query splitter that parse, parseOpenMini and
 * parseOutLink read their parameters from. parseInnerModule maps a numeric or prefixed type code
 * to a screen. openUserInit builds a signed gateway URL for links that need the logged-in user.
 */
package com.dravator.basic.core.js.tools

import android.content.Context
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.text.TextUtils
import com.dravator.basic.common.service.FunnyLifeService
import com.dravator.basic.common.service.NewsModuleService
import com.dravator.basic.core.base.BaseActivityKt
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.core.utils.ECardHelper
import com.dravator.basic.core.utils.ScanUtils
import com.dravator.basic.core.widget.web.LocalHtmlManager
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.BaseParam
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.config.AppTheme.ToolType
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean
import com.dravator.basic.dao.model.response.subscribe.AudioBean
import com.dravator.module_uar.bean.param.PageInfoBean
import auth.UserSession
import click.guard.DigestUtil
import click.guard.MiniProgramLauncher
import advert.RsaUtils
import uniapp.UniAppLauncher
import o2o.O2ONavigator
import router.RouterHelper
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.TreeSet

class ParseUrl {
    /**
     * Every helper lives in the companion, so callers use ParseUrl.parse(...) without creating an
     * instance; the class keeps no state between calls.
     */
    companion object {
        /**
         * Collects every query parameter into a map; a null URL is parsed as an empty string and
         * gives an empty map.
         */
        fun parseQueryParams(url: String?): HashMap<String, String> {
            val hashMap = HashMap<String, String>()
            val sanitizer = UrlQuerySanitizer()
            // Unregistered parameters are allowed so any key in the URL is kept, not only keys
            // declared to the sanitizer up front; their values go through the all-but-nul value
            // sanitizer.
            sanitizer.setAllowUnregisteredParamaters(true)
            sanitizer.setUnregisteredParameterValueSanitizer(UrlQuerySanitizer.getAllButNulLegal())
            sanitizer.parseUrl(url ?: "")
            val paramList = sanitizer.parameterSet
            if (paramList.isNotEmpty()) {
                // The keys are walked in sorted order, but they end up in a HashMap, so callers
                // must look values up by key and not depend on iteration order.
                val arrayList = TreeSet(paramList)
                for (key in arrayList) {
                    val value = sanitizer.getValue(key)
                    hashMap[key] = value
                }
            }
            return hashMap
        }

        /**
         * Launches a mini program from its type code: "1" goes to the uni-app launcher and "2" to
         * the mini program launcher. Any other value, including null, does nothing.
         */
        fun launchByType(
            context: Context,
            type: String?,
            code: String?,
            path: String?
        ) {
            if (type == "1") {
                // UNI小程序
                UniAppLauncher.getInstance().launch(context, code, path)
            } else if (type == "2") {
                MiniProgramLauncher.launchMiniProgramWithPath(context, code, path)
            }
        }

        /**
         * Convenience overload of parse with no page info to pass on to the opened page.
         */
        fun parse(context: Context, url: String?): Boolean {
            return parse(context, url, null)
        }

        /**
         * Returns false for null or empty input and for URLs that match no rule, so the caller can
         * fall back to its own handling; "#" counts as handled and does nothing. The order of
         * checks matters: a URL is routed by the first marker it contains.
         */
        fun parse(context: Context, url: String?, pageInfoBean: PageInfoBean?): Boolean {
            if (url.isNullOrEmpty()) {
                return false
            }
            if (TextUtils.equals(url, "#")) {
                return true
            }
            // Live links keep only the part after the first "#" (or, with no "#", after the first
            // "?"). For example ".../xhmm-live-h5/index.html#/room?id=5" becomes
            // "MediaConvergenceXinhua-LIVE#/room?id=5" and then gets "&hideTopView=1..." appended.
            // A live link that has neither "#" nor "?" returns false.
            if (url.contains("xhmm-live-h5")) {
                val xhDomain = if (url.contains("#")) {
                    "MediaConvergenceXinhua-LIVE" + "#" + url.split("#")[1]
                } else {
                    if (url.contains("?")) {
                        "MediaConvergenceXinhua-LIVE" + "?" + url.split("?")[1]
                    } else {
                        return false
                    }
                }
                // The display flags are joined with "&" when the rebuilt address already has a
                // query and with "?" otherwise, so the result has exactly one query separator.
                val extra = if (xhDomain.contains("?")) {
                    "&hideTopView=1&showstatusbar=0&statusBarStyle=2"
                } else {
                    "?hideTopView=1&showstatusbar=0&statusBarStyle=2"
                }
                AppNavigator.openWebPageInternal(
                    context,
                    4,
                    xhDomain + extra,
                    pageInfoBean,
                    true,
                    false
                )
                return true
            }
            // Collect-page links open the uni-app page with the tid from the query. A collect link
            // without tid matches no later rule in this chain and falls through to return false.
            if (url.contains("h5-all-media/index.html#/pages/collect/index")) {
                val data: MutableMap<String, String> = parseQueryParams(url)
                if (data.isNotEmpty() && data.containsKey("tid")) {
                    UniAppLauncher.getInstance().launch(
                        context,
                        "__UNI__APP_ID",
                        "pages/collect/collect?tid=" + data["tid"]
                    )
                    return true
                }
            } else if (O2ONavigator.handleClientUrlFully(context, url, null, pageInfoBean)) {
                return true
            } else if (parseOutLink(context, url)) {
                return true
            } else if (LocalHtmlManager.isMediaConvergenceUrl(url)) {
                AppNavigator.openWebPageInternal(context, 4, url, pageInfoBean, true, false)
                return true
            } else if (url.startsWith("innerModule:")) {
                parseInnerModule(context, url)
                return true
            } else if (url.startsWith("openMini://")) {
                parseOpenMini(context, url)
                return true
            } else if (url.contains("xhOpenNewWindow=1")) {
                AppNavigator.openWebWithInfo(
                    context,
                    url.replace("xhOpenNewWindow=1", "xhOpenNewWindow=0"),
                    pageInfoBean
                )
                return true
            } else if (url.contains("_ddtarget=push")) {
                AppNavigator.openWebWithInfo(
                    context,
                    url.replace("_ddtarget=push", "_ddtarget=1"),
                    pageInfoBean
                )
                return true
            } else if (url.contains("isYDRMModule=1")) {
                // A logged-out user in a BaseActivityKt is sent to log in first, and openUserInit
                // runs afterwards. From any other context openUserInit is called directly and
                // returns without opening anything when no one is logged in, yet parse still
                // returns true.
                if (UserSession.getInstance().hasUserId().not() && context is BaseActivityKt) {
                    AppNavigator.requireLogin(context) { openUserInit(context, url) }
                } else {
                    openUserInit(context, url)
                }
                return true
            }

            return false
        }

        /**
         * @param typeWithParam innerModule:10000?id=xxxx&type=xxx
         */
        fun parseInnerModule(context: Context, typeWithParam: String) {
            val contentPre = if (typeWithParam.contains("innerModule:"))
                typeWithParam.split("innerModule:")[1]
            else
                typeWithParam
            val params: String
            val type = if (contentPre.contains("?")) {
                val split = contentPre.split("?")
                params = split[1]
                split[0]
            } else {
                params = ""
                contentPre
            }

            val channelBean: ChannelBean
            // Unknown type codes are ignored unless they carry an "alias-" or "tab-" prefix,
            // handled in the else branch.
            when (type) {
                "1" -> {
                    channelBean = ChannelBean()
                    channelBean.channelType = 1
                    channelBean.sourceType =
                        "rft"
                    channelBean.rftType = 3
                    AppNavigator.openChannel(context, channelBean)
                }
                "2" -> {
                    channelBean = ChannelBean()
                    // The channel id is set only when the query has an id. Without one, the
                    // channel opens with the default id of a new ChannelBean.
                    val rtfId = UrlParams.parseQuery(params)["id"]
                    if (rtfId != null) {
                        channelBean.id = rtfId
                    }
                    channelBean.channelType = 1
                    channelBean.sourceType =
                        "rft"
                    channelBean.rftType = 4
                    AppNavigator.openChannel(context, channelBean)
                }
                "3" -> {
                    channelBean = ChannelBean()
                    channelBean.channelType = 1
                    channelBean.sourceType =
                        "mp"
                    AppNavigator.openChannel(context, channelBean)
                }
                //实名认证
                "4" -> {
                    val webBean = WebBean(4, "实名认证", "MediaConvergenceXinhua-SMRZ?showOutlinkMenu=0")
                    RouterHelper.getInstance().build("/main/url").withParcelable("web_bean", webBean)
                        .withBoolean("getHtmlTitle", true).navigation()
                }
                "5" -> AppNavigator.openTools(
                    context,
                    ToolType.personal,
                    ToolType.personal2
                )
                "6" -> AppNavigator.openToolTypeList(context, ToolType.news)
                "7" -> {
                    // Scanning needs a BaseActivityKt context; from any other context this code
                    // does nothing.
                    if (context is BaseActivityKt) {
                        ScanUtils.scanHandleByApp(context)
                    }
                }
                "8" -> if (context is BaseActivityKt) {
                    if (UserSession.getInstance().hasUserId()) {
                        ECardHelper.checkPayStatus(context, 2, UserSession.getInstance().userInfo.m2oId)
                    } else {
                        AppNavigator.requireLogin(context) {
                            ECardHelper.checkPayStatus(
                                context,
                                2,
                                UserSession.getInstance().userInfo.m2oId
                            )
                        }
                    }
                }
                "9" -> {
                    channelBean = ChannelBean()
                    channelBean.sourceType =
                        "channel_bbs"
                    AppNavigator.openChannel(context, channelBean)
                }
                "10" -> AppNavigator.openSearchWithKey(
                    AppThemeInstance.getInstance().appTheme.footList[0],
                    0,
                    true,
                    UrlParams.parseQuery(params)["search"]
                )
                "11" -> AppNavigator.openPathBindChecked("/subscribe/MyPaiListActivity")
                "12" -> AppNavigator.openPath("/me/MyMsgActivity")
                "13" -> AppNavigator.openPath("/me/MyCollectActivity")
                "14" -> {
                    // The collect screen opens in comment mode only when the login check passes.
                    if (AppNavigator.checkLoginBound()) {
                        val bundle = Bundle()
                        bundle.putBoolean("isComment", true)
                        AppNavigator.navigateTo("/me/MyCollectActivity", bundle)
                    }
                }
                "15" -> AppNavigator.openPath("/me/HistoryActivity")
                "16" -> {
                    // A logged-in user without mediaId2 is sent to certification registration. One
                    // with mediaId2 opens that media directly. A logged-out user goes to login.
                    if (UserSession.getInstance().hasUserId()) {
                        if (TextUtils.isEmpty(UserSession.getInstance().mediaId2)) {
                            AppNavigator.openPathBindChecked("/mc/activity/RegisterCertificationActivity")
                        } else {
                            AppNavigator.openMediaByIdAndType(UserSession.getInstance().mediaId2, "1")
                        }
                    } else {
                        AppNavigator.openLogin(context)
                    }
                }
                "17" -> {
                    val webBean = WebBean(4, "安全中心", AppThemeInstance.getInstance().safeCenterUrl)
                    RouterHelper.getInstance().build("/main/url").withParcelable("web_bean", webBean)
                        .withBoolean("getHtmlTitle", true).navigation()
                }
                "18" -> AppNavigator.openPathBindChecked("/me/FeedBackActivity")
                "19" -> {
                    channelBean = ChannelBean()
                    channelBean.id = UrlParams.parseQuery(params)["channelId"]
                    channelBean.alias = "xinhua_gyqmp"
                    AppNavigator.openChannel(context, channelBean)
                }
                "20" -> AppNavigator.openEpaper(TextUtils.equals("1",UrlParams.parseQuery(params)["openList"]))
                "23" -> {
                    channelBean = ChannelBean()
                    channelBean.name = "广播"
                    channelBean.channelType = 1
                    channelBean.sourceType =
                        "rft"
                    AppNavigator.openChannel(context, channelBean)
                }
                "24" -> {
                    val bundle = Bundle()
                    // A non-numeric type value leaves RTFType unset.
                    UrlParams.parseQuery(params)["type"]?.toIntOrNull()?.let { bundle.putInt("RTFType", it) }
                    // The category query value becomes the screen title, and categoryId is passed
                    // through unchanged; either may be null when absent.
                    val name = UrlParams.parseQuery(params)["category"]
                    bundle.putString("title", name)
                    bundle.putString("categoryId", UrlParams.parseQuery(params)["categoryId"])
                    AppNavigator.navigateTo("/rft/RftVodMoreActivity", bundle)
                }
                //资讯模块
                "25" -> {
                    RouterHelper.getInstance().navigation(NewsModuleService::class.java)?.openNewsModule(context)
                }
                "1001" -> if (AppNavigator.checkLoginBound()) {
                    RouterHelper.getInstance().navigation(FunnyLifeService::class.java)
                        ?.launch(UserSession.getInstance().phone, UserSession.getInstance().userId)
                }
                else -> {
                    // Prefixed codes keep only the text between the first and second "-". For
                    // example "alias-news" opens the channel with alias "news". With "tab-" the
                    // text must exactly match a ToolType constant name. Otherwise valueOf throws,
                    // and the exception is caught and printed, so nothing opens.
                    if (type.startsWith("alias-")) {
                        AppNavigator.openChannelByAlias(context, type.split("-")[1])
                    } else if (type.startsWith("tab-")) {
                        val typeName = type.split("-")[1]
                        try {
                            AppNavigator.openToolTypeList(
                                context,
                                ToolType.valueOf(typeName)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

        fun parseOpenMini(context: Context, url: String?) {
            if (url.isNullOrEmpty()) return
            if (url.contains("openMini://")) {
                val queryMap: MutableMap<String, String> = parseQueryParams(url)
                launchByType(
                    context,
                    queryMap["type"],
                    Uri.decode(queryMap["code"]),
                    Uri.decode(queryMap["path"])
                )
            }
        }

        /**
         * Opens a news item when the URL carries "_xhOutLink=xh" and has both id and contentType;
         * in every other case it returns false so parse can try later rules.
         */
        fun parseOutLink(context: Context, url: String?): Boolean {
            if (url.isNullOrEmpty()) return false
            if (url.contains("_xhOutLink=xh")) {
                val param = parseQueryParams(url)
                if (param.isNotEmpty() && param.containsKey("id") && param.containsKey(
                        "contentType"
                    )
                ) {
                    // A missing or non-numeric contentType falls back to 1; for example
                    // contentType=abc gives 1.
                    val contentType = parseIntOrDefault(param["contentType"], 1)
                    val item = NewsItemBean(param["id"], contentType)
                    item.url = url
                    when (item.contentType) {
                        // Content type 6 reads isChild as a flag. Only the value 1 sets it true; a
                        // missing or non-numeric value counts as 0.
                        6 -> {
                            item.isChild = parseIntOrDefault(param["isChild"], 0) == 1
                        }
                        // For type 23 the query id serves as both the item id and the broadcast
                        // channel id.
                        23 -> {
                            item.id = param["id"]
                            val rtfBean = RadioTelevisionBean()
                            rtfBean.channelId = param["id"]
                            rtfBean.url = param["url"]
                            rtfBean.shareUrl = param["shareUrl"]
                            item.radioTelevisionBean = rtfBean
                        }
                        // For type 27 the roles swap: the item id and RTF channelId come from
                        // channelId, and the query id becomes the programId. For example
                        // id=9&channelId=3 gives item id 3 and programId 9.
                        27 -> {
                            item.id = param["channelId"]
                            val rtfBean = RadioTelevisionBean()
                            rtfBean.programId = param["id"]
                            rtfBean.channelId = param["channelId"]
                            item.radioTelevisionBean = rtfBean
                        }
                    }
                    val audioBean = AudioBean()
                    audioBean.fromType = 1
                    AppNavigator.openNewsItemWithAudio(context, item, audioBean)
                    return true
                }
            }
            return false
        }


        /**
         * Builds a signed user-init gateway URL that redirects to the original link, then opens it
         * in the internal web page. It returns early when no user is logged in.
         */
        private fun openUserInit(context: Context, url: String) {
            if (AppNavigator.isNotLoggedIn()) {
                return
            }
            // The marker is turned off in the redirect target, so the page reached after init
            // won't route back through this login branch.
            var redirectUrl = url.replace("isYDRMModule=1", "isYDRMModule=0")
            val param = BaseParam().map
            param["redirect_url"] = redirectUrl
            param["hideTopView"] = "1"
            // The RSA signature is computed over the map before "un" is added, so "un" itself is
            // not part of what it signs.
            val signature: String = RsaUtils.buildSign(param)
            param["un"] = signature

            // The digest covers all values, un included, sorted as strings and joined with no
            // separator. For example, values "b", "a" and "1" are digested as "1ab".
            val vs: MutableList<String> = param.values.toMutableList()
            vs.sort()
            val sb = StringBuilder()
            for (s in vs) {
                sb.append(s)
            }
            val apiSign: String = DigestUtil.digest(sb.toString())

            val user = StringBuilder("https://api.example/mtwgateway/mtwApi/web/user/init?")
            val uControlParamsMap = LinkedHashMap<Any, Any?>(param.size)
            // Only redirect_url is URL-encoded, and only for the query string. The digest above
            // was taken over its raw value, so any change to this encoding step must keep the
            // signed form in line.
            for ((key, value) in param) {
                var value = value
                if ("redirect_url" == key) {
                    try {
                        value = URLEncoder.encode(value, "UTF-8")
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                }
                if ("apiSign" != key) {
                    user.append(key).append("=").append(value).append("&")
                }
                uControlParamsMap[key] = value
            }
            // The digest is appended last as "signature", after the trailing "&" left by the loop.
            user.append("signature=").append(apiSign)
            AppNavigator.openWebPageInternal(
                context,
                4,
                user.toString(),
                null,
                true, false
            )
        }

        /**
         * Returns the parsed integer or the default. For example null gives the default, "12"
         * gives 12, and "1.5" throws NumberFormatException, which is caught, so the default is
         * returned.
         */
        private fun parseIntOrDefault(str: String?, defaultValue: Int): Int {
            return try {
                str?.toInt() ?: defaultValue
            } catch (e: Exception) {
                defaultValue
            }
        }

    }
}
