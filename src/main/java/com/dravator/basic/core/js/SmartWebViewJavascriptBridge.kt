/*
 * Connects a web page shown in a BaseWebViewFragment to native features. Construction tags the
 * WebView user agent and registers one handler per JavaScript action name, each wrapped in
 * CallbackBridge. A page call arrives as a string, usually JSON, plus a JsonResultCallback. The
 * matching handler parses it with JSONObject or Gson, runs a native action such as a picker,
 * dialog, route, HTTP request, share or shortcut, and often replies later through the callback.
 * Pickers return results through the fragment's single startActivityBack lambda, which each launch
 * overwrites; statusCallback and shareCallback are stored by earlier page calls and read later, so
 * the page must register them first.
 */
package com.dravator.basic.core.js

import auth.UserSession
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.graphics.drawable.IconCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.VibrateUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.stetho.common.LogUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.dravator.basic.common.http.MultipartBodyFactory
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.location.LocationHelper
import com.dravator.basic.core.CoreApplication
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.base.BaseWebViewFragment
import com.dravator.basic.core.js.tools.FileDataUriEncoder
import com.dravator.basic.core.js.tools.GetLocation
import com.dravator.basic.core.js.tools.HttpApi
import com.dravator.basic.core.js.tools.LocalMediaResource
import com.dravator.basic.core.js.tools.ParseUrl
import com.dravator.basic.core.js.tools.SystemInfoUtil
import com.dravator.basic.core.js.tools.FloatVideoManager
import com.dravator.basic.core.js.tools.WebPageLauncher
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.core.utils.PermissionRequester
import com.dravator.basic.core.utils.ScanUtils
import com.dravator.basic.core.utils.ShareUtils
import com.dravator.basic.dao.model.events.UpdateIntegralEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.others.jsbridge.JsList
import com.dravator.basic.dao.model.others.jsbridge.JsVideoFile
import com.dravator.basic.dao.model.others.jsbridge.XhJsImageBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsLocationBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsMakeCallBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsMakeMsmBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsPreviewImageBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsSendMailBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsServicePageBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsShareBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsShortcutInfoBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsStatusBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsStopUnloadBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsUserInfoBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsUserParam
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import app.common.ApiUrls
import advert.DateUtils2
import dialog.CommonDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import jsbridge.BridgeHandler
import callbacks.JsonResultCallback
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import shortcut.ShortcutCallback
import shortcut.ShortcutExecutor
import shortcut.ShortcutHelper
import shortcut.setShortcutIntent
import statistics.StatisticsManager
import click.guard.BitmapUtils
import click.guard.DigestUtil
import click.guard.ImageLoader
import click.guard.ToastUtils2
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * Must be created while the fragment is attached: construction calls requireActivity and
 * requireContext and touches fragment.webView, and both require calls throw on a detached
 * fragment.
 */
class SmartWebViewJavascriptBridge(private val fragment: BaseWebViewFragment) {
    /**
     * Filled by the page's applicationState call and read by sendStatus; until the page registers
     * it, sendStatus sends nothing.
     */
    var statusCallback: JsonResultCallback? = null
    /**
     * Filled by the page's onShareSuccess call. It is captured into a ShareListener only when
     * shareWithDialog opens the dialog, so a later onShareSuccess call does not reach a dialog
     * that is already open.
     */
    var shareCallback: JsonResultCallback? = null

    /**
     * Resolved once here and reused by every handler, so later handlers use the activity and
     * context the fragment had at construction.
     */
    private val activity: Activity = fragment.requireActivity()
    private val context: Context = fragment.requireContext()

    /**
     * Drives the alternating service_page report. It starts false and is flipped after each
     * report, so successive reports send true, false, true and so on for this bridge instance.
     */
    private var servicePageToggled = false

    init {
        // Appends a space, the token m2oSmartCity_365 and the app version name to the agent the
        // WebView already has, giving "<existing agent> m2oSmartCity_365 <version name>", so page
        // scripts and servers can see the page runs inside this app.
        fragment.webView.settings.setUserAgent(
            "${fragment.webView.settings.userAgentString} m2oSmartCity_365 ${AppUtils.getAppVersionName()}"
        )

        // Runs after the agent change, so every handler is reachable from the page once
        // construction returns.
        registerHandlers()
    }

    /**
     * Several page names route to differently named methods through the *Handler wrappers below.
     * For example, clickImage goes to previewImage (one URL), previewImage goes to previewImages
     * (a URL list), hideTopView goes to setTitleBarVisible and applicationState goes to
     * setStatusCallback.
     */
    private fun registerHandlers() {
        registerHandler("getUserInfo", this::getUserInfoHandler)
        registerHandler("getSystemInfo", this::getSystemInfoHandler)
        registerHandler("linkTo", this::linkToHandler)
        registerHandler("goLogin", this::goLoginHandler)
        registerHandler("goBind", this::goBindHandler)
        registerHandler("makeCall", this::makeCallHandler)
        registerHandler("getLocation", this::getLocationHandler)
        registerHandler("sendMail", this::sendMailHandler)
        registerHandler("sendSMS", this::sendSmsHandler)
        registerHandler("goUcenter", this::goUcenterHandler)
        registerHandler("goBack", this::goBackHandler)
        registerHandler("goRoot", this::goRootHandler)
        registerHandler("goMap", this::goMapHandler)
        registerHandler("shareTo", this::shareToHandler)
        registerHandler("openApp", this::openAppHandler)
        registerHandler("hideTopView", this::hideTopViewHandler)
        registerHandler("clickImage", this::clickImageHandler)
        registerHandler("saveImage", this::saveImageHandler)
        registerHandler("clearHistory", this::clearHistoryHandler)
        registerHandler("getRequestHeader", this::getRequestHeaderHandler)
        registerHandler("startRecord", this::startRecordHandler)
        registerHandler("stopRecord", this::stopRecordHandler)
        registerHandler("playVoice", this::playVoiceHandler)
        registerHandler("pauseVoice", this::pauseVoiceHandler)
        registerHandler("chooseImage", this::chooseImageHandler)
        registerHandler("chooseVideo", this::chooseVideoHandler)
        registerHandler("previewImage", this::previewImageHandler)
        registerHandler("scanQRCode", this::scanQRCodeHandler)
        registerHandler("goToCamera", this::goToCameraHandler)
        registerHandler("goAbort", this::goAbortHandler)
        registerHandler("requestApi", this::requestApiHandler)
        registerHandler("linkToSubApp", this::linkToSubAppHandler)
        registerHandler("embedVideoPlayer", this::embedVideoPlayerHandler)
        registerHandler("destroyVideoPlayer", this::destroyVideoPlayerHandler)
        registerHandler("onShareSuccess", this::onShareSuccessHandler)
        registerHandler("uploadFile", this::uploadFileHandler)
        registerHandler("getServicePage", this::getServicePageHandler)
        registerHandler("stopUnload", this::stopUnloadHandler)
        registerHandler("createShortCut", this::createShortCutHandler)
        registerHandler("vibrateFeedback", this::vibrateFeedbackHandler)
        registerHandler("applicationState", this::applicationStateHandler)
        registerHandler("getHealthDayData", this::getHealthDayDataHandler)
        registerHandler("getStepDayData", this::getStepDayDataHandler)
        registerHandler("creditRulesUpdate", this::creditRulesUpdateHandler)
        registerHandler("goUniWallet", this::goUniWalletHandler)
        registerHandler("interactivePopDisabled", this::interactivePopDisabledHandler)
    }

    /**
     * The WebView receives only the CallbackBridge wrapper, never the method reference itself.
     */
    private fun registerHandler(name: String, handler: BridgeHandler) {
        fragment.webView.registerHandler(name, CallbackBridge(handler))
    }

    /**
     * Public, so native code can call it as well as the page. It never answers the callback on any
     * path.
     */
    fun updateIntegral(data: String?, callback: JsonResultCallback?) {
        // Logged-out sessions are ignored entirely: nothing is parsed or posted.
        if (!UserSession.getInstance().hasUserId()) {
            return
        }
        if (data != null && data.isNotEmpty()) {
            // Malformed JSON ends the call silently.
            val jsonObject = try { JSONObject(data) } catch (e: JSONException) { return }
            // availableScore is read as text and then converted. A JSON number 120 or a string
            // "120" posts UpdateIntegralEvent(120). "12.5", an empty string or a missing key gives
            // null, and nothing is posted.
            val integral = jsonObject.optString("availableScore").toIntOrNull()
            if (integral != null) {
                EventBus.getDefault().post(UpdateIntegralEvent(integral))
            }
        }
    }

    /**
     * Page-facing name for updateIntegral, which the page reaches through creditRulesUpdate.
     */
    fun creditRulesUpdateHandler(data: String?, callback: JsonResultCallback?) {
        updateIntegral(data, callback)
    }

    private fun getHealthDayData(data: String?, callback: JsonResultCallback?) {
        if (RomUtils.isHuawei()) {
            try {
                var date: String? = null
                // contains("date") is a plain substring test on the raw text, so any payload that
                // mentions date is parsed as JSON. A parse failure is only printed, and no reply
                // is sent.
                if (data != null && data.contains("date")) {
                    date = JSONObject(data).optString("date")
                }
                // A missing or empty date falls back to today's date formatted as yyyy-MM-dd, so a
                // payload of {} asks for today.
                if (date == null || date.isEmpty()) {
                    date = DateUtils2.format(System.currentTimeMillis(), "yyyy-MM-dd")
                }
                // Asks for read access to heart rate and blood pressure. The page callback is
                // handed to PermissionRequester, so any reply for that date comes from there and
                // not from this class.
                val scopeList = ArrayList<String>()
                scopeList.add("health_kit_read_heart_rate")
                scopeList.add("health_kit_read_blood_pressure")
                PermissionRequester.requestSensitivePermission(activity, date, scopeList, callback)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            // Any other ROM gets the reply {"errorCode":"1","errorMessage":"非华为手机"} through
            // sendError.
            sendError(callback, "1", "非华为手机")
        }
    }

    private fun getHealthDayDataHandler(data: String?, callback: JsonResultCallback?) {
        getHealthDayData(data, callback)
    }

    /**
     * Same flow as getHealthDayData, including the date default and the error code "1" reply, but
     * it asks only for the step-count read scope.
     */
    private fun getStepDayData(data: String?, callback: JsonResultCallback?) {
        if (RomUtils.isHuawei()) {
            try {
                var date: String? = null
                if (data != null && data.contains("date")) {
                    date = JSONObject(data).optString("date")
                }
                if (date == null || date.isEmpty()) {
                    date = DateUtils2.format(System.currentTimeMillis(), "yyyy-MM-dd")
                }
                val scopeList = ArrayList<String>()
                scopeList.add("health_kit_read_step")
                PermissionRequester.requestSensitivePermission(activity, date, scopeList, callback)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            sendError(callback, "1", "非华为手机")
        }
    }

    private fun getStepDayDataHandler(data: String?, callback: JsonResultCallback?) {
        getStepDayData(data, callback)
    }

    /**
     * count is required: getInt throws JSONException when it is missing or not numeric, and the
     * exception propagates out of this method. The picker is configured through PictureSelector
     * and then started by an explicit intent. handleGalleryResult handles the result and replies
     * with only the first chosen image.
     */
    private fun openGalleryImages(data: String?, callback: JsonResultCallback?) {
        if (data != null) {
            val jsonObject = JSONObject(data)
            val maxNum = jsonObject.getInt("count")
            PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                // (glideOverride: the served PictureSelector sizes its list thumbnails itself) glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .selectionMedia(ArrayList())// 是否传入已选图片
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(1000)
                .recordVideoSecond(60) // 录制视频秒数 60s
            // Overwrites the fragment's one result lambda. If another picker is launched before
            // this one returns, only the later callback is held.
            fragment.startActivityBack = { result: ActivityResult -> handleGalleryResult(result, callback) }

            val intent = Intent(context, PictureSelectorActivity::class.java)
            fragment.startActivityLauncher.launch(intent)
        }
    }

    /**
     * Fire-and-forget: the bitmap is saved to the album once ImageLoader delivers it. The page
     * callback is never answered, on success or when loading fails, because only onResourceReady
     * is overridden.
     */
    private fun saveImage(data: String?, callback: JsonResultCallback?) {
        if (TextUtils.isEmpty(data)) {
            return
        }
        // Only url is used from the parsed XhJsImageBean.
        val bean: XhJsImageBean =
            Gson().fromJson(data, object : TypeToken<XhJsImageBean?>() {}.type)
        val url = bean.url
        ImageLoader.loadImageAs(
            Bitmap::class.java,
            1,
            context,
            url,
            object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    BitmapUtils.saveToAlbum(context, resource)
                }
            })
    }

    private fun scanQRCode(data: String?, callback: JsonResultCallback?) {
        ScanUtils.scanFromFragment(fragment) { s: String ->
            val jsonObject = JSONObject()
            // An empty scan string gives scanSuccess "0" and anything else gives "1". resultStr
            // always carries the raw text, e.g. {"scanSuccess":"1","resultStr":"abc"}.
            jsonObject.put("scanSuccess", if (TextUtils.isEmpty(s)) "0" else "1")
            jsonObject.put("resultStr", s)
            callback?.onResult(jsonObject.toString())
        }
    }

    /**
     * 跳转到拍照页面
     */
    private fun goToCamera(data: String?, callback: JsonResultCallback?) {
        // Configures camera mode for images with compression. The result goes to
        // handleCameraResult, which replies in the same array format as chooseImage.
        PictureSelector.create(activity)
            .openCamera(PictureMimeType.ofImage())
            .compress(true)
        // Stored before the launch so the capture result is tied to this page callback; this
        // replaces any earlier picker's lambda.
        fragment.startActivityBack = { result: ActivityResult -> handleCameraResult(result, callback) }
        val intent = Intent(context, PictureSelectorActivity::class.java)
        fragment.startActivityLauncher.launch(intent)
    }

    /**
     * 跳转到个人中心
     */
    private fun goMeActivity(data: String?, callback: JsonResultCallback?) {
        // Navigates by ARouter path. The page arguments are ignored, and no reply is sent.
        ARouter.getInstance()
            .build("/me/meActivity")
            .navigation()
    }

    private fun goUniWallet(data: String?, callback: JsonResultCallback?) {
        try {
            if (data != null && data.isNotEmpty() && data.startsWith("dcep://uniwallet")) {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(buildSourceApplicationUrl(data))
                    )
                )
            }
        } catch (ignore: Exception) {
        }
    }

    private fun goUniWalletHandler(data: String?, callback: JsonResultCallback?) {
        goUniWallet(data, callback)
    }

    private fun sendMultipleMediaResult(
        result: ActivityResult,
        callback: JsonResultCallback?
    ) {
        // An empty selection list sends no reply at all.
        val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(result.data)
        if (selectList.isNotEmpty()) {
            val results: MutableList<HashMap<String, Any?>> = ArrayList()
            for (localMedia in selectList) {
                val item = HashMap<String, Any?>()
                // Each array entry carries filePath, name, size (FileUtils.getLength on realPath),
                // type (the MIME type) and imageData. Two chosen images give a JSON array of two
                // such objects.
                item["filePath"] = localMedia.realPath
                item["name"] = FileUtils.getFileName(localMedia.realPath)
                item["size"] = FileUtils.getLength(localMedia.realPath)
                item["type"] = localMedia.mimeType

                // imageData is the data URI from FileDataUriEncoder, or "" when the encoder
                // returns null, so the key is present in every entry.
                item["imageData"] = FileDataUriEncoder.encodeToDataUri(
                    localMedia.realPath,
                    localMedia.mimeType
                ) ?: ""
                results.add(item)
            }
            // One reply covers the whole selection.
            callback?.onResult(Gson().toJson(results))
        }
    }

    /**
     * Replies with an object holding imagePath and imageData for the first selected item only. The
     * break after the first pass drops any further selections.
     */
    private fun sendSingleImageResult(result: ActivityResult, callback: JsonResultCallback?) {
        val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(result.data)
        if (selectList.isNotEmpty()) {
            for (localMedia in selectList) {
                val item = HashMap<String, Any?>()
                item["imagePath"] = localMedia.realPath
                item["imageData"] = FileDataUriEncoder.encodeToDataUri(
                    localMedia.realPath,
                    localMedia.mimeType
                ) ?: ""
                callback?.onResult(Gson().toJson(item))
                break
            }
        }
    }

    private fun sendVideoResult(result: ActivityResult, callback: JsonResultCallback?) {
        val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(result.data)
        if (selectList.isNotEmpty()) {
            val files: MutableList<JsVideoFile> = ArrayList()
            for (localMedia in selectList) {
                files.add(toJsVideoFile(localMedia))
            }
            // The reply shape depends on the count. One video is sent as a bare JsVideoFile
            // object, while two or more are wrapped in JsList, so the page must accept both
            // shapes.
            if (files.size == 1) {
                callback?.onResult(Gson().toJson(files[0]))
            } else {
                val jsList = JsList(files)
                callback?.onResult(Gson().toJson(jsList))
            }
        }
    }

    /**
     * 设置标题栏是否可见
     */
    private fun setTitleBarVisible(data: String?, callback: JsonResultCallback?) {
        // isShow defaults to 0 when the key is absent or data is null. Only the value 1 passes
        // true to hideTitleBar, so {"isShow":2} passes false.
        val isShow = if (data != null) JSONObject(data).optInt("isShow", 0) else 0
        // The host activity is told only when the context is a BaseActivity; the fragment is told
        // in every case.
        if (context is BaseActivity<*>) {
            (context as BaseActivity<*>).hideTitleBar(isShow == 1)
        }
        fragment.hideTitleBar(isShow == 1)
    }

    private fun openInnerLink(data: String?, callback: JsonResultCallback?) {
        // ParseUrl.parse is tried first. Only when it returns false is the link opened as a plain
        // web page with empty title strings. Null data does nothing, and no reply is sent.
        data?.let {
            val jsonObject = JSONObject(it)
            val innerLink = jsonObject.optString("innerLink")
            if (!ParseUrl.parse(context, innerLink)) {
                WebPageLauncher.open(
                    context,
                    "",
                    innerLink,
                    "",
                    null
                )
            }
        }
    }

    private fun openHttpLink(data: String?, callback: JsonResultCallback?) {
        data?.let {
            val jsonObject = JSONObject(it)
            val innerLink = jsonObject.optString("innerLink")
            // optString returns "" for a missing key, so a payload without innerLink shows the
            // toast.
            if (innerLink.isNullOrEmpty()) {
                ToastUtils2.show("暂未开通")
                return
            }
            // http and https links both pass this prefix test. Anything else, such as a custom
            // scheme, is ignored without feedback.
            if (innerLink.startsWith("http")) {
                WebPageLauncher.open(
                    context,
                    "",
                    innerLink,
                    "",
                    null
                )
            }
        }
    }

    /**
     * With empty data the dialog still opens and shows an empty number. The dialog cannot be
     * dismissed by back or by an outside touch, so the user must pick a button. Confirm dials
     * through CallDialogListener; no page reply is sent either way.
     */
    private fun makeCall(data: String?, callback: JsonResultCallback?) {
        var tel = ""
        if (!TextUtils.isEmpty(data)) {
            val bean: XhJsMakeCallBean = Gson().fromJson(
                data,
                object : TypeToken<XhJsMakeCallBean?>() {}.type
            )
            tel = bean.tel
        }
        CommonDialog.Builder(context as Activity)
            .setTitle("拨打电话")
            .setContentPadding(40, 40, 40, 40)
            .setContent(tel)
            .setCancelText("取消")
            .setConfirmText("拨打")
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setDialogListener(CallDialogListener(tel)).build()
            .show()
    }

    /**
     * Stores the callback used for share results. shareWithDialog reads it when the dialog opens,
     * so the page must call onShareSuccess before shareTo.
     */
    private fun setShareCallback(data: String?, callback: JsonResultCallback?) {
        shareCallback = callback
    }

    private fun openApp(data: String?, callback: JsonResultCallback?) {
        if (data != null) {
            val jsonObject = JSONObject(data)
            try {
                val packageName = jsonObject.optString("packageName")
                val mainActivity = jsonObject.optString("mainActivity")
                val params = jsonObject.optString("params")
                // Nothing happens when the package is not installed or has no launch intent.
                if (AppUtils.isAppInstalled(packageName)) {
                    val skipAppIntent: Intent = IntentUtils.getLaunchAppIntent(packageName)
                        ?: return
                    // A non-empty mainActivity replaces the launcher component, so that named
                    // activity in the same package is started instead.
                    if (mainActivity.isNotEmpty()) {
                        skipAppIntent.component = ComponentName(packageName, mainActivity)
                    }
                    // params must itself be a JSON object string, and each key becomes a String
                    // extra; {"id":5} adds the extra id="5" because optString turns numbers into
                    // text. Invalid params JSON throws JSONException, which is caught below before
                    // anything is launched.
                    if (params.isNotEmpty()) {
                        val paramsObj = JSONObject(params)
                        val keys = paramsObj.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            skipAppIntent.putExtra(key, paramsObj.optString(key))
                        }
                    }
                    // Started from the application context obtained through Utils.getApp(), not
                    // from the activity field.
                    Utils.getApp().startActivity(skipAppIntent)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns null for null or empty input and an empty map when the text is not a JSON object.
     * Otherwise it maps every top-level key to its string form; requestApi passes the result to
     * getRequest for GET calls.
     */
    private fun parseParams(params: String?): Map<String, Any?>? {
        return if (TextUtils.isEmpty(params)) {
            null
        } else {
            val result = HashMap<String, Any?>()
            try {
                val paramsObj = JSONObject(params)
                val keys = paramsObj.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    result[key] = paramsObj.optString(key)
                }
                result
            } catch (e: JSONException) {
                HashMap()
            }
        }
    }

    /**
     * 请求api
     */
    private fun requestApi(data: String?, callback: JsonResultCallback?) {
        if (data != null) {
            val jsonObject = JSONObject(data)
            // Requests without a url key are dropped with no reply.
            if (jsonObject.has("url")) {
                val url = jsonObject.optString("url") ?: return
                val reqMethod = jsonObject.optString("method") ?: return
                // params is sent unchanged as the JSON body for post, or parsed by parseParams
                // into a map for get.
                val body = jsonObject.optString("params")
                val api: HttpApi
                val call: Observable<Response<ResponseBody>>
                // Method matching ignores case, so POST and Post both post. Any method other than
                // post or get returns without a request or a reply.
                if ("post".equals(
                        reqMethod, ignoreCase = true
                    )
                ) {
                    api =
                        RetrofitManager.getInstance()
                            .create(HttpApi::class.java)
                    call = api.postJson(url, body)
                } else if ("get".equals(reqMethod, ignoreCase = true)) {
                    api =
                        RetrofitManager.getInstance()
                            .create(HttpApi::class.java)
                    call = api.getRequest(url, parseParams(body))
                } else {
                    return
                }
                // The request runs on the IO scheduler and the reply is delivered on the main
                // thread. Success passes the body text to the page; failure passes an empty
                // string.
                call.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        ResponseConsumer(callback),
                        ErrorConsumer(callback)
                    )
            }
        }
    }

    /**
     * Forwards each page call unchanged to the wrapped handler; a null handler turns the call into
     * a no-op. callback() returns the wrapped handler.
     */
    private class CallbackBridge(private val callback: BridgeHandler?) : BridgeHandler {
        override fun handle(data: String?, callbackFunc: JsonResultCallback?) {
            callback?.handle(data, callbackFunc)
        }

        fun callback(): BridgeHandler? {
            return callback
        }
    }

    /**
     * Reads the body with string(), which consumes it. Retrofit's body() is null for a non-2xx
     * status, so an HTTP error status reaches the page as null rather than going through
     * ErrorConsumer.
     */
    private class ResponseConsumer(private val callback: JsonResultCallback?) :
        Consumer<Response<ResponseBody>> {
        @Throws(Throwable::class)
        override fun accept(response: Response<ResponseBody>) {
            callback?.onResult(response.body()?.string())
        }
    }

    /**
     * Any stream error, such as a network failure, reaches the page as an empty string, which
     * looks the same to the page as an empty body.
     */
    private class ErrorConsumer(private val callback: JsonResultCallback?) :
        Consumer<Throwable> {
        @Throws(Throwable::class)
        override fun accept(throwable: Throwable) {
            callback?.onResult("")
        }
    }

    private fun uploadFile(data: String?, callback: JsonResultCallback?) {
        if (data != null) {
            val jsonObject = JSONObject(data)
            // Without url nothing is uploaded, and no reply is sent.
            if (jsonObject.has("url")) {
                val url = jsonObject.optString("url")
                val urls: MutableList<String?> = ArrayList()
                if (jsonObject.has("data")) {
                    val obj = jsonObject.optJSONObject("data")
                    // When data or data.file is missing, urls stays empty, and the multipart body
                    // is still built and sent.
                    if (obj != null && obj.has("file")) {
                        // 只上传媒体目录里的文件（一个或以逗号分隔的多个路径）
                        urls.addAll(MultipartBodyFactory.paths(obj.optString("file")).filter { LocalMediaResource.isMediaPath(it) })
                    }
                }
                try {
                    // Builds a multipart body with no plain fields and the filtered paths under
                    // the part name file. The result is cast to MultipartBody, and any exception
                    // while building or casting is printed without a reply.
                    val body: RequestBody =
                        MultipartBodyFactory.create(
                            HashMap<String, String>(),
                            mapOf("file" to urls)
                        )
                    val api = RetrofitManager
                        .getInstance()
                        .create(HttpApi::class.java)
                    // The parts are sent with an empty extra map. onNext replies with the body
                    // text, or null when Retrofit reports no body, and onError replies with an
                    // empty string.
                    api.uploadParts(url, HashMap(), (body as MultipartBody).parts())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<Response<ResponseBody>> {
                            override fun onSubscribe(d: Disposable) {
                            }

                            override fun onNext(responseBodyResponse: Response<ResponseBody>) {
                                val res = responseBodyResponse.body()
                                callback?.onResult(res?.string())
                            }

                            override fun onError(e: Throwable) {
                                callback?.onResult("")
                            }

                            override fun onComplete() {
                            }
                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun goMainPage(data: String?, callback: JsonResultCallback?) {
        // Opens the main route with first_navigation_position set from CoreApplication's
        // getMainPageSelectPos; the arguments are ignored and no reply is sent.
        ARouter.getInstance()
            .build("/main/main")
            .withInt(
                "first_navigation_position",
                CoreApplication.getGsInstance().getMainPageSelectPos()
            )
            .navigation()
    }

    private fun goBackPage(data: String?, callback: JsonResultCallback?) {
        // Delegates to the fragment's goBackUntilFinish; the arguments are ignored and no reply is
        // sent.
        fragment.goBackUntilFinish()
    }

    private fun goAbort(data: String?, callback: JsonResultCallback?) {
        fragment.finishActivity()
    }

    private fun getServicePage(data: String?, callback: JsonResultCallback?) {
        // Null or absent data makes Gson return null, and the call ends.
        val bean = Gson().fromJson(data, XhJsServicePageBean::class.java)
        if (bean == null) {
            return
        }
        // serviceType "service" reports the id and name. "service_page" reports the negated flag
        // and then flips it, so the first call reports true and the second false. Any other type
        // is ignored.
        if (bean.serviceType == "service") {
            StatisticsManager.getInstance().reportService(bean.service_id, bean.service_name)
        } else if (bean.serviceType == "service_page") {
            StatisticsManager.getInstance().reportServicePage(!servicePageToggled)
            servicePageToggled = !servicePageToggled
        }
    }

    private fun vibrate(data: String?, callback: JsonResultCallback?) {
        // The raw string itself is the level, not JSON; this test is true for both null and empty
        // data, which skip vibrating.
        if (data?.isEmpty() != false) {
            return
        }
        // success vibrates for 100 ms, warning for 300 ms and error for 600 ms. Any other
        // non-empty text falls back to 100 ms, so "notice" also gives 100.
        val duration = when (data) {
            "success" -> 100L
            "warning" -> 300L
            "error" -> 600L
            else -> 100L
        }
        VibrateUtils.vibrate(duration)
    }

    private fun stopUnload(data: String?, callback: JsonResultCallback?) {
        val bean = Gson().fromJson(data, XhJsStopUnloadBean::class.java)
        if (bean == null) {
            return
        }
        // Shows the fragment's back-confirmation dialog with the page's text, confirm and cancel
        // labels. It replies with the tapped button's value as a string; showBackDialog decides
        // which value each button sends.
        fragment.showBackDialog(
            bean.text,
            bean.sureText,
            bean.cancelText
        ) { whichButton ->
            callback?.onResult(
                whichButton.toString()
            )
        }
    }

    /**
     * 构建sourceApplication
     */
    private fun buildSourceApplicationUrl(uniWalletUrl: String?): String {
        // The !! requires non-null input; goUniWallet calls this only after its prefix check has
        // passed.
        val targetUrl = StringBuilder(uniWalletUrl!!)
        try {
            val value = URLEncoder.encode(
                "demoapp://" + AppUtils.getAppPackageName() + "/webpage_demoapp",
                "UTF-8"
            )
            // 仅有scheme时以?开始拼接参数，否则以&继续拼接
            if (TextUtils.equals(uniWalletUrl, "dcep://uniwallet")) {
                targetUrl.append("?")
            } else {
                targetUrl.append("&")
            }

            //拼接source
            targetUrl.append("sourceApplication=").append(value)
        } catch (exception: UnsupportedEncodingException) {
            // UTF-8 is a charset every Java runtime supports, so this branch only logs. If it ran,
            // the URL would come back unchanged, because encode throws before either append.
            LogUtil.e("exception occurred in encodeUrl | ${exception.message}")
        }
        return targetUrl.toString()
    }

    /**
     * Public entry for native code to push a status to the page. It uses the callback stored by
     * applicationState and sends nothing before that call.
     */
    fun sendStatus(status: Int) {
        val bean = XhJsStatusBean()
        bean.setStatus(status)
        statusCallback?.onResult(Gson().toJson(bean))
    }

    private fun sendDeviceInfo(data: String?, callback: JsonResultCallback?) {
        // The SystemInfoUtil result is inserted unquoted, so it must already be a JSON value; the
        // reply then reads {"deviceInfo":{...}}.
        val systemInfo: String = SystemInfoUtil.getDeviceInfo(context, "0", "0", "0")
        val result = String.format("{\"deviceInfo\":%s}", systemInfo)
        callback?.onResult(result)
    }

    private fun handleGetUserInfo(data: String?, callback: JsonResultCallback?) {
        // A logged-out session gets {"errorCode":"-1","errorMessage":""}.
        if (UserSession.getInstance().hasUserId()) {
            sendUserInfo(callback)
        } else {
            sendDefaultError(callback)
        }
    }

    private fun sendUserInfo(callback: JsonResultCallback?) {
        val bean = XhJsUserInfoBean()
        val userInfo = UserSession.getInstance().getUserInfo()
        // When the session holds no user info, an empty XhJsUserInfoBean is still sent, with
        // errorCode "0".
        if (userInfo != null) {
            // userid and m2ouid both take m2oId, falling back to id when m2oId is empty.
            bean.setUserid(if (TextUtils.isEmpty(userInfo.m2oId)) userInfo.id else userInfo.m2oId)
            bean.setPicurl(userInfo.headimgAudited)
            bean.setUsername(userInfo.usernameAudited)
            bean.setTelephone(userInfo.phone)
            bean.setReal_name(userInfo.realname)
            bean.setM2ouid(if (TextUtils.isEmpty(userInfo.m2oId)) userInfo.id else userInfo.m2oId)
            bean.setReal_name_certificate(userInfo.verifyState.toString())
            bean.setUserTokenKey(ApiUrls.getUserToken())
            bean.setUser_identification("")
        }
        // The bean is nested inside XhJsUserParam before serializing, so the user fields sit one
        // level below the errorCode that sendJsonResult adds.
        val param = XhJsUserParam()
        param.setUserInfo(bean)
        sendJsonResult(param, callback)
    }

    private fun sendJsonResult(data: Any?, callback: JsonResultCallback?) {
        // The value goes through Gson and then JSONObject so errorCode "0" can be added beside the
        // serialized fields; every reply built here carries it.
        val objectJson = JSONObject(Gson().toJson(data))
        objectJson.put("errorCode", "0")
        callback?.onResult(objectJson.toString())
    }

    private fun sendDefaultError(callback: JsonResultCallback?) {
        sendErrorCode(callback, "-1")
    }

    private fun sendErrorCode(callback: JsonResultCallback?, errorCode: String) {
        sendError(callback, errorCode, "")
    }

    private fun sendError(
        callback: JsonResultCallback?,
        errorCode: String,
        errorMsg: String
    ) {
        // Builds the error JSON by string templating. Code -1 with an empty message gives
        // {"errorCode":"-1","errorMessage":""}, and the message text is placed between the quotes
        // as given.
        callback?.onResult("{\"errorCode\":\"$errorCode\",\"errorMessage\":\"$errorMsg\"}")
    }

    private fun loginStateJson(state: Int): String {
        // Maps 1, 2 and 3 to success, cancel and failed; any other value gives an empty string.
        return when (state) {
            1 -> "{\"state\":\"success\"}"
            2 -> "{\"state\":\"cancel\"}"
            3 -> "{\"state\":\"failed\"}"
            else -> ""
        }
    }

    private fun getUserInfoHandler(data: String?, callback: JsonResultCallback?) =
        handleGetUserInfo(data, callback)

    private fun getSystemInfoHandler(data: String?, callback: JsonResultCallback?) =
        sendDeviceInfo(data, callback)

    private fun linkToHandler(data: String?, callback: JsonResultCallback?) =
        openInnerLink(data, callback)

    private fun goLoginHandler(data: String?, callback: JsonResultCallback?) =
        handleLogin(data, callback)

    private fun goBindHandler(data: String?, callback: JsonResultCallback?) =
        checkBindAndGo(data, callback)

    private fun makeCallHandler(data: String?, callback: JsonResultCallback?) =
        makeCall(data, callback)

    private fun getLocationHandler(data: String?, callback: JsonResultCallback?) =
        getLocation(data, callback)

    private fun sendMailHandler(data: String?, callback: JsonResultCallback?) =
        sendMail(data, callback)

    private fun sendSmsHandler(data: String?, callback: JsonResultCallback?) =
        sendSms(data, callback)

    private fun goUcenterHandler(data: String?, callback: JsonResultCallback?) =
        goMeActivity(data, callback)

    private fun goBackHandler(data: String?, callback: JsonResultCallback?) =
        goBackPage(data, callback)

    private fun goRootHandler(data: String?, callback: JsonResultCallback?) =
        goMainPage(data, callback)

    private fun goMapHandler(data: String?, callback: JsonResultCallback?) =
        goMap(data, callback)

    private fun shareToHandler(data: String?, callback: JsonResultCallback?) =
        shareTo(data, callback)

    private fun openAppHandler(data: String?, callback: JsonResultCallback?) =
        openApp(data, callback)

    private fun hideTopViewHandler(data: String?, callback: JsonResultCallback?) =
        setTitleBarVisible(data, callback)

    /**
     * Page name clickImage opens the single-URL viewer, while page name previewImage below opens
     * the list viewer.
     */
    private fun clickImageHandler(data: String?, callback: JsonResultCallback?) =
        previewImage(data, callback)

    private fun saveImageHandler(data: String?, callback: JsonResultCallback?) =
        saveImage(data, callback)

    private fun clearHistoryHandler(data: String?, callback: JsonResultCallback?) =
        clearHistory(data, callback)

    private fun getRequestHeaderHandler(data: String?, callback: JsonResultCallback?) =
        getRequestHeader(data, callback)

    private fun startRecordHandler(data: String?, callback: JsonResultCallback?) =
        startRecord(data, callback)

    private fun stopRecordHandler(data: String?, callback: JsonResultCallback?) =
        stopRecord(data, callback)

    private fun playVoiceHandler(data: String?, callback: JsonResultCallback?) =
        playVoice(data, callback)

    private fun pauseVoiceHandler(data: String?, callback: JsonResultCallback?) =
        pauseVoice(data, callback)

    private fun chooseImageHandler(data: String?, callback: JsonResultCallback?) =
        chooseImage(data, callback)

    private fun chooseVideoHandler(data: String?, callback: JsonResultCallback?) =
        chooseVideo(data, callback)

    private fun previewImageHandler(data: String?, callback: JsonResultCallback?) =
        previewImages(data, callback)

    private fun scanQRCodeHandler(data: String?, callback: JsonResultCallback?) =
        scanQRCode(data, callback)

    private fun goToCameraHandler(data: String?, callback: JsonResultCallback?) =
        goToCamera(data, callback)

    private fun goAbortHandler(data: String?, callback: JsonResultCallback?) =
        goAbort(data, callback)

    private fun requestApiHandler(data: String?, callback: JsonResultCallback?) =
        requestApi(data, callback)

    private fun uploadFileHandler(data: String?, callback: JsonResultCallback?) =
        uploadFile(data, callback)

    private fun getServicePageHandler(data: String?, callback: JsonResultCallback?) =
        getServicePage(data, callback)

    private fun stopUnloadHandler(data: String?, callback: JsonResultCallback?) =
        stopUnload(data, callback)

    /**
     * Page name applicationState registers the callback that sendStatus writes to.
     */
    private fun applicationStateHandler(data: String?, callback: JsonResultCallback?) =
        setStatusCallback(data, callback)

    private fun linkToSubAppHandler(data: String?, callback: JsonResultCallback?) =
        openHttpLink(data, callback)

    private fun embedVideoPlayerHandler(data: String?, callback: JsonResultCallback?) =
        embedVideoPlayer(data, callback)

    private fun destroyVideoPlayerHandler(data: String?, callback: JsonResultCallback?) =
        destroyVideoPlayer(data, callback)

    /**
     * Page name onShareSuccess only stores the callback and replies with nothing itself.
     */
    private fun onShareSuccessHandler(data: String?, callback: JsonResultCallback?) =
        setShareCallback(data, callback)

    /**
     * Page name createShortCut starts with the icon download; createShortcut runs only once the
     * icon bitmap is ready.
     */
    private fun createShortCutHandler(data: String?, callback: JsonResultCallback?) =
        loadShortcutIcon(data, callback)

    private fun vibrateFeedbackHandler(data: String?, callback: JsonResultCallback?) =
        vibrate(data, callback)

    private fun interactivePopDisabledHandler(data: String?, callback: JsonResultCallback?) {
    }

    private fun startRecord(data: String?, callback: JsonResultCallback?) {
    }

    private fun stopRecord(data: String?, callback: JsonResultCallback?) {
    }

    private fun playVoice(data: String?, callback: JsonResultCallback?) {
    }

    private fun pauseVoice(data: String?, callback: JsonResultCallback?) {
    }

    private fun sendMail(data: String?, callback: JsonResultCallback?) {
        var email = ""
        var subject = ""
        var body = ""
        // With empty data, an ACTION_SENDTO intent opens with a bare mailto: and an empty subject
        // and body. When no app handles it, a toast is shown; no page reply is sent on any path.
        if (!TextUtils.isEmpty(data)) {
            val bean: XhJsSendMailBean = Gson().fromJson(
                data,
                object : TypeToken<XhJsSendMailBean?>() {}.type
            )
            email = bean.mailto
            subject = bean.subject
            body = bean.messageBody
        }
        val uri = Uri.parse("mailto:$email")
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, body)
        try {
            context.startActivity(intent)
        } catch (ignore: ActivityNotFoundException) {
            ToastUtils2.show("无可用应用")
        }
    }

    private fun checkBindAndGo(data: String?, callback: JsonResultCallback?) {
        // Three cases. A logged-out user goes through login and then binding. A logged-in user
        // without both phone and id starts binding. Anyone else sees nothing happen, and no reply
        // is sent.
        if (!UserSession.getInstance().hasUserId()) {
            AppNavigator.loginThen(fragment) { AppNavigator.startBindAfterLogin() }
        } else if (!UserSession.getInstance().hasPhoneAndId()) {
            AppNavigator.startBind()
        }
    }

    private fun handleLogin(data: String?, callback: JsonResultCallback?) {
        // Acts only when logged out, so a logged-in user gets no reply. The three lambdas send the
        // state JSON for 1, 3 and 2 in that order; only the first also reloads the WebView so the
        // page loads again under the new session.
        if (!UserSession.getInstance().hasUserId()) {
            AppNavigator.loginForResult(
                fragment,
                {
                    callback?.onResult(loginStateJson(1))
                    fragment.webView.reload()
                },
                { callback?.onResult(loginStateJson(3)) }
            ) { callback?.onResult(loginStateJson(2)) }
        }
    }

    private fun sendSms(data: String?, callback: JsonResultCallback?) {
        var sms = ""
        var body = ""
        // Empty data passes an empty number and an empty body to PhoneUtils.sendSms.
        if (!TextUtils.isEmpty(data)) {
            val bean: XhJsMakeMsmBean = Gson().fromJson(
                data,
                object : TypeToken<XhJsMakeMsmBean?>() {}.type
            )
            sms = bean.sms
            body = bean.messageBody
        }
        PhoneUtils.sendSms(sms, body)
    }

    private fun getLocation(data: String?, callback: JsonResultCallback?) {
        GetLocation.get(
            activity
        ) { lng: Double, lat: Double ->
            if (lng == 0.0 || lat == 0.0) {
                sendDefaultError(callback)
            } else {
                // The reply fields are read from LocationHelper, not from the lng and lat passed
                // in. The coordinates are sent as strings, parameter is always empty, and
                // sendJsonResult adds errorCode "0".
                val bean = XhJsLocationBean()
                val locationHelper = LocationHelper.getInstance()
                bean.setLongitude(locationHelper.getLongitude().toString())
                bean.setLatitude(locationHelper.getLatitude().toString())
                bean.setProvinces(locationHelper.getProvince())
                bean.setCity(locationHelper.getCity())
                bean.setArea(locationHelper.getArea())
                bean.setAddress(locationHelper.getAddress())
                bean.setParameter("")
                sendJsonResult(bean, callback)
            }
        }
    }

    private fun goMap(data: String?, callback: JsonResultCallback?) {
    }

    private fun getRequestHeader(data: String?, callback: JsonResultCallback?) {
    }

    private fun clearHistory(data: String?, callback: JsonResultCallback?) {
        // Clears the WebView's back/forward list; no reply is sent.
        fragment.webView.clearHistory()
    }

    private fun previewImages(data: String?, callback: JsonResultCallback?) {
        if (TextUtils.isEmpty(data)) {
            return
        }
        val bean: XhJsPreviewImageBean =
            Gson().fromJson(data, object : TypeToken<XhJsPreviewImageBean?>() {}.type)
        val urls = bean.urls
        // A null or empty URL list ends the call without opening the viewer.
        if (urls.isNullOrEmpty()) return
        // Joins the URLs with commas and cuts the trailing one, so [a, b] becomes "a,b". That
        // string and the page's index go to the photo viewer route.
        val sb = StringBuilder()
        for (s in urls) {
            sb.append(s).append(",")
        }
        ARouter.getInstance()
            .build("/news/photoDetail")
            .withString("picString", sb.substring(0, sb.length - 1))
            .withInt("photo_index", bean.index)
            .navigation()
    }

    private fun shareTo(data: String?, callback: JsonResultCallback?) {
        if (TextUtils.isEmpty(data)) {
            return
        }
        val bean: XhJsShareBean =
            Gson().fromJson(data, object : TypeToken<XhJsShareBean?>() {}.type)
        val showShareButton = bean.showShareButton
        // A non-empty showShareButton makes this a toggle-only call: "1" shows the activity's
        // share button, any other value hides it, and the share fields are ignored.
        if (!TextUtils.isEmpty(showShareButton)) {
            showShareButton2(context, showShareButton)
        } else {
            val shareInfo = ShareInfo()
            shareInfo.shareUrl = bean.contentURL
            shareInfo.shareTitle = bean.title
            shareInfo.shareSummary = bean.brief
            shareInfo.sharePic = bean.imageLink
            // updateShareData "1" only stores the share info on the activity, with no dialog; any
            // other value opens the share dialog at once.
            if (TextUtils.equals("1", bean.updateShareData)) {
                updateShareData2(context, shareInfo)
            } else {
                shareWithDialog(context, shareInfo)
            }
        }
    }

    /**
     * The context must be a BaseActivity, or the cast throws.
     */
    private fun updateShareData2(context: Context?, info: ShareInfo) {
        if (context != null) {
            (context as BaseActivity<*>).updateShareData(info)
        }
    }

    private fun showShareButton2(context: Context?, data: String) {
        if (context != null) {
            (context as BaseActivity<*>).showShareButton(TextUtils.equals("1", data))
        }
    }

    /**
     * A new ShareListener is bound to shareCallback as it stands at this moment, and then the
     * dialog opens on the BaseActivity.
     */
    private fun shareWithDialog(context: Context?, info: ShareInfo) {
        if (context != null) {
            ShareUtils.getInstance().setShareListener(ShareListener(shareCallback))
            ShareUtils.getInstance().showShareDialogWithSize(context as BaseActivity<*>, info, false)
        }
    }

    /**
     * Only onResult replies, with an empty string. Start, error and cancel send nothing to the
     * page.
     */
    private class ShareListener(private val callback: JsonResultCallback?) :
        UMShareListener {
        override fun onStart(share_media: SHARE_MEDIA?) {}

        override fun onResult(share_media: SHARE_MEDIA?) {
            callback?.onResult("")
        }

        override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {}

        override fun onCancel(share_media: SHARE_MEDIA?) {}
    }

    private fun previewImage(data: String?, callback: JsonResultCallback?) {
        // Opens the same photo viewer as previewImages, with the single url and index 0.
        if (TextUtils.isEmpty(data)) { return }
        val bean: XhJsImageBean = Gson().fromJson(
            data,
            object : TypeToken<XhJsImageBean?>() {}.type
        )
        ARouter.getInstance()
            .build("/news/photoDetail")
            .withString("picString", bean.url)
            .withInt("photo_index", 0)
            .navigation()
    }

    /**
     * Same picker setup as openGalleryImages, but the result goes to sendMultipleMediaResult, so
     * the page receives an array describing every chosen image. count is required, because getInt
     * throws when it is missing.
     */
    private fun chooseImage(data: String?, callback: JsonResultCallback?) {
        if (data != null) {
            val jsonObject = JSONObject(data)
            val maxNum = jsonObject.getInt("count")
            PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                // (glideOverride: the served PictureSelector sizes its list thumbnails itself) glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .selectionMedia(ArrayList())// 是否传入已选图片
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(1000)
                .recordVideoSecond(60) // 录制视频秒数 60s
            fragment.startActivityBack = { result: ActivityResult -> sendMultipleMediaResult(result, callback) }

            val intent = Intent(context, PictureSelectorActivity::class.java)
            fragment.startActivityLauncher.launch(intent)
        }
    }

    private fun chooseVideo(data: String?, callback: JsonResultCallback?) {
        var count = 1
        // count is optional here and defaults to 1. Data that mentions count but has no numeric
        // count value still gets 1 through optInt's default. Unlike the image picker, this one
        // lists videos and shows the camera button.
        if (data != null && data.contains("count")) {
            count = JSONObject(data).optInt("count", 1)
        }
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofVideo())
            .maxSelectNum(count)
            .minSelectNum(1)// 最小选择数量
            .imageSpanCount(4)// 每行显示个数
            .selectionMode(PictureConfig.MULTIPLE)// 多选
            .previewImage(true)// 是否可预览图片
            .previewVideo(true)// 是否可预览视频
            .enablePreviewAudio(true) // 是否可播放音频
            .isCamera(true)// 是否显示拍照按钮
            .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
            .enableCrop(false)// 是否裁剪
            .compress(true)// 是否压缩
            .synOrAsy(true)//同步true或异步false 压缩 默认同步
            // (glideOverride: the served PictureSelector sizes its list thumbnails itself) glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
            .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
            .isGif(false)// 是否显示gif图片
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
            .selectionMedia(ArrayList())// 是否传入已选图片
            .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
            .minimumCompressSize(1000)
            .recordVideoSecond(60) // 录制视频秒数 60s
        fragment.startActivityBack = { result: ActivityResult -> handleVideoResult(result, callback) }

        val intent = Intent(context, PictureSelectorActivity::class.java)
        fragment.startActivityLauncher.launch(intent)
    }

    /**
     * Replaces any earlier status callback, so only the latest registration receives sendStatus.
     */
    fun setStatusCallback(data: String?, callback: JsonResultCallback?) {
        statusCallback = callback
    }

    private fun embedVideoPlayer(data: String?, callback: JsonResultCallback?) {
        if (data != null) {
            try {
                val jsonObject = JSONObject(data)
                val videoUrl = jsonObject.optString("url")
                val w_h = jsonObject.optString("aspect_ratio")
                // aspect_ratio is treated as height divided by width. An empty or non-numeric
                // value throws NumberFormatException, the catch below prints it, and no player is
                // shown.
                val wh = w_h.toFloat()
                val leftDp = jsonObject.optInt("left", 0).toFloat()
                val rightDp = jsonObject.optInt("right", 0).toFloat()
                val topDp = jsonObject.optInt("top", 0).toFloat()
                val left = SizeUtils.dp2px(leftDp)
                val top = SizeUtils.dp2px(topDp)
                // Width is the screen width minus both margins in px. On a 1080 px screen at
                // density 3 with left and right set to 16 dp (48 px each), width is 984 px; a
                // ratio of 0.5625 then gives 553.5, truncated to 553.
                val width = ScreenUtils.getScreenWidth() - left - SizeUtils.dp2px(rightDp)
                val height = (width * wh).toInt()
                // The floating player is placed over the WebView at the computed left and top
                // offsets; no reply is sent.
                FloatVideoManager.getInstance().show(
                    fragment.webView,
                    videoUrl,
                    left, top, width, height
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun destroyVideoPlayer(data: String?, callback: JsonResultCallback?) {
        // Closes the floating player; the arguments are ignored and no reply is sent.
        FloatVideoManager.getInstance().close()
    }

    private fun handleGalleryResult(result: ActivityResult, callback: JsonResultCallback?) {
        sendSingleImageResult(result, callback)
    }

    private fun handleVideoResult(result: ActivityResult, callback: JsonResultCallback?) {
        sendVideoResult(result, callback)
    }

    /**
     * Camera captures reply in the array format used by chooseImage, unlike gallery results, which
     * send one object.
     */
    private fun handleCameraResult(result: ActivityResult, callback: JsonResultCallback?) {
        sendMultipleMediaResult(result, callback)
    }

    private fun toJsVideoFile(media: LocalMedia): JsVideoFile {
        if (PictureMimeType.isContent(media.path)) {
            media.path = UriUtils.uri2File(Uri.parse(media.path)).path
        }
        val file = FileDataUriEncoder.encodeToDataUri(media.path, media.mimeType)
        val fileSize = FileUtils.getLength(File(media.path))
        return JsVideoFile(file, fileSize)
    }

    /**
     * On confirm, dials the number captured when the dialog was built; cancel and input do
     * nothing.
     */
    private class CallDialogListener(private val tel: String) : CommonDialog.OnDialogClickListener {
        override fun onConfirmClick() {
            PhoneUtils.dial(tel)
        }

        override fun onCancelClick() {}

        override fun onContentInput(s: String?) {}
    }

    /**
     * On confirm, opens the shortcut permission settings through ShortcutHelper; cancel and input
     * do nothing.
     */
    private class ShortcutPermissionDialogListener(private val context: Context) :
        CommonDialog.OnDialogClickListener {
        override fun onConfirmClick() {
            ShortcutHelper.getInstance().openSettings(context)
        }

        override fun onCancelClick() {}

        override fun onContentInput(s: String?) {}
    }

    fun loadShortcutIcon(data: String?, callback: JsonResultCallback?) {
        // Null data or a JSON null makes Gson return null, and the call ends. An empty
        // outLink_android also ends the call before any icon is requested.
        val shortcutBean = Gson().fromJson(data, XhJsShortcutInfoBean::class.java)
        if (shortcutBean == null) {
            return
        }
        if (shortcutBean.outLink_android.isNullOrEmpty()) {
            return
        }
        // The shortcut is created only after Glide delivers the icon bitmap. If loading fails,
        // onResourceReady never runs and no shortcut or message appears.
        Glide.with(context).asBitmap().load(shortcutBean.iconUrl).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    createShortcut(shortcutBean, resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) { }
            })
    }

    private fun createShortcut(shortcutBean: XhJsShortcutInfoBean, shortcutIcon: Bitmap) {
        val shortcutHelper = ShortcutHelper.getInstance()
        // The shortcut id is a digest of the name, so two requests with the same name produce the
        // same id.
        val builder =
            ShortcutInfoCompat.Builder(context, DigestUtil.digest(shortcutBean.name))
        // The shortcut launches the splash activity with the outLink packed into redirect_url.
        // Uri.encode escapes it fully, so p?q=1 becomes p%3Fq%3D1 and the link's own query stays
        // inside that one parameter.
        val intent = Intent(context, AppNavigator.getActivityClass("/main/SplashActivity"))
        intent.data =
            Uri.parse("sampleapp://h5?redirect_url=${Uri.encode(shortcutBean.outLink_android)}")
        setShortcutIntent(builder, intent, Intent.ACTION_VIEW)

        // The bitmap becomes the icon and the name the short label; setAlwaysBadged asks for the
        // app badge on the icon.
        val shortcutInfo =
            builder.setIcon(IconCompat.createWithBitmap(shortcutIcon)).setShortLabel(shortcutBean.name).setAlwaysBadged().build()
        shortcutHelper.requestPinShortcut(
            context,
            shortcutInfo,
            callback = object : ShortcutCallback {
                // The result is shown only as a toast; the page callback plays no part in the
                // shortcut flow.
                override fun onCreateResult(onOrOff: Boolean, status: Int, executor: ShortcutExecutor) {
                    ToastUtils2.show(if (onOrOff) "创建成功" else "创建失败，请前往设置检查应用快捷方式权限是否开启")
                }

                override fun onUpdateResult(isPinIcon: Boolean) {
                    ToastUtils2.show("更新成功")
                }

                // When permission is missing, a dialog offers the settings page through
                // ShortcutPermissionDialogListener. The dialog is built on the activity field, and
                // the listener gets the context passed into this callback.
                override fun onShowPermissionDialog(context: Context, status: Int, executor: ShortcutExecutor) {
                    CommonDialog.Builder(activity)
                        .setTitle("快捷方式未开启")
                        .setContent("检测到权限未开启，请前往系统设置，为此应用打开\"创建桌面快捷方式\"的权限。")
                        .setCancelText("取消")
                        .setConfirmText("前往设置")
                        .setDialogListener(ShortcutPermissionDialogListener(context))
                        .build()
                        .show()
                }
            }
        )
    }
}
