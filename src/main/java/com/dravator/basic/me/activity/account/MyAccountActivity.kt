/*
 * Runs the account screen: it shows the gold balance, starts recharges and, when displayBottom is
 * true, shows media income and withdrawal figures with their entry points. loadAccountData asks
 * MyAccountPresenter for data on every onResume. The presenter answers through the
 * MyAccountWrapper.View callbacks, which store goldBalance, userAccount and payConfig for later
 * clicks to pass on. Withdrawal taps must pass checkDrawEligible before DrawTypeActivity opens. A
 * recharge tap opens the recharge dialog, and its chosen preset opens the pay dialog. The chosen
 * channel then reaches submitTopUp and the PayManager created in initData.
 */
package com.dravator.basic.me.activity.account

import router.RouterHelper
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.gift.fragment.AlLivePayDialogFragment
import com.dravator.basic.core.gift.fragment.AlLiveRechargeDialogFragment
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.dao.model.params.user.LiveTopUpParams
import com.dravator.basic.dao.model.params.user.MyAccountParams
import com.dravator.basic.dao.model.response.allive.RechargePresetBean
import com.dravator.basic.dao.model.response.user.AccountDetailResponse
import com.dravator.basic.dao.model.response.user.MyAccountResponse
import com.dravator.basic.dao.model.response.user.PaySetResponse
import com.dravator.basic.dao.presenter.user.MyAccountPresenter
import com.dravator.basic.dao.wrapper.user.MyAccountWrapper
import com.dravator.basic.me.R
import com.dravator.basic.me.widget.ConfirmPopView
import auth.UserSession
import click.guard.ClickGuard
import click.guard.StringUtils2
import click.guard.ToastUtils2
import payment.PayManager
import callback.PayCallback
import java.text.DecimalFormat

@Route(path = "/me/activity/account/MyAccountActivity")
class MyAccountActivity : BaseActivity<MyAccountPresenter>(), MyAccountWrapper.View {
    /**
     * This flag controls the bottom section, the settings button and the media queries. Routes to
     * this screen that carry no such extra, such as the one from DrawSuccessActivity, get false.
     */
    @Autowired(name = "displayBottom")
    @JvmField
    var displayBottom: Boolean = false

    @BindView(R.id.left_btn)
    lateinit var leftBtn: ImageButton

    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    @BindView(R.id.right_tv)
    lateinit var right_tv: TextView

    @BindView(R.id.tv_gold_count)
    lateinit var tvGoldCount: TextView

    @BindView(R.id.tv_gold_draw)
    lateinit var tvGoldDraw: TextView

    @BindView(R.id.tv_gold_income)
    lateinit var tvGoldIncome: TextView

    @BindView(R.id.tv_cash_draw)
    lateinit var tvCashDraw: TextView

    @BindView(R.id.tv_cash_income)
    lateinit var tvCashIncome: TextView

    @BindView(R.id.group_bottom)
    lateinit var groupBottom: Group

    /**
     * Stays null until handleMediaPaySet runs, and its request, getMediaPaySet, is only sent when
     * displayBottom is true. checkDrawEligible guards against the null case.
     */
    @JvmField
    var payConfig: PaySetResponse? = null
    @JvmField
    var userAccount: AccountDetailResponse? = null
    /**
     * This is the raw balance from handleQueryMyAccount, kept apart from the formatted label so
     * the recharge dialog gets a number.
     */
    @JvmField
    var goldBalance: Int = 0
    lateinit var popView: ConfirmPopView
    /**
     * Created in initData; submitTopUp relies on that having happened first.
     */
    lateinit var topUpHelper: PayManager

    override fun getContentView(): Int {
        return R.layout.activity_account
    }

    override fun initData() {
        RouterHelper.getInstance().inject(this)
        leftBtn.visibility = View.VISIBLE
        titleTv.setText(R.string.my_account)
        right_tv.setText(R.string.account_setting)
        right_tv.visibility = if (displayBottom) View.VISIBLE else View.GONE
        groupBottom.visibility = if (displayBottom) View.VISIBLE else View.GONE
        // This must run before any recharge can be submitted, because topUpHelper is lateinit.
        initTopUpHelper()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the balances when the user comes back from the
        // withdrawal, recharge or settings screens.
        loadAccountData()
    }

    @OnClick(
            R.id.left_btn,
            R.id.tv_gold_count,
            R.id.tv_arrow_gold_draw,
            R.id.right_tv,
            R.id.tv_arrow_cash_draw,
            R.id.tv_cash_expend,
            R.id.layer_draw_gold,
            R.id.layer_draw_cash,
            R.id.layer_gold_income,
            R.id.layer_cash_income,
            R.id.card_charge
    )
    fun onViewClicked(view: View) {
        val id = view.id
        if (id == R.id.left_btn) {
            finish()
        } else if (id == R.id.right_tv) {
            AppNavigator.openPathLoginChecked("/me/activity/account/AccountSettingActivity")
        } else if (id == R.id.tv_gold_count) {
            AppNavigator.openPath("/me/activity/account/GoldDetailListActivity")
        } else if (id == R.id.tv_arrow_gold_draw) {
            // Gold and cash withdrawals share one flow and differ only in the drawType extra,
            // which is 0 for gold and 1 for cash.
            if (checkDrawEligible()) {
                RouterHelper.getInstance().build("/me/activity/account/DrawTypeActivity")
                        .withParcelable("payConfig", payConfig)
                        .withInt("drawType", 0)
                        .navigation(context)
            }
        } else if (id == R.id.tv_arrow_cash_draw) {
            if (checkDrawEligible()) {
                RouterHelper.getInstance()
                        .build("/me/activity/account/DrawTypeActivity")
                        .withParcelable("payConfig", payConfig)
                        .withInt("drawType", 1)
                        .navigation(context)
            }
        } else if (id == R.id.tv_cash_expend) {
            AppNavigator.openPath("/me/activity/account/CashExpendListActivity")
        } else if (id == R.id.layer_gold_income) {
            // userAccount may still be null here if the media query has not answered or
            // displayBottom is false.
            RouterHelper.getInstance()
                    .build("/me/activity/account/RewardGoldListActivity")
                    .withParcelable("userAccount", userAccount)
                    .navigation(context)
        } else if (id == R.id.layer_cash_income) {
            RouterHelper.getInstance()
                    .build("/me/activity/account/RewardCashListActivity")
                    .withParcelable("userAccount", userAccount)
                    .navigation(context)
        } else if (id == R.id.layer_draw_gold) {
            RouterHelper.getInstance()
                    .build("/me/activity/account/DrawListActivity")
                    .withInt("drawType", 0)
                    .withParcelable("userAccount", userAccount)
                    .withParcelable("payConfig", payConfig)
                    .navigation(context)
        } else if (id == R.id.layer_draw_cash) {
            RouterHelper.getInstance()
                    .build("/me/activity/account/DrawListActivity")
                    .withInt("drawType", 1)
                    .withParcelable("userAccount", userAccount)
                    .withParcelable("payConfig", payConfig)
                    .navigation(context)
        } else if (id == R.id.card_charge) { // 充值
            // Taps that ClickGuard.isFastClick() flags are dropped before any dialog opens or any
            // navigation starts.
            if (ClickGuard.isFastClick()) return
            // Recharging needs a bound phone and id. Without them, the bind-phone route opens with
            // BIND_PHONE set to false.
            if (UserSession.getInstance().hasPhoneAndId()) showRechargeDialog() else AppNavigator.navigateTo(
                "/me/bindPhone",
                Bundle().apply { putBoolean("BIND_PHONE", false) })
        }
    }

    @JvmField
    var rechargeDialog: AlLiveRechargeDialogFragment? = null

    fun showRechargeDialog() {
        // The balance passed is 0 while the gold count text is empty. A new dialog is built on
        // every call.
        rechargeDialog = AlLiveRechargeDialogFragment(
            true,
            if (TextUtils.isEmpty(tvGoldCount.text.toString())) 0 else goldBalance
        )
        supportFragmentManager.beginTransaction()
            .add(rechargeDialog!!, rechargeDialog!!.javaClass.simpleName)
            .commitAllowingStateLoss()
        // The preset the user chooses goes on to showPayDialog.
        rechargeDialog?.setRechargeCallback { showPayDialog(it) }
    }

    @JvmField
    var payDialog: AlLivePayDialogFragment? = null
    fun showPayDialog(rechargePresetBean: RechargePresetBean?) {
        // Unlike the recharge dialog, the pay dialog and its callback are created only once and
        // then reused. Later calls only update the preset.
        if (payDialog == null) {
            payDialog = AlLivePayDialogFragment()
            payDialog!!.setPayCallback(object : PayCallback {
                override fun onWechatPay(rechargePresetBean: RechargePresetBean) {
                    // The channel strings "wx" and "zfb" are what submitTopUp maps to a pay type.
                    startRecharge(this@MyAccountActivity, "wx", rechargePresetBean)
                }

                override fun onAlipayPay(rechargePresetBean: RechargePresetBean) {
                    startRecharge(
                        this@MyAccountActivity,
                        "zfb",
                        rechargePresetBean
                    )
                }
            })
        }
        payDialog!!.setRechargePreset(rechargePresetBean)
        supportFragmentManager.beginTransaction()
            .add(payDialog!!, payDialog!!.javaClass.simpleName)
            .commitAllowingStateLoss()
    }

    /**
     * The checks run in a fixed order and stop at the first failure. A missing config shows a
     * toast. No payment password (hasPwd 0) or no bound channel each shows a popup that leads to
     * settings. For example, hasPwd 1 with aliStatus 0 and wechatStatus 1 passes, since one bound
     * channel is enough.
     */
    fun checkDrawEligible(): Boolean {
        if (payConfig == null) {
            ToastUtils2.show("提现配置异常，请稍后再试~")
            return false
        }
        if (payConfig!!.hasPwd == 0) {
            popView = ConfirmPopView(
                    this@MyAccountActivity,
                    "请在【账户设置】中设置支付密码后提现",
                    "去设置",
                    { onPayPasswordPromptConfirm() }
            )
            popView.show()
            return false
        }
        // This fails only when both channels are unbound.
        if (payConfig!!.aliStatus == 0 && payConfig!!.wechatStatus == 0) {
            popView = ConfirmPopView(
                    this@MyAccountActivity,
                    "请在【账户设置】中绑定微信或支付宝",
                    "去设置",
                    { onBindAccountPromptConfirm() }
            )
            popView.show()
            return false
        }
        return true
    }

    private fun onPayPasswordPromptConfirm() {
        popView.dismiss()
        AppNavigator.openPathLoginChecked("/me/activity/account/AccountSettingActivity")
    }

    private fun onBindAccountPromptConfirm() {
        popView.dismiss()
        AppNavigator.openPathLoginChecked("/me/activity/account/AccountSettingActivity")
    }

    override fun handleQueryMyAccount(response: MyAccountResponse) {
        goldBalance = response.balance
        tvGoldCount.text = StringUtils2.formatNumber(response.balance.toString())
    }

    override fun handleError(flag: Boolean, tag: String?, code: Int, message: String?) {
        ToastUtils2.show(message)
    }

    override fun handleMediaAccount(accountDetail: AccountDetailResponse) {
        userAccount = accountDetail
        // The pattern "#0.00" always shows two decimals, at least one integer digit and no
        // grouping: 0.5 gives "¥0.50" and 1234.5 gives "¥1234.50".
        val format = DecimalFormat("#0.00")
        tvGoldIncome.text = String.format(("%d金币"), accountDetail.coin)
        tvCashDraw.text = String.format(("¥%s"), format.format(accountDetail.balance))
        tvCashIncome.text = String.format(("¥%s"), format.format(accountDetail.money))
        tvGoldDraw.text = String.format(("%d金币"), accountDetail.balanceCoin)
    }

    override fun handleMediaPaySet(config: PaySetResponse?) {
        // A null config is stored as it is, which keeps withdrawal taps blocked by
        // checkDrawEligible.
        payConfig = config
    }

    fun loadAccountData() {
        val params = MyAccountParams()
        params.mediaId = UserSession.getInstance().getOwnedMediaId()
        params.clientType = 2
        // The media account and pay settings are requested only for the full view, while the gold
        // balance is always requested.
        if (displayBottom) {
            presenter!!.queryMediaAccount(params)
            presenter!!.getMediaPaySet(params)
        }
        presenter!!.queryMyAccount(params)
    }

    fun initTopUpHelper() {
        // Results are shown only as toasts, and nothing is reloaded here; the balances refresh on
        // the next onResume.
        topUpHelper = PayManager(
                this,
                object : PayManager.ResultCallback {
                    override fun onError(message: String?, endPay: Boolean) {
                        ToastUtils2.show(message)
                    }

                    override fun onSuccess(message: CommonResponse?, endPay: Boolean) {
                        ToastUtils2.show("充值成功")
                    }
                },
                true
        )
    }

    fun submitTopUp(channel: String, rechargePresetBean: RechargePresetBean) {
        val params = LiveTopUpParams()
        params.channel = channel
        params.userName = UserSession.getInstance().getUserInfo().username
        params.phone = UserSession.getInstance().getUserInfo().phone
        params.rechargeSetId = rechargePresetBean.id

        // Only the exact string "wx" selects WXPAY_APP; "zfb" or any other channel falls through
        // to ALIPAY_APP.
        if (TextUtils.equals(channel, "wx")) {
            params.payType = "WXPAY_APP"
        } else {
            params.payType = "ALIPAY_APP"
        }

        topUpHelper.pay(params, rechargePresetBean)
    }

    companion object {

        /**
         * @param type        zfb wx
         * @param preTopUpBean RechargePresetBean
         */
        @JvmStatic
        fun startRecharge(
            self: MyAccountActivity,
            type: String,
            preTopUpBean: RechargePresetBean
        ) {
            // This static entry point just delegates to submitTopUp on the given activity.
            self.submitTopUp(type, preTopUpBean)
        }
    }

    override fun setPresenter(presenter: MyAccountWrapper.Presenter?) {
        // Null is accepted, but a non-null presenter of another type throws ClassCastException.
        // The presenter!! calls in loadAccountData need a non-null presenter.
        this.presenter = presenter as MyAccountPresenter?
    }
}
