/*
 * Lets the user pick Alipay or WeChat as the destination of a withdrawal whose kind (drawType) was
 * chosen on the previous screen. initData injects the routed payConfig and shows the account of
 * each channel whose status is non-zero. Tapping a bound channel forwards payConfig and drawType
 * to DrawDetailActivity, with drawTarget 0 for Alipay or 1 for WeChat. Tapping an unbound channel
 * shows a ConfirmPopView; its confirm action dismisses the popup and opens account settings behind
 * a login check.
 */
package com.dravator.basic.me.activity.account

import router.RouterHelper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseActivity
import presenter.BasePresenter
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.dao.model.response.user.PaySetResponse
import com.dravator.basic.me.R
import com.dravator.basic.me.widget.ConfirmPopView
import payment.AccountMasker

@Route(path = "/me/activity/account/DrawTypeActivity")
class DrawTypeActivity : BaseActivity<BasePresenter<*>>() {
    @BindView(R.id.left_btn)
    lateinit var leftBtn: ImageButton
    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView
    @BindView(R.id.tv_count_alipay)
    lateinit var tvCountAlipay: TextView
    @BindView(R.id.tv_count_wechat)
    lateinit var tvCountWechat: TextView
    @Autowired(name = "payConfig")
    @JvmField
    var payConfig: PaySetResponse? = null

    @Autowired(name = "drawType")
    @JvmField
    var drawType: Int = 0

    /**
     * This is assigned just before each show(). The confirm handlers dismiss the popup that was
     * created last, so they must only run from a popup built here.
     */
    lateinit var popView: ConfirmPopView

    override fun getContentView(): Int {
        return R.layout.activity_draw_type
    }

    override fun initData() {
        RouterHelper.getInstance().inject(this)
        leftBtn.visibility = View.VISIBLE
        titleTv.setText(R.string.draw_type)
        // A status of 0 leaves the layout's default text in place for that channel.
        if (payConfig!!.aliStatus != 0) {
            tvCountAlipay.text = AccountMasker.mask(payConfig!!.aliAccount)
        }
        if (payConfig!!.wechatStatus != 0) {
            // The WeChat name is shown as it is, while the Alipay account goes through
            // AccountMasker.
            tvCountWechat.text = payConfig!!.wechatName
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    @OnClick(R.id.ll_draw_alipay, R.id.ll_draw_wechat, R.id.left_btn)
    fun onViewClicked(view: View) {
        if (view.id == R.id.ll_draw_alipay) {
            if (payConfig!!.aliStatus == 0) {
                // The message is built by putting the channel name into the not-bound template
                // with String.format.
                popView = ConfirmPopView(
                        this,
                        String.format(
                                getString(R.string.draw_description_not_bind),
                                getString(R.string.tx_alipay)
                        ),
                        getString(R.string.to_setting),
                        { onAlipayNotBoundConfirm() }
                )
                popView.show()
            } else {
                // drawType is passed on unchanged, so the detail screen knows whether coins or
                // cash are being withdrawn.
                RouterHelper.getInstance()
                        .build("/me/activity/account/DrawDetailActivity")
                        .withParcelable("payConfig", payConfig)
                        .withInt("drawType", drawType)
                        .withInt("drawTarget", 0)
                        .navigation(context)
            }
        } else if (view.id == R.id.ll_draw_wechat) {
            if (payConfig!!.wechatStatus == 0) {
                popView = ConfirmPopView(
                        this,
                        String.format(
                                getString(R.string.draw_description_not_bind),
                                getString(R.string.tx_wechat)
                        ),
                        getString(R.string.to_setting),
                        { onWechatNotBoundConfirm() }
                )
                popView.show()
            } else {
                RouterHelper.getInstance()
                        .build("/me/activity/account/DrawDetailActivity")
                        .withParcelable("payConfig", payConfig)
                        .withInt("drawType", drawType)
                        .withInt("drawTarget", 1)
                        .navigation(context)
            }
        } else if (view.id == R.id.left_btn) {
            // The back arrow finishes directly, while the onBackPressed override above only defers
            // to the base class.
            finish()
        }
    }

    /**
     * Both not-bound handlers act the same way and go to the same settings route.
     */
    private fun onAlipayNotBoundConfirm() {
        popView.dismiss()
        AppNavigator.openPathLoginChecked("/me/activity/account/AccountSettingActivity")
    }

    private fun onWechatNotBoundConfirm() {
        popView.dismiss()
        AppNavigator.openPathLoginChecked("/me/activity/account/AccountSettingActivity")
    }
}
