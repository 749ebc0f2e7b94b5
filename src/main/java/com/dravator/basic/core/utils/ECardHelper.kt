/*
 * Checks over the network whether the current user has payment bound and opens the matching web
 * page, and loads the user's card data for other screens. checkPayStatus runs the bind-status call
 * on the io scheduler and hands the result to QrCodeObserver on the main thread, so navigation and
 * dialogs happen on the UI thread. QrCodeObserver picks a URL from payType, or shows a dialog
 * whose confirm button goes through BindConfirmListener. loadECardData posts its result as a
 * sticky EventBus event, so subscribers that register later still receive the latest value.
 */
package com.dravator.basic.core.utils

import android.app.Activity
import android.content.Context
import auth.UserSession
import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.dao.model.params.hz.ECardParam
import com.dravator.basic.dao.model.response.hz.ECardData
import app.common.ApiUrls
import app.common.EcardApi
import dialog.MessageDialog.DialogClickListener
import dialog.MessageDialog.MessageDialogBuilder
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

object ECardHelper {
    /**
     * qrCode defaults to empty and is read only when payType is 1. Other payType values open
     * nothing when the user is bound.
     */
    fun checkPayStatus(context: Context, payType: Int,userId:String,qrCode:String="") {
        RetrofitManager.getInstance().create(EcardApi::class.java).checkBindStatus(userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(QrCodeObserver(payType, context,qrCode))
    }

    internal class QrCodeObserver(private val payType: Int, private val context: Context,private val qrCode:String) : Observer<BaseResponse3<Boolean>> {
        override fun onNext(booleanBaseResponse: BaseResponse3<Boolean>) {
            if (booleanBaseResponse.isSuccess) {
                val data = booleanBaseResponse.data
                if (data) {
                    if (payType == 1) {
                        // qrCode is appended unchanged: "abc" gives the base URL plus
                        // "#/pay?qrCode=abc".
                        AppNavigator.openAdvertUrl(context, ApiUrls.getZjfkAppId() + "#/pay?qrCode=" + qrCode)
                    } else if (payType == 2) {
                        AppNavigator.openAdvertUrl(context, ApiUrls.getZjfkAppId() + "#/?payCode=1")
                    }
                } else {
                    //未开通
                    if (payType == 1 || payType == 2) {//跳转到付款页面和扫付款码页面需要先开通
                        // The dialog needs an Activity, so callers must pass an Activity context
                        // when payType is 1 or 2. If payType is anything else and the user is not
                        // bound, nothing is shown.
                        MessageDialogBuilder(context as Activity).setContent("您暂未开通示例号支付").setContentPadding(40, 40, 40, 40)
                                .setSingleButton(true)
                                .setConfirmText("确认").setOnDialogClickListener(BindConfirmListener(context)).build().show()
                    }
                }
            } else {
                // A non-success response opens the base URL without a fragment, whatever payType
                // is.
                AppNavigator.openAdvertUrl(context, ApiUrls.getZjfkAppId())
            }
        }

        override fun onError(e: Throwable) {
            // Network or parsing errors use the same base-URL fallback as a non-success response.
            AppNavigator.openAdvertUrl(context, ApiUrls.getZjfkAppId())
        }

        override fun onComplete() {
        }

        override fun onSubscribe(d: Disposable) {
        }

        /**
         * Only the confirm button acts; it opens the same base URL used for failures.
         */
        internal class BindConfirmListener(private val context: Context) : DialogClickListener {
            override fun onConfirmClick() {
                AppNavigator.openAdvertUrl(context, ApiUrls.getZjfkAppId())
            }

            override fun onCancelClick() {

            }

            override fun onContentInput(content: String?) {

            }
        }
    }

    fun loadECardData() {
        if (!UserSession.getInstance().hasUserId()) {
            // Posting a sticky null-data event replaces any earlier user's data held by EventBus.
            // The request is skipped entirely.
            EventBus.getDefault().postSticky(ECardData(null))
            return
        }
        RetrofitManager.getInstance().create(EcardApi::class.java).fetchUserEcardInfo(ECardParam())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ECardDataObserver())
    }

    internal class ECardDataObserver : Observer<BaseResponse3<HashMap<String, String>>> {
        override fun onNext(t: BaseResponse3<HashMap<String, String>>) {
            // Only a success posts anything. Failures and errors leave the previous sticky
            // ECardData in place for subscribers.
            if (t.isSuccess) {
                EventBus.getDefault()
                        .postSticky(ECardData(t.data))
            }
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
        }

        override fun onSubscribe(d: Disposable) {
        }
    }
}
