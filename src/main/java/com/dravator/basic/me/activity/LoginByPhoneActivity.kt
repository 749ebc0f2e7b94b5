/*
 * Lets a user sign in with a phone number and either an SMS code or a password, or through WeChat,
 * QQ or Weibo authorization. initData sets up the screen and onNewIntent runs it again.
 * updateLoginMode reshapes the second field for the current mode, and afterTextChanged decides
 * whether the login button is enabled. doLogin or the third-party auth listener passes parameters
 * to the presenter, and its handle callbacks fetch user info, post login events over EventBus and
 * end in completeLogin, sometimes only after a lottery dialog closes. The countdown timer,
 * countdownMillis and loginByCode together control the send-code label.
 */
package com.dravator.basic.me.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.igexin.sdk.PushManager
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.ClearableEditText
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.core.utils.PageInfoUtils
import com.dravator.basic.core.utils.ThirdPartyLoginUtils
import com.dravator.basic.core.utils.UrlChecker
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.logic.user.LoginByCodeLogic
import com.dravator.basic.dao.logic.user.LoginLogic
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.user.LoginByCodeParams
import com.dravator.basic.dao.model.params.user.LoginParams
import com.dravator.basic.dao.model.params.user.SendCodeParams
import com.dravator.basic.dao.model.params.user.UserInfoParams
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse
import com.dravator.basic.dao.model.response.user.CanPunchTheClockResponse
import com.dravator.basic.dao.model.response.user.LoginResult
import com.dravator.basic.dao.model.response.user.MyAccountResponse
import com.dravator.basic.dao.model.response.user.NumResponse
import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse
import com.dravator.basic.dao.model.response.user.O2OObjResponse
import com.dravator.basic.dao.model.response.user.O2oTokenResponse
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse
import com.dravator.basic.dao.model.response.user.RegisterResult
import com.dravator.basic.dao.model.response.user.SignInActivityResponse
import com.dravator.basic.dao.model.response.user.ThirdLoginResult
import com.dravator.basic.dao.model.response.user.UserDeptResult
import com.dravator.basic.dao.model.response.user.UserInfoBean
import com.dravator.basic.dao.model.response.subscribe.MeItemBean
import com.dravator.basic.dao.presenter.user.LoginPresenter
import com.dravator.basic.dao.wrapper.user.LoginWrapper
import com.dravator.basic.me.R
import com.dravator.basic.me.widget.PopupArrow
import gi.UserStore
import click.guard.AppConfig
import click.guard.ClickGuard
import click.guard.DensityUtils
import click.guard.DigestUtil
import click.guard.ServiceFragment
import click.guard.SpUtils
import click.guard.ToastUtils2
import dialog.LoadingDialog
import crypto.AesUtil
import app.me.dialog.LotteryDialog
import advert.EditionChecks
import login.LoginViewHelper
import kd.NoSpaceFilter
import auth.UserSession
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import router.RouterHelper
import callback.ActivityNavigationCallback
import razerdp.basepopup.BasePopupWindow

@Route(path = "/me/loginByPhone")
class LoginByPhoneActivity : BaseActivity<LoginPresenter>(), LoginWrapper.View, TextWatcher {
    @BindView(11915)
    @JvmField
    var rightBtn: ImageButton? = null

    @BindView(12680)
    @JvmField
    var tvTitle: TextView? = null

    @BindView(10690)
    @JvmField
    var btnLogin: Button? = null

    @BindView(12606)
    @JvmField
    var tv_register: TextView? = null

    @BindView(11572)
    @JvmField
    var ll_pass_check: LinearLayout? = null

    @BindView(11363)
    @JvmField
    var iv_pass_check: ImageView? = null

    @BindView(12548)
    @JvmField
    var tv_one_login: TextView? = null

    @BindView(11330)
    @JvmField
    var ivWechat: ImageView? = null

    @BindView(11329)
    @JvmField
    var ivQQ: ImageView? = null

    @BindView(11331)
    @JvmField
    var ivWeibo: ImageView? = null

    @BindView(12803)
    @JvmField
    var v_register_divider: View? = null

    @BindView(10985)
    @JvmField
    var tvFindPwd: TextView? = null

    @BindView(12724)
    @JvmField
    var mTvTerm: TextView? = null

    @BindView(12584)
    @JvmField
    var mTvPrivacy: TextView? = null

    @BindView(12626)
    @JvmField
    var mTvSelected: TextView? = null

    /**
     * Read from the "isAnimation" extra in initData. When it is set, finish plays the close
     * animation and the find-password page opens with a transition.
     */
    var isAnimation = false

    /**
     * Filled from the "BIND_PHONE" extra by the router injection in initData. When true,
     * completeLogin sends a user who lacks a phone and id to the bind-phone page instead of
     * finishing.
     */
    @Autowired(name = "BIND_PHONE")
    @JvmField
    var bindPhone: Boolean = false

    /**
     * Filled from the "ONE_LOGIN" extra. When it is true, updateLoginMode shows the one-tap login
     * entry and its divider.
     */
    @Autowired(name = "ONE_LOGIN")
    @JvmField
    var oneLogin: Boolean = false

    /**
     * Records which field had focus before onNewIntent runs initData again, so focus returns to
     * the phone field or to the code/password field.
     */
    var focusOnPhone = true
    /**
     * Milliseconds left on the send-code countdown as of the last tick. updateLoginMode reads it
     * to show the remaining seconds after a mode switch.
     */
    var countdownMillis: Long = 0
    /**
     * True for SMS-code login and false for password login. It comes from the "loginByCode" extra,
     * defaults to true, and decides the field rules, the button gating and what the find_pwd label
     * does.
     */
    var loginByCode = true
    /**
     * Set only when a login result carries a non-empty lottery URL. handleUserInfo holds back
     * completion while this dialog is showing.
     */
    var lotteryDialog: LotteryDialog? = null
    /**
     * Created by the first showLoading call and reused after that.
     */
    var loadingDialog: Dialog? = null
    /**
     * Resolved in initData before updateLoginMode runs, because that method colors the mode-switch
     * and one-tap labels with it.
     */
    var themeColor = 0

    @BindView(10921)
    @JvmField
    var etUserPhone: ClearableEditText? = null

    @BindView(10922)
    @JvmField
    var etUserPwd: ClearableEditText? = null

    override fun getStatusBarColor(): String? {
        return null
    }

    /**
     * Runs again from onNewIntent, so each step must tolerate repeating. The password field is
     * cleared, the EventBus registration is guarded, and listeners and filters are attached again.
     */
    override fun initData() {
        // FLAG_SECURE keeps the window's contents out of screenshots and non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        themeColor = AppThemeInstance.getInstance().getThemeColorRes()
        etUserPwd!!.setText("")
        // Fills bindPhone and oneLogin from the intent extras. This must happen before
        // updateLoginMode, which reads oneLogin.
        RouterHelper.getInstance().inject(this)
        // EventBus throws if a subscriber registers twice, and initData can run more than once for
        // one instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        tvTitle!!.text = getString(R.string.app_name)
        // The button starts disabled and grey until afterTextChanged finds valid input. The cast
        // requires the button's background to be a GradientDrawable.
        btnLogin!!.isEnabled = false
        (btnLogin!!.background as GradientDrawable).setColor(resources.getColor(R.color.login_btn_unselect))
        setupCloseButton()
        isAnimation = intent.getBooleanExtra("isAnimation", false)
        // A missing extra means code login.
        loginByCode = intent.getBooleanExtra("loginByCode", true)
        if (loginByCode) {
            tvFindPwd!!.isClickable = true
        }
        etUserPhone!!.addTextChangedListener(this)
        etUserPwd!!.addTextChangedListener(this)

        // The checked icon is tinted with the theme color, and SRC_ATOP keeps its shape while
        // replacing its color. getSelector then shows it when mTvSelected is selected and the
        // plain icon otherwise.
        val selected = ContextCompat.getDrawable(this, R.drawable.ic_selected_red)
        if (selected != null) {
            selected.colorFilter = PorterDuffColorFilter(
                themeColor,
                PorterDuff.Mode.SRC_ATOP
            )
        }
        val unselected = ContextCompat.getDrawable(this, R.drawable.ic_normal)
        mTvSelected!!.background = getSelector(selected, unselected);
        // Restores the terms checkbox from the "terms_check" preference that the fl_selected click
        // writes.
        mTvSelected!!.isSelected = SpUtils.getBoolean(this, "terms_check")

        // updateLoginMode already focuses the phone field. The request below then moves focus to
        // the field that focusOnPhone names.
        updateLoginMode()
        if (focusOnPhone) {
            etUserPhone!!.requestFocus()
        } else {
            etUserPwd!!.requestFocus()
        }

        // Edition group B shows the password-check hint row and a 22sp bold title. Other editions
        // hide the row and use an 18sp regular title.
        if (EditionChecks.isAnyEditionGroupB()) {
            ll_pass_check!!.visibility = View.VISIBLE
            tvTitle!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
            tvTitle!!.paint.isFakeBoldText = true
        } else {
            ll_pass_check!!.visibility = View.GONE
            tvTitle!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
            tvTitle!!.paint.isFakeBoldText = false
        }

        // EditionC 不展示第三方登录
        if (!EditionChecks.isEditionC()) {
            // Each third-party icon is made visible only when its app id or key is configured, and
            // edition C skips all three. Nothing in this method hides an icon.
            if (!TextUtils.isEmpty(AppConfig.getConfig("QQ_APPID"))) {
                ivQQ!!.visibility = View.VISIBLE
            }

            if (!TextUtils.isEmpty(AppConfig.getConfig("WECHAT_APPID"))) {
                ivWechat!!.visibility = View.VISIBLE
            }

            if (!TextUtils.isEmpty(AppConfig.getConfig("WEIBO_APPKEY"))) {
                ivWeibo!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * An intent without an "openid" extra replaces the current intent and rebuilds the screen,
     * keeping the field that had focus. An intent with an openid is not stored, and the screen
     * stays as it is.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val openId = intent.extras?.getString("openid")
        if (TextUtils.isEmpty(openId)) {
            setIntent(intent)
            focusOnPhone = etUserPhone!!.hasFocus()
            initData()
        } else {
            Toast.makeText(this, "LoginByPhoneActivity-openid:$openId", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Turns the right header button into a close icon. Its click, right_btn, finishes the
     * activity.
     */
    fun setupCloseButton() {
        rightBtn!!.visibility = View.VISIBLE
        rightBtn!!.setImageResource(R.drawable.ic_close_black)
    }

    // Drops special characters; the character after one is skipped as well
    private fun filterSpaces(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        val output = StringBuffer()
        var index = start
        // Worked example: for "a b" the space is type 12, so it is dropped and 'b' is skipped with
        // it, giving "a". The filter always returns a replacement, even when nothing was removed.
        while (index < end) {
            val c = source[index]
            if (!getIsSp(c)) {
                output.append(c)
            } else {
                index++
            }
            index++
        }
        // Spans from the source range are copied onto the result so styled input keeps them. Plain
        // input returns the buffer itself.
        if (source is Spanned) {
            val result = SpannableString(output)
            TextUtils.copySpansFrom(source, start, end, null, result, 0)
            return result
        } else {
            return output
        }
    }

    /**
     * Character.getType values 1 to 10 are the letter, mark, decimal-digit and letter-number
     * categories, and 0 is unassigned. Every other category counts here, including separators such
     * as the space, controls, punctuation, symbols, surrogates and other numbers.
     */
    fun getIsSp(c: Char): Boolean {
        return Character.getType(c) > 10
    }

    /**
     * A new filter object is built each time this property is read, and it delegates to
     * filterSpaces.
     */
    val inputFilterProhibitSP: InputFilter
        get() = InputFilter { source, start, end, dest, dstart, dend ->
            filterSpaces(
                source,
                start,
                end,
                dest,
                dstart,
                dend
            )
        }

    /**
     * A new filter object is built each time this property is read. updateLoginMode puts it last
     * in the password field's filter chain.
     */
    val inputFilterProhibitEmoji: InputFilter
        get() = object : InputFilter {
            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
            ): CharSequence {
                val output = StringBuffer()
                var index = start
                // Characters outside the Basic Multilingual Plane, such as most emoji, arrive as
                // surrogate pairs. The high half matches getIsEmoji and the extra increment skips
                // the low half. Example: "a😀b" becomes "ab".
                while (index < end) {
                    val c = source[index]
                    if (!getIsEmoji(c)) {
                        output.append(c)
                    } else {
                        index++
                    }
                    index++
                }
                if (source is Spanned) {
                    val result = SpannableString(output)
                    TextUtils.copySpansFrom(source, start, end, null, result, 0)
                    return result
                } else {
                    return output
                }
            }
        }

    /**
     * Returns true for control characters below 0x20 other than NUL, tab, LF and CR. It also
     * returns true for surrogate halves D800–DFFF and for FFFE and FFFF. A Char never exceeds
     * 0xFFFF, so the last range cannot match a single Char.
     */
    fun getIsEmoji(codePoint: Char): Boolean {
        return !(codePoint == 0x0.toChar() ||
                codePoint == 0x9.toChar() ||
                codePoint == 0xA.toChar() ||
                codePoint == 0xD.toChar() ||
                codePoint.code >= 0x20 && codePoint.code <= 0xD7FF ||
                codePoint.code >= 0xE000 && codePoint.code <= 0xFFFD ||
                codePoint.code >= 0x10000 && codePoint.code <= 0x10FFFF)
    }

    /**
     * The cast throws if any Presenter other than LoginPresenter is supplied.
     */
    override fun setPresenter(presenter: LoginWrapper.Presenter) {
        this.presenter = presenter as LoginPresenter
    }

    /**
     * Starts the 60-second countdown once a code has been sent. tvFindPwd stays unclickable from
     * the click until the timer's onFinish or handleError turns it back on.
     */
    override fun handleSendCodeResult(responseBody: CommonResponse) {
        ToastUtils2.show(getString(R.string.string_code_send_success))
        myTimer!!.start()
    }

    /**
     * Status 200 starts the user-info request and may open a lottery dialog. handleUserInfo then
     * completes the login directly or leaves that to the dialog's dismiss listener. Any other
     * status closes the loading dialog and shows the message.
     */
    override fun handleThirdLoginResult(result: ThirdLoginResult) {
        if (result.status == 200) {
            requestUserInfo(result.user.id, result.us)
            showLotteryDialog(result.lotteryUrl)
        } else {
            dismissLoading()
            ToastUtils2.show(result.msg)
        }
    }

    override fun getContentView(): Int = R.layout.activity_login

    @OnClick(
        11915,
        10690,
        12606,
        11572,
        11330,
        11329,
        11331,
        10985,
        12724,
        12584,
        11014,
        12548,
        11941
    )
    @SuppressLint("InvalidR2Usage")
    fun onViewClicked(view: View) {
        // Dispatches on the clicked view's id. Only the login button has a fast-click guard.
        when (view.id) {
            R.id.rl_container -> KeyboardUtils.hideSoftInput(this)
            R.id.right_btn -> finish()
            R.id.btn_login -> {
                if (ClickGuard.isFastClick()) {
                    return
                }
                doLogin()
            }
            // Opens the login route with the opposite mode in "loginByCode". If this same instance
            // receives that intent, onNewIntent rebuilds the screen in the new mode.
            R.id.tv_register -> {
                val bundle = Bundle()
                bundle.putBoolean("loginByCode", !loginByCode)
                AppNavigator.buildLoginPostcard(bundle).navigation()
            }
            // Shows a hint popup with a transparent background, placed below the check icon and
            // centered on it.
            R.id.ll_pass_check -> {
                val popupArrow = PopupArrow(this)
                popupArrow.setBackgroundColor(0)
                popupArrow.setPopupGravity(
                    BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR,
                    Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                )
                popupArrow.setText(getString(R.string.me_login_pass_check_desc))
                popupArrow.showPopupWindow(iv_pass_check)
            }
            // Opens the one-tap login flow and passes this activity along with a null second
            // argument.
            R.id.tv_one_login ->
                AppNavigator.openLoginWithCallback(context, null, this)
            // Each third-party entry first requires the platform's app to be installed, then
            // requires the terms box to be checked. Only then does it start authorization. The
            // missing-app message therefore takes priority over the terms warning.
            R.id.iv_login_wechat ->
                if (DensityUtils.isAppInstalled(activity, "com.tencent.mm")) {
                    if (!mTvSelected!!.isSelected) {
                        ToastUtils2.warn(resources.getString(R.string.register_msg))
                        return
                    }
                    startThirdPartyAuth(SHARE_MEDIA.WEIXIN)
                } else {
                    ToastUtils2.showRes(R.string.check_we_chat)
                }
            R.id.iv_login_qq ->
                if (DensityUtils.isAppInstalled(activity, "com.tencent.mobileqq")) {
                    if (!mTvSelected!!.isSelected) {
                        ToastUtils2.warn(resources.getString(R.string.register_msg))
                        return
                    }
                    startThirdPartyAuth(SHARE_MEDIA.QQ)
                } else {
                    ToastUtils2.showRes(R.string.check_qq)
                }
            R.id.iv_login_weibo ->
                if (DensityUtils.isAppInstalled(activity, "com.sina.weibo")) {
                    if (!mTvSelected!!.isSelected) {
                        ToastUtils2.warn(resources.getString(R.string.register_msg))
                        return
                    }
                    startThirdPartyAuth(SHARE_MEDIA.SINA)
                } else {
                    ToastUtils2.showRes(R.string.check_wb)
                }
            R.id.find_pwd ->
                if (loginByCode) {
                    // Only the length is checked, so any 11 characters pass.
                    if (etUserPhone!!.text == null || etUserPhone!!.text?.length != 11) {
                        ToastUtils2.warn(getString(R.string.input_right_phone))
                        return
                    } else if (!mTvSelected!!.isSelected) {
                        ToastUtils2.warn(resources.getString(R.string.register_msg))
                        return
                    } else {
                        // Disabled while the request is in flight. handleSendCodeResult starts the
                        // timer, and handleError makes the label clickable again.
                        tvFindPwd!!.isClickable = false
                        val params = SendCodeParams()
                        params.phone = etUserPhone!!.text.toString()
                        presenter.sendCode(params)
                    }
                } else {
                    // With isAnimation set, the page opens with the same open transition that this
                    // activity's extras asked for.
                    if (isAnimation) {
                        RouterHelper.getInstance().build("/me/FindPwdActivity")
                            .withBoolean("isAnimation", true).withTransition(
                                R.anim.activity_open,
                                R.anim.activity_un_anim
                            ).navigation(context)
                    } else {
                        AppNavigator.openPath("/me/FindPwdActivity")
                    }
                }
            // The URL check runs asynchronously. A true result opens the primary agreement page
            // and false opens the basic one. A null result would throw at match!!.
            R.id.tv_user_terms ->
                UrlChecker.checkUrlAsync(USER_AGREEMENT_URL) { match: Boolean? -> this.openUserAgreement(match!!) }
            R.id.tv_privacy_agreement ->
                UrlChecker.checkUrlAsync(PRIVACY_POLICY_URL) { match: Boolean? ->
                    this.openPrivacyPolicy(match!!)
                }
            // Toggles the terms box, re-evaluates the login button through afterTextChanged (its
            // argument is ignored), and saves the state for the next initData.
            R.id.fl_selected -> {
                mTvSelected!!.isSelected = !mTvSelected!!.isSelected
                afterTextChanged(null)
                SpUtils.putBoolean(this, "terms_check", mTvSelected!!.isSelected)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    /**
     * Both text fields share this watcher, and it ignores which one changed. It always reads both
     * fields.
     */
    override fun afterTextChanged(s: Editable?) {
        val phone = etUserPhone!!.text.toString()
        val pwd = etUserPwd!!.text.toString()
        // The button needs exactly 11 phone characters and a checked terms box.
        if (phone != null && phone.length == 11 && mTvSelected!!.isSelected && pwd != null) {
            // && binds tighter than ||, so code mode needs 4 to 6 characters and password mode
            // needs at least 6. Example: "1234" enables code login, while "12345" leaves password
            // login disabled.
            if (6 >= pwd.length && loginByCode && pwd.length >= 4 || !loginByCode && pwd.length >= 6) {
                btnLogin!!.isEnabled = true
                (btnLogin!!.background as GradientDrawable).setColor(AppThemeInstance.getInstance().getThemeColorRes())
            } else {
                btnLogin!!.isEnabled = false
                (btnLogin!!.background as GradientDrawable).setColor(resources.getColor(R.color.login_btn_unselect))
            }
        } else {
            btnLogin!!.isEnabled = false
            (btnLogin!!.background as GradientDrawable).setColor(resources.getColor(R.color.login_btn_unselect))
        }
    }

    /**
     * The close animation is applied after super.finish() and only for screens opened with
     * isAnimation.
     */
    override fun finish() {
        super.finish()
        if (isAnimation) {
            overridePendingTransition(0, R.anim.activity_close)
        }
    }

    /**
     * Calls onFinish to reset the send-code label before cancelling the ticks, then drops the
     * timer and unregisters from EventBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (myTimer != null) {
            myTimer!!.onFinish()
            myTimer!!.cancel()
            myTimer = null
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * Counts down 60 seconds in 1-second ticks. The same instance is restarted for each code that
     * is sent.
     */
    var myTimer: CountDownTimer? = object : CountDownTimer(60000L, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            if (tvFindPwd != null) {
                // Kept so updateLoginMode can show the remaining time if the user switches modes
                // mid-countdown.
                countdownMillis = millisUntilFinished
                // Locked only in code mode. Switching to password mode during a countdown frees
                // the label for find-password.
                tvFindPwd!!.isClickable = !loginByCode;
                if (loginByCode) {
                    // Example: 42,300 ms left gives 42300/1000 = 42, so the label reads the
                    // send-code text followed by "(42s)".
                    tvFindPwd!!.text =
                        activity.getString(R.string.pay_send_code) + "(" + millisUntilFinished / 1000 + "s)"
                    tvFindPwd!!.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_b7_99
                        )
                    )
                    val spanStr = SpannableString(tvFindPwd!!.text)
                    val blueSpan = ForegroundColorSpan(
                        activity.resources.getColor(
                            R.color.color_b7_99
                        )
                    )
                    // Colors the text from index 4 to the end with the same grey as the whole
                    // label.
                    spanStr.setSpan(blueSpan, 4, spanStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    tvFindPwd!!.text = spanStr
                } else {
                    tvFindPwd!!.text = getString(R.string.me_find_password)
                    tvFindPwd!!.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_22_99
                        )
                    )
                }
            }
        }

        // A null tvFindPwd finishes the activity instead of updating the label. Otherwise the
        // label text follows the current mode and becomes clickable again.
        override fun onFinish() {
            if (tvFindPwd == null) {
                finish()
                return
            }
            tvFindPwd!!.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.color_22_99
                )
            )
            tvFindPwd!!.text =
                if (loginByCode) getString(R.string.me_send_validate_code) else getString(R.string.me_find_password)
            tvFindPwd!!.isClickable = true
        }
    }

    /**
     * Runs after a successful login, then stores the user in the session and records it for page
     * tracking. It also posts LoginSuccessEvent with the user id and two AddIntegralEvents.
     */
    override fun handleUserInfo(userInfo: UserInfoBean) {
        etUserPhone!!.clearFocus()
        etUserPwd!!.clearFocus()
        UserSession.getInstance().updateUserInfo(userInfo)
        PageInfoUtils.trackLoginUser()
        EventBus.getDefault().post(
            LoginSuccessEvent(
                userInfo.id
            )
        )
        EventBus.getDefault().post(AddIntegralEvent("", 0, 8))
        EventBus.getDefault().post(AddIntegralEvent("", 0, 12))
        //有抽奖直接播放，没有抽奖登陆完成
        if (lotteryDialog == null || !lotteryDialog!!.isShowing) {
            // With no lottery dialog showing, the login completes now. Otherwise the dialog's
            // dismiss listener calls completeLogin.
            completeLogin()
        }
    }

    /**
     * Closes the loading dialog, re-enables the login button and the send-code label, and shows
     * the error message.
     */
    override fun handleError(
        isApiError: Boolean,
        logicClassName: String?,
        errorCode: Int,
        errorMessage: String?
    ) {
        dismissLoading()
        btnLogin!!.isEnabled = true
        tvFindPwd!!.isClickable = true
        ToastUtils2.show(errorMessage)
        if (TextUtils.equals(LoginLogic::class.java.name, logicClassName)
            || TextUtils.equals(
                LoginByCodeLogic::class.java.name, logicClassName
            )
        ) {
            // The class names identify which logic failed. Only a password or code login failure
            // sets result code -2, and other failed requests leave the result as it is.
            setResult(-2, intent)
        }
    }

    /**
     * Status 200 follows the same path as a third-party success. Any other status re-enables the
     * login button and shows the message.
     */
    override fun handleLoginResult(loginResult: LoginResult) {
        if (loginResult.status == 200) {
            requestUserInfo(loginResult.id, loginResult.us)
            showLotteryDialog(loginResult.lotteryUrl)
        } else {
            dismissLoading()
            btnLogin!!.isEnabled = true
            ToastUtils2.show(loginResult.msg)
        }
    }

    /**
     * Hides the keyboard and shows the loading dialog before building the request. The loading
     * dialog stays up until a result handler or completeLogin closes it.
     */
    fun doLogin() {
        toggleSoftInput(false)
        showLoading()
        if (!loginByCode) {
            val params = LoginParams()
            params.phone = etUserPhone!!.text.toString()
            // Trims characters at or below the space, such as spaces and control characters, from
            // both ends. Inner characters are kept.
            val passwd = etUserPwd!!.text.toString().trim { it <= ' ' }
            var md5Pass = ""
            // Editions W or X send the password AES-encrypted. All other editions send its MD5
            // digest.
            md5Pass = if (EditionChecks.isEditionWOrX()) {
                AesUtil.encrypt(passwd, "AES_KEY_16_BYTES")
            } else {
                DigestUtil.md5(passwd)
            }
            params.password = md5Pass
            // The push client id is sent as the device token.
            params.deviceToken = PushManager.getInstance().getClientid(context)
            presenter.loginByPhone(params)
        } else {
            // Code login sends the entered code unchanged, with no trimming or digest.
            val params = LoginByCodeParams()
            params.authCode = etUserPwd!!.text.toString()
            params.phone = etUserPhone!!.text.toString()
            params.deviceToken = PushManager.getInstance().getClientid(context)
            presenter.loginByCode(params)

        }
    }

    /**
     * The handlers below pass their result to LoginViewHelper together with this activity. Those
     * with empty bodies ignore their results.
     */
    override fun handleUnReadMessage(unreadNum: Boolean) {
        LoginViewHelper.handleUnReadMessage(this, unreadNum)
    }

    override fun handleEedsEnterList(info: List<MeItemBean>) {
        LoginViewHelper.handleEedsEnterList(this, info)
    }

    override fun handleDraftLib(info: UserDeptResult) {
        LoginViewHelper.handleDraftLib(this, info)
    }

    override fun handleIsO2OAdmin(info: O2OIsAdminResponse) {
        LoginViewHelper.handleIsO2OAdmin(this, info)
    }

    override fun handleO2oUserInfo(info: O2OObjResponse) {
        LoginViewHelper.handleO2oUserInfo(this, info)
    }

    override fun handleO2oToken(info: O2oTokenResponse) {
        LoginViewHelper.handleO2oToken(this, info)
    }

    override fun handleSignInActivity(signInActivityResponse: SignInActivityResponse) {
        LoginViewHelper.handleSignInActivity(this, signInActivityResponse)
    }

    override fun handlePersonalIntegral(personalIntegralResponse: PersonalIntegralResponse) {

    }

    override fun handlePersonalIntegralHZ(personalIntegralResponse: BaseResponse3<AddIntegralHZResponse>) {

    }

    override fun handleUnAuditNum(numResponse: NumResponse) {
        LoginViewHelper.handleUnAuditNum(this, numResponse)
    }

    override fun handleQueryMyAccount(myAccountResponse: MyAccountResponse) {

    }

    override fun handleFindByVerifyPhone(next: Boolean?) {

    }

    override fun handlePunchTheClock(canPunchTheClockResponse: CanPunchTheClockResponse) {
        LoginViewHelper.handlePunchTheClock(this, canPunchTheClockResponse)
    }

    override fun handleSiteInfoResult(data: RequestSiteInfoResult?) {

    }

    /**
     * Safe to call at any time: it does nothing when the dialog was never created or is already
     * hidden.
     */
    fun dismissLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * Creates one non-cancelable loading dialog on the first call. Later calls show the same
     * instance again.
     */
    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this, "正在登录…", false, null)
        }
        loadingDialog!!.show()
    }

    /**
     * Applies the current loginByCode to the labels and to the second field's hint, input type and
     * filters. It runs from initData, so a mode change shows up after onNewIntent rebuilds the
     * screen.
     */
    fun updateLoginMode() {
        etUserPhone!!.requestFocus()
        tv_register!!.setTextColor(themeColor)
        tv_one_login!!.setTextColor(themeColor)
        // The switch label names the other mode: the password-login text in code mode and the
        // code-login text in password mode.
        tv_register!!.text =
            if (loginByCode) getString(R.string.string_login_by_pass) else getString(R.string.string_login_by_code)
        // With more than a second left on the countdown, code mode shows the remaining seconds and
        // keeps the label locked. Example: 5,000 ms shows "(5s)".
        if (loginByCode && countdownMillis > 1000) {
            tvFindPwd!!.text =
                activity.getString(R.string.pay_send_code) + "(" + countdownMillis / 1000 + "s)"
            tvFindPwd!!.setTextColor(ContextCompat.getColor(activity, R.color.color_b7_99))
            tvFindPwd!!.isClickable = false
        } else {
            tvFindPwd!!.isClickable = true
            tvFindPwd!!.text =
                if (loginByCode) getString(R.string.me_send_validate_code) else getString(R.string.me_find_password)
        }
        etUserPwd!!.hint =
            if (loginByCode) getString(R.string.me_write_code) else getString(R.string.me_password)
        // Code mode limits input to digits and to 6 characters, and uses the typeface from
        // ServiceFragment.
        if (loginByCode) {
            etUserPwd!!.inputType = InputType.TYPE_CLASS_NUMBER
            val typeFace = ServiceFragment.getInstance().getTypeface()
            etUserPwd!!.setTypeface(typeFace)
            // Assigning the array replaces every filter, so the password filters from the other
            // branch do not carry over.
            etUserPwd!!.filters = arrayOf<InputFilter>(LengthFilter(6))
        } else {
            tvFindPwd!!.setTextColor(ContextCompat.getColor(activity, R.color.color_22_99))
            //密码不允许空格，中文，空格
            val inputFilterProhibitChinese =
                InputFilter { source, start, end, dest, dstart, dend ->
                    filterChinese(
                        source,
                        start,
                        end,
                        dest,
                        dstart,
                        dend
                    )
                }
            // Filters run in array order, and each one receives the previous one's output. The
            // order is no length cap, then no spaces, then the whole insert rejected if it has a
            // CJK or punctuation character, then control and surrogate characters stripped.
            etUserPwd!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            etUserPwd!!.filters = arrayOf<InputFilter>(
                LengthFilter(Int.MAX_VALUE),
                NoSpaceFilter(),
                inputFilterProhibitChinese,
                inputFilterProhibitEmoji
            )
        }
        // Only shows the one-tap entry and its divider. A later call with oneLogin false does not
        // hide them.
        if (oneLogin) {
            tv_one_login!!.visibility = View.VISIBLE
            v_register_divider!!.visibility = View.VISIBLE
        }
    }


    /**
     * Returning "" rejects the whole inserted chunk when any character in it matches. Returning
     * null keeps the input as typed. Example: pasting "ab中" inserts nothing.
     */
    fun filterChinese(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        for (i in start until end) {
            if (isChinese(source[i])) {
                return ""
            }
        }
        return null
    }

    /**
     * Besides CJK ideographs, this also matches general punctuation such as curly quotes and
     * dashes, CJK symbols and punctuation, and the halfwidth/fullwidth forms.
     */
    fun isChinese(c: Char): Boolean {
        val ub: Character.UnicodeBlock = Character.UnicodeBlock.of(c)
        return ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub === Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || ub === Character.UnicodeBlock.GENERAL_PUNCTUATION || ub === Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || ub === Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
    }

    /**
     * Builds a newsapp auth_login deep link carrying the site id, logo, app name, package name and
     * this class's name as the result activity. The values are inserted into the query without
     * encoding.
     */
    fun launchAuthLogin() {
        val appName: String? = getAppName()
        val login = String.format(
            "%s?siteId=%s&logo=%s&appName=%s&packageName=%s&resultActivity=%s",
            "newsapp://main/auth_login",
            AppThemeInstance.getInstance().getAppTheme().siteId,
            AppThemeInstance.getInstance().getLogo(),
            appName,
            activity.application.packageName,
            javaClass.getName()
        )
        // If no installed app handles the link, startActivity throws. The catch logs the error and
        // shows an unsupported-method toast.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(login))
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.e("LoginUtils", "login: " + e.message)
            ToastUtils2.show("不支持的登录方式");
        }
    }

    /**
     * Returns the application's label as a String, or "" if the lookup fails.
     */
    fun getAppName(): String? {
        return try {
            val packageManager: PackageManager = context.getPackageManager()
            val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(
                context.getPackageName(),
                PackageManager.GET_META_DATA
            )
            "" + applicationInfo.loadLabel(context.getPackageManager())
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Opens the in-app web page route with a WebBean holding the URL, asks it to read the page's
     * HTML title, and uses the open transition.
     */
    fun openWebPage(content: String?) {
        RouterHelper.getInstance().build("/main/url")
            .withParcelable(
                "web_bean",
                WebBean(13, null, content)
            )
            .withBoolean("getHtmlTitle", true)
            .withTransition(R.anim.activity_open, R.anim.activity_un_anim)
            .navigation(activity)
    }

    /**
     * Requests the user's details with the id and us value from a login result. The response
     * arrives in handleUserInfo.
     */
    fun requestUserInfo(userId: String, us: String) {
        val params = UserInfoParams()
        params.userId = userId
        params.us = us
        presenter.getUserInfoDetail(params)
    }

    /**
     * A true result from the URL check opens the primary agreement. False opens the basic page
     * with the site parameter.
     */
    private fun openUserAgreement(exists: Boolean) {
        openWebPage(if (!exists) USER_AGREEMENT_URL_BASIC else USER_AGREEMENT_URL)
    }

    private fun openPrivacyPolicy(exists: Boolean) {
        openWebPage(if (!exists) PRIVACY_POLICY_URL_BASIC else PRIVACY_POLICY_URL)
    }

    /**
     * Reached from handleUserInfo or from the lottery dialog's dismissal. If the session lacks a
     * phone and id while bindPhone is set, it opens the bind-phone page and leaves this activity
     * open.
     */
    fun completeLogin() {
        dismissLoading()
        //登录成功后，检测是否已绑定手机号
        if (bindPhone && !UserSession.getInstance().hasPhoneAndId()) {
            //去绑定页面
            RouterHelper.getInstance().build("/me/bindPhone")
                .withBoolean("BIND_PHONE", true).navigation(this, ActivityNavigationCallback(this))
        } else {
            // RESULT_OK carries the original intent back to the caller, and finish applies the
            // close animation if one was requested.
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Does nothing for an empty or null URL, so lotteryDialog keeps its earlier value and
     * handleUserInfo completes the login directly.
     */
    fun showLotteryDialog(lotteryUrl: String?) {
        if (TextUtils.isEmpty(lotteryUrl)) return
        lotteryDialog = LotteryDialog.newInstance(lotteryUrl)
        lotteryDialog!!.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface) {
                // Completion is posted on the button's handler 200 ms after the dialog closes, and
                // it runs only if the button is attached at that time.
                btnLogin!!.postDelayed({ completeLogin() }, 200)
            }
        })
        lotteryDialog!!.show(supportFragmentManager)
    }

    /**
     * Stores the id, username, phone and sex of a newly registered user in UserStore.
     */
    fun saveRegisteredUser(registerResult: RegisterResult) {
        UserStore.saveUser(
            registerResult.id,
            registerResult.username,
            registerResult.phone,
            registerResult.sex
        )
    }

    // 授权回调，成功后登录
    val thirdPartyAuthListener: UMAuthListener = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA) {}
        // After successful platform authorization, converts the returned map into login parameters
        // for the presenter and shows the loading dialog. The result comes back through
        // handleThirdLoginResult.
        override fun onComplete(platform: SHARE_MEDIA, i: Int, map: Map<String, String>) {
            if (presenter != null) {
                presenter.loginByThirdParty(
                    ThirdPartyLoginUtils.buildThirdPartyLogin(
                        context,
                        platform,
                        map
                    )
                )
                showLoading()
            }
        }

        // Shows the throwable's message after a fixed failure prefix and closes any loading
        // dialog.
        override fun onError(platform: SHARE_MEDIA, i: Int, throwable: Throwable) {
            ToastUtils2.show("授权登录失败：" + throwable.message)
            dismissLoading()
        }

        // A cancelled authorization shows the cancel text and closes the loading dialog.
        override fun onCancel(platform: SHARE_MEDIA, i: Int) {
            ToastUtils2.show(getString(R.string.string_cancel))
            dismissLoading()
        }
    }

    /**
     * Installs a share config that requires authorization when fetching platform user info. It
     * then requests the user info, with thirdPartyAuthListener receiving the outcome.
     */
    fun startThirdPartyAuth(platform: SHARE_MEDIA) {
        val config = UMShareConfig()
        config.isNeedAuthOnGetUserInfo(true)
        UMShareAPI.get(this).setShareConfig(config)
        UMShareAPI.get(this).getPlatformInfo(this@LoginByPhoneActivity, platform, thirdPartyAuthListener)
    }

    /**
     * Forwards every activity result to the sharing SDK so it can finish pending platform
     * authorizations and notify thirdPartyAuthListener.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * EventBus subscriber: a registration event with a non-empty phone fills the phone field and
     * saves the new user. Events without a phone are ignored.
     */
    @Subscribe
    fun onRegisterSuccess(registerResult: RegisterResult) {
        if (!TextUtils.isEmpty(registerResult.phone)) {
            etUserPhone!!.setText(registerResult.phone)
            saveRegisteredUser(registerResult)
        }
    }

    companion object {
        const val TAG = "LoginByPhoneActivity"

        private const val USER_AGREEMENT_URL = "https://app.portal.example/html/agreement.html"
        private const val PRIVACY_POLICY_URL = "https://app.portal.example/html/privacyStatement.html"
        private const val USER_AGREEMENT_URL_BASIC =
            "https://www.portal.example/html/agreement.html?siteId=YOUR_SITE_ID"
        private const val PRIVACY_POLICY_URL_BASIC =
            "https://www.portal.example/html/privacyStatement.html?siteId=YOUR_SITE_ID"

        /**
         * StateListDrawable uses the first state that matches, so drawable1 is shown when selected
         * and drawable2 when not. -state_selected means "not selected".
         */
        @JvmStatic
        fun getSelector(drawable1: Drawable?, drawable2: Drawable?): Drawable {
            val drawable = StateListDrawable()
            drawable.addState(intArrayOf(android.R.attr.state_selected), drawable1)
            drawable.addState(intArrayOf(-android.R.attr.state_selected), drawable2)
            return drawable
        }
    }

}
