/*
 * Launches a QR and DataMatrix scanner page and routes the decoded text to in-app actions. Both
 * scan overloads and scanFromFragment put a callback into the host's startActivityBack slot, then
 * launch the page built by createScanStyleIntent through the host's launcher. When the result
 * returns, handleScanResult2 extracts the text and passes it to that callback. scanHandleByApp
 * wires the callback to handle. handle checks the text for payment URLs, merchant codes, client
 * URLs and JS-bridge pages in that order, and opens it as a web page when none match.
 */
package com.dravator.basic.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import app.common.ApiUrls
import auth.UserSession
import click.guard.ToastUtils2
import com.huawei.hms.hmsscankit.ScanKitActivity
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.huawei.hms.ml.scan.HmsScanBase
import com.dravator.basic.core.R
import com.dravator.basic.core.base.BaseActivityKt
import com.dravator.basic.core.base.BaseLazyFragment
import com.dravator.basic.core.js.tools.ParseUrl
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.client.ClientUtils
import com.dravator.client.ui.fragment.AbsBaseFragmentKt
import com.dravator.zxing.ScanStyleAActivity
import o2o.O2ONavigator
import scanner.ScanHelper

class ScanUtils {

    companion object {

        // 解析回调结果
        private fun parseScanResult(result: ActivityResult): String {
            // Reads the HmsScan parcelable stored under SCAN_RESULT; a missing intent, a missing
            // extra or a null showResult all yield an empty string rather than null.
            val data: Intent? = result.data
            // 获取扫描结果
            val obj: HmsScan? = data?.getParcelableExtra("SCAN_RESULT")
            val scanResult = if (obj == null || data == null) {
                null
            } else {
                obj.showResult
            }
            return scanResult ?: ""
        }

        // 创建默认扫码页面
        fun buildScanIntent(context: Context): Intent {
            // Only QR codes and DataMatrix codes are recognized; the mode value reaches
            // ScanKitActivity under ScanFormatValue.
            val options = HmsScanAnalyzerOptions.Creator()
                .setHmsScanTypes(
                    HmsScanBase.QRCODE_SCAN_TYPE, HmsScanBase.DATAMATRIX_SCAN_TYPE
                )
                .create()
             return Intent(context, ScanKitActivity::class.java).apply {
                putExtra("ScanFormatValue", options.mode)
            }
        }

        // 创建扩展扫码页面
        fun createScanStyleIntent(activity: Activity): Intent {
            // The page shows a zoom control, moves its scan line at speed 20 and can also decode
            // an image chosen by the user.
            val config = ScanHelper.from(activity)
                .createConfig()
                .setShowZoom(true) // 显示缩放
                .setScanLineSpeed(20) // 扫码线移动速度
                .setTipText(activity.getString(R.string.zxing_scan_style_a_qrcode_tip)) // 提示文字
                .setImageDecoder { imagePath: String? ->
                    val bitmap = ScanUtil.compressBitmap(activity, imagePath)
                    // The image decoder compresses the picked image, decodes it with the same two
                    // formats and returns the first result's text, or null when nothing is found.
                    val options: HmsScanAnalyzerOptions = HmsScanAnalyzerOptions.Creator()
                        .setHmsScanTypes(
                            HmsScanBase.QRCODE_SCAN_TYPE, HmsScanBase.DATAMATRIX_SCAN_TYPE
                        )
                        .create()
                    val result = ScanUtil.decodeWithBitmap(
                        activity,
                        bitmap,
                        options
                    )
                    if (result != null && result.size > 0) {
                        result[0].showResult
                    } else {
                        null
                    }
                } // 识别图片
            // The whole config travels to ScanStyleAActivity as the KEY_CONFIG extra.
            return Intent(activity, ScanStyleAActivity::class.java).apply {
                 putExtra("KEY_CONFIG", config)
            }
        }

        // 通过扩展页面扫描回调
        private fun handleScanResult2(result: ActivityResult): String {
            // Extraction is left to ScanHelper.handleScanResult, and its return value goes to the
            // callback unchanged.
            return ScanHelper.handleScanResult(result.data)
        }

        // 处理扫描结果
        fun handle(activity: BaseActivityKt, s: String?) {

            // Null or empty text ends handling with nothing shown.
            if (s.isNullOrEmpty()) {
                return
            }
            //内部支付
            if(s.contains(ApiUrls.getPaymentBaseUrl()) || s.contains(ApiUrls.getQrBaseUrl())){
                // Text that contains the payment or QR base URL goes to the pay-status check with
                // mode 1 and the user's m2oId. Without a user id, a login is requested first and
                // the check runs in its callback. Because this branch comes first, such text never
                // reaches the merchant-code checks.
                if (UserSession.getInstance().hasUserId()) {
                    ECardHelper.checkPayStatus(activity, 1, UserSession.getInstance().userInfo.m2oId, s)
                } else {
                    AppNavigator.requireLogin(activity) {
                        ECardHelper.checkPayStatus(activity, 1, UserSession.getInstance().userInfo.m2oId, s)
                    }
                }
                return
            }
            // 兑换码核销码处理
            val exchangeCode = ClientUtils.handleO2OClientScanResult(s)
            // A non-empty value from handleO2OClientScanResult selects merchant-code handling, and
            // every outcome, including the toast for an unmatched code, returns afterward without
            // trying the later branches.
            if (TextUtils.isEmpty(exchangeCode).not()) {
                when {
                    // 兑换码或核销码
                    ClientUtils.isClientExchangeUrl(exchangeCode) -> {
                        // Each exchange branch acts only when checkLoginBound returns true;
                        // otherwise that branch does nothing further.
                        if(AppNavigator.checkLoginBound()) {
                            ClientUtils.exchangeLottery(
                                activity,
                                exchangeCode,
                                UserSession.getInstance().userInfo.phone,
                            )
                        }
                    }
                    // 积分兑换码
                    ClientUtils.isIntegralExchangeUrl(exchangeCode) -> {
                        if(AppNavigator.checkLoginBound()) {
                            ClientUtils.exchangeIntegralGoods(
                                activity,
                                exchangeCode,
                                UserSession.getInstance().userInfo.phone,
                                "YOUR_SUPPLIER_CODE",
                                "YOUR_SUPPLIER_IDENTIFIER"
                            )
                        }
                    }
                    // 入场核销码
                    ClientUtils.isEntryExchangeUrl(exchangeCode) -> {
                        if(AppNavigator.checkLoginBound()){
                            ClientUtils.exchangeEntry(
                                activity,
                                exchangeCode,
                                UserSession.getInstance().userInfo.phone,
                                "YOUR_SUPPLIER_CODE",
                                "YOUR_SUPPLIER_IDENTIFIER"
                            )
                        }
                    }

                    // A code on the same host as the O2O navigator opens as a client URL.
                    O2ONavigator.isSameHost(exchangeCode) -> {
                        O2ONavigator.handleClientUrl(activity, exchangeCode)
                    }
                    else -> {
                        ToastUtils2.showToast("商家二维码不存在")
                    }
                }
                return
            }
            // 客户端二维码
            if (ClientUtils.isClientUrl(s)) {
                O2ONavigator.handleClientUrl(activity, s)
                return
            }

            //判断是否跳转js桥接页面
            if(ParseUrl.parse(activity,s)){
                // A true result from ParseUrl.parse means a JS-bridge page took the text;
                // otherwise the text opens through the /main/url route as a WebBean of type 4 with
                // page-title loading turned on.
                return
            }
            // 使用WebView打开
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/url").withParcelable(
                "web_bean", WebBean(
                    4, null, s
                )
            ).withBoolean("getHtmlTitle", true)
                .navigation()
        }

        // activity 扫描二维码
        fun scan(
            baseActivity: BaseActivityKt,
            callback: (String) -> Unit
        ) {
            // 设置回调函数
            baseActivity.startActivityBack = { result ->
                val scanResult = handleScanResult2(result)
                callback.invoke(scanResult)
            }
            // 启动扫码页面
            baseActivity.startActivityLauncher.launch(
                createScanStyleIntent(baseActivity)
            )
        }

        /**
         * Does nothing when the host activity is not a BaseActivityKt; otherwise the scan uses
         * that activity's launcher and callback slot, not the fragment's.
         */
        fun scanFromFragment(
            baseFragment: BaseLazyFragment,
            callback: (String) -> Unit
        ) {
            if (baseFragment.requireActivity() is BaseActivityKt){
                return scan(baseFragment.requireActivity() as BaseActivityKt, callback)
            }
        }

        /**
         * Works like the activity variant but uses the fragment's own startActivityBack and
         * launcher. The callback is assigned before launch, and assigning it replaces any callback
         * left by an earlier scan.
         */
        fun scan(
            baseFragment: AbsBaseFragmentKt,
            callback: (String) -> Unit
        ) {
            // 设置回调函数
            baseFragment.startActivityBack = { result ->
                val scanResult = handleScanResult2(result)
                callback.invoke(scanResult)
            }
            // 启动扫码页面
            baseFragment.startActivityLauncher.launch(
                createScanStyleIntent(
                    baseFragment.requireActivity()
                )
            )
        }

        /**
         * Scanned text goes to handle with the same activity.
         */
        fun scanHandleByApp(baseActivity: BaseActivityKt) {
            return scan(baseActivity){
                handle(baseActivity, it)
            }
        }

        /**
         * The cast matches the check in scanFromFragment, which scans only when the host activity
         * is a BaseActivityKt.
         */
        fun scanHandleByApp(baseFragment: BaseLazyFragment) {
            return scanFromFragment(baseFragment){
                handle(baseFragment.requireActivity() as BaseActivityKt, it)
            }
        }

    }

}
