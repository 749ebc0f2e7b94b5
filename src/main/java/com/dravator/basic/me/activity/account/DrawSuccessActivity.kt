/*
 * Shows the confirmation screen after a withdrawal, built only from the extras it is launched
 * with. initData first runs router injection to fill the @Autowired fields. It then uses
 * drawTarget to pick the channel label and the masked account. It uses drawType to show either a
 * cash amount, or a gold-coin amount with its cash equivalent. Both the Done button and the back
 * key open the MyAccountActivity route with no extras.
 */
package com.dravator.basic.me.activity.account

import router.RouterHelper
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseActivity
import presenter.BasePresenter
import com.dravator.basic.dao.model.response.user.PaySetResponse
import com.dravator.basic.me.R
import payment.AccountMasker

@Route(path = "/me/activity/account/DrawSuccessActivity")
class DrawSuccessActivity : BaseActivity<BasePresenter<*>>() {
    @Autowired(name = "payConfig")
    @JvmField
    var payConfig: PaySetResponse? = null

    // 1 = WeChat, otherwise Alipay
    @Autowired(name = "drawTarget")
    @JvmField
    var drawTarget: Int = 0

    @Autowired(name = "drawCount")
    @JvmField
    var drawCount: Double = 0.0

    // 0 = gold coins, 1 = cash
    @Autowired(name = "drawType")
    @JvmField
    var drawType: Int = 0

    @Autowired(name = "drawRadio")
    @JvmField
    var drawRadio: Int = 0

    override fun getContentView(): Int {
        return R.layout.activity_draw_success
    }

    override fun initData() {
        // This must come before every field read below, because until injection runs the fields
        // hold their defaults and payConfig is null.
        RouterHelper.getInstance().inject(this)
        rightButton.visibility = View.VISIBLE
        rightButton.text = "完成"
        titleTv.text = "提现详情"
        tvPayType.text =
                if (drawTarget == 1) "微信账户" else "支付宝账户"
        tvPayAccount.text = AccountMasker.mask(
                if (drawTarget == 1)
                    payConfig!!.wechatName
                else
                    payConfig!!.aliAccount)
        // Cash is shown with two decimals, so 12.5 becomes "12.50元". Coins are cut to an integer,
        // so 1000.0 becomes "1000".
        tvPayCount.text = String.format(if (drawType == 1) "%.2f元" else "%d", if (drawType == 1) drawCount else drawCount.toInt())
        if (drawType == 0) {
            // Coins are converted to cash by dividing by drawRadio: 1000 coins at a ratio of 100
            // shows "(10.00元)".
            tvPayCash.text = String.format(("(%.2f元)"), drawCount / drawRadio)
            tvPayCash.visibility = View.VISIBLE
            tvTxCount.text = "提现金币"
        }
    }

    @OnClick(R.id.right_tv)
    fun onViewClicked(view: View) {
        if (view.id == R.id.right_tv) {
            RouterHelper.getInstance()
                    .build("/me/activity/account/MyAccountActivity")
                    .navigation()
        }
    }

    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView
    @BindView(R.id.right_tv)
    lateinit var rightButton: TextView
    @BindView(R.id.tv_pay_type)
    lateinit var tvPayType: TextView
    @BindView(R.id.tv_pay_account)
    lateinit var tvPayAccount: TextView
    @BindView(R.id.tv_tx_count)
    lateinit var tvTxCount: TextView
    @BindView(R.id.tv_pay_count)
    lateinit var tvPayCount: TextView
    @BindView(R.id.tv_pay_cash)
    lateinit var tvPayCash: TextView

    /**
     * This replaces the default back behaviour with navigation to the account screen, and finish()
     * is not called here.
     */
    override fun onBackPressed() {
        RouterHelper.getInstance()
                .build("/me/activity/account/MyAccountActivity").navigation()
    }

}
