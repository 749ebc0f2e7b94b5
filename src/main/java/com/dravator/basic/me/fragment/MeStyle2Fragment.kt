/*
 * Shows the personal center screen: the user's name, phone, avatar, points and a list of extra
 * function rows, switching between a logged-out prompt and a logged-in profile. updateUserInfoView
 * drives each refresh, on resume and on EventBus events. For a logged-in user it starts presenter
 * requests through loadScoreInfo and loadUserInfo. Their results come back through the
 * LoginWrapper.View handle callbacks, which fill the views or chain further requests. Shared state
 * lives in the UserSession and AppThemeInstance singletons and in a few fields here: the
 * presenter, the media popup, the O2O admin flag and the last refresh time. The presenter is
 * created lazily where needed and destroyed in onDestroy.
 */
package com.dravator.basic.me.fragment

import android.annotation.SuppressLint
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import auth.UserSession

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.core.base.BaseLazyFragment
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.logic.user.PersonalIntegralLogic
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.events.MediaCheckEvent
import com.dravator.basic.dao.model.events.ModifyUserInfoEvent
import com.dravator.basic.dao.model.events.RefreshUserInfoEvent
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.user.MyAccountParams
import com.dravator.basic.dao.model.params.user.O2OBaseParams
import com.dravator.basic.dao.model.params.user.PersonalIntegralParams
import com.dravator.basic.dao.model.params.user.UserInfoParams
import com.dravator.basic.dao.model.response.config.AppTheme
import com.dravator.basic.dao.model.response.config.FootListBean
import com.dravator.basic.dao.model.response.main.PersonalCenterConfig
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse
import com.dravator.basic.dao.model.response.subscribe.MeItemBean
import com.dravator.basic.dao.model.response.user.CanPunchTheClockResponse
import com.dravator.basic.dao.model.response.user.LoginResult
import com.dravator.basic.dao.model.response.user.MediaIdListBean
import com.dravator.basic.dao.model.response.user.MyAccountResponse
import com.dravator.basic.dao.model.response.user.NumResponse
import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse
import com.dravator.basic.dao.model.response.user.O2OObjResponse
import com.dravator.basic.dao.model.response.user.O2oTokenResponse
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse
import com.dravator.basic.dao.model.response.user.SignInActivityResponse
import com.dravator.basic.dao.model.response.user.ThirdLoginResult
import com.dravator.basic.dao.model.response.user.UserDeptResult
import com.dravator.basic.dao.model.response.user.UserInfoBean
import com.dravator.basic.dao.presenter.user.LoginPresenter
import com.dravator.basic.dao.wrapper.user.LoginWrapper

import app.me.adapter.MeOtherFunctionAdapter
import app.me.dialog.MediaSelectPopup

import advert.EditionChecks

import click.guard.ClickGuard
import click.guard.DensityUtil2
import click.guard.ImageLoader

import decoration.CommentDividerDecoration

import app.statistic.EventTracker

import java.math.BigDecimal
import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import login.LoginViewHelper

import com.dravator.basic.me.R

/**
 * Registered under this path so ARouter can build it; as a LoginWrapper.View it receives the
 * presenter's results through the handle callbacks below.
 */
@Route(path = "/me/meStyle2Fragment")
class MeStyle2Fragment : BaseLazyFragment(), LoginWrapper.View {
    @BindView(R.id.cl_head)
    lateinit var clHead: View

    @BindView(R.id.tv_integral_prompt)
    lateinit var tvIntegralPrompt: TextView

    /**
     * Points row container; loadScoreInfo makes it visible only in the open-market cases, and
     * updateScoreStyle restyles it.
     */
    @BindView(R.id.barrier_ll_score)
    lateinit var llScore: LinearLayout
    @BindView(R.id.ll_subscribe)
    lateinit var llSubscribe: TextView
    @BindView(R.id.barrier_ll_collect)
    lateinit var llCollect: TextView
    @BindView(R.id.ll_comment)
    lateinit var llComment: TextView

    @BindView(R.id.iv_modify_info)
    lateinit var ivPersonal: ImageView
    @BindView(R.id.iv_back)
    lateinit var ivBack: ImageView
    @BindView(R.id.iv_change_media_id)
    lateinit var ivChangeMedia: ImageView
    @BindView(R.id.iv_user_logo)
    lateinit var ivUserLogo: ImageView
    @BindView(R.id.iv_user_logo_warning)
    lateinit var ivUserLogoWarning: ImageView
    @BindView(R.id.iv_desc)
    lateinit var iv_desc: TextView
    @BindView(R.id.tv_username)
    lateinit var tvUsername: TextView
    @BindView(R.id.tv_score_detail)
    lateinit var tvScoreDetail: TextView
    @BindView(R.id.tv_use_integral)
    lateinit var tvUseIntegral: TextView
    /**
     * Unit label beside the points value: emptied and hidden while logged out, set to "分" and
     * shown once a points result or fallback arrives.
     */
    @BindView(R.id.tv_score)
    lateinit var tv_score: TextView
    @BindView(R.id.recycler_other_function)
    lateinit var recyclerOtherFunction: RecyclerView

    /**
     * Filled from the FROM_ACTIVITY argument by the ARouter injection in setupFragment; true shows
     * the back button that finishes the host activity.
     */
    @JvmField
    @Autowired(name = "FROM_ACTIVITY")
    var fromActivity: Boolean = false

    //Presenter
    private var presenter: LoginWrapper.Presenter? = null

    /**
     * Null while logged out, which makes the media-switch click do nothing; rebuilt on each
     * logged-in refresh that passes the throttle.
     */
    private var mediaPopupWindow: MediaSelectPopup? = null

    /**
     * Set from an O2O admin response and reset to 0 when a login event with an empty userId
     * arrives.
     */
    private var communityId: Long = 0

    /**
     * 是否o2o团长
     */
    private var o2oAdmin: Boolean = false
    /**
     * Time in milliseconds of the last logged-in refresh that passed the 10-second throttle in
     * updateUserInfoView.
     */
    private var lastRefreshTime: Long = 0

    override fun setPresenter(presenter: LoginWrapper.Presenter) {
        this.presenter = presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_me2
    }

    companion object {
        @JvmStatic
        fun newInstance(): MeStyle2Fragment {
            return MeStyle2Fragment()
        }

        /**
         * Compares the tool type obtained through ToolType.valueOf with personal;
         * hasPersonalFootTool applies it to each foot-list entry.
         */
        private fun isPersonalTool(bean: FootListBean): Boolean {
            return AppTheme.ToolType.valueOf(bean.toolType) == AppTheme.ToolType.personal
        }
    }

    /**
     * Runs on every resume. The 10-second throttle inside updateUserInfoView is what keeps quick
     * repeated resumes from sending the same requests again.
     */
    override fun onResume() {
        super.onResume()
        updateUserInfoView()
    }


    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        // The function list is built here from the cached config and rebuilt at the end of each
        // updateUserInfoView that is not throttled.
        loadOtherFunctions()
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        setupFragment()
    }

    fun setupFragment() {
        // Injection must run before fromActivity is read below; otherwise the field keeps its
        // default false and the back button stays hidden.
        ARouter.getInstance().inject(this)
        if (presenter == null) {
            presenter = LoginPresenter(context, this)
        }

        if (fromActivity) {
            ivBack.visibility = View.VISIBLE
        } else ivBack.visibility = View.GONE

        // Site info is fetched only while the privacy URL is still empty. handleSiteInfoResult
        // stores that URL in AppThemeInstance, so later setups skip the request.
        if (TextUtils.isEmpty(AppThemeInstance.getInstance().privacyStatementUrl)) {
            EditionChecks.fetchSiteInfo(attachedContext) { result -> handleSiteInfoResult(result) }
        }
    }

    /**
     * Both branches give the same answer: true when any foot-list entry is a personal tool. The
     * API 24+ branch uses a stream that stops at the first match; the older branch walks the whole
     * list.
     */
    fun hasPersonalFootTool(): Boolean {
        var hasPersonalFootTool = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            hasPersonalFootTool =
                AppThemeInstance.getInstance().appTheme.footList.stream().anyMatch { bean -> isPersonalTool(bean) }
        } else {
            var personalTool: FootListBean? = null
            for (i in 0 until AppThemeInstance.getInstance().appTheme.footList.size) {
                val bean = AppThemeInstance.getInstance().appTheme.footList[i]
                if (AppTheme.ToolType.valueOf(bean.toolType) == AppTheme.ToolType.personal) {
                    personalTool = bean
                }
            }
            hasPersonalFootTool = null != personalTool
        }
        return hasPersonalFootTool
    }

    /**
     * Solemn mode swaps the score background and text color and grays the header background.
     * isSolemn true gives saturation 0, which is full grayscale; false gives 1, which keeps the
     * original colors.
     */
    fun updateScoreStyle(isSolemn: Boolean) {
        if (isSolemn) {
            llScore.background = ContextCompat.getDrawable(requireActivity(), R.drawable.shape_score_solemn)
            tvUseIntegral.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_66))

        } else {
            llScore.background = ContextCompat.getDrawable(requireActivity(), R.drawable.shape_score_bac)
            tvUseIntegral.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_A57C22))
        }
        val saturation = if (isSolemn.not()) 1 else 0
        clHead.background.colorFilter = createGrayscaleFilter(saturation)
    }

    /**
     * With Android's ColorMatrix.setSaturation, 1 leaves colors unchanged and 0 turns them fully
     * gray; the Int is passed on as a Float.
     */
    fun createGrayscaleFilter(saturation: Int): ColorMatrixColorFilter {
        val colorMatrix = ColorMatrix()
        colorMatrix.setSaturation(saturation.toFloat())
        return ColorMatrixColorFilter(colorMatrix)
    }

    /**
     * Bounds are set to the drawable's minimum size, so the result can be used directly where
     * explicit bounds are required.
     */
    fun getDrawableWithFilter(resId: Int, saturation: Int): Drawable {
        val drawable = ContextCompat.getDrawable(requireActivity(), resId) as Drawable
        drawable.colorFilter = createGrayscaleFilter(saturation)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        return drawable
    }


    /**
     * Does nothing while logged out. For a logged-in user it always requests personal points and
     * the account with clientType 2. It chooses the O2O requests from the open-market flag and
     * o2oAdmin, which starts false and becomes true only in handleIsO2OAdmin.
     */
    fun loadScoreInfo() {
        if (UserSession.getInstance().hasUserId()) {         // 已经登录了
            if (presenter == null) presenter = LoginPresenter(context, this)
            presenter?.getPersonalIntegral(PersonalIntegralParams())
            val isOpenMarket = AppThemeInstance.getInstance().isInOpenMarket(activity)
            // Open market and not an admin: the score row is shown and no O2O request is sent.
            if (isOpenMarket && !o2oAdmin) {
                llScore.visibility = View.VISIBLE
            } else {
                val userBean = UserSession.getInstance().userInfo
                // With a stored utoken the O2O calls go out at once. Without one, getO2oToken runs
                // first, and handleO2oToken issues the follow-up calls when the token arrives.
                if (!TextUtils.isEmpty(userBean.utoken)) {
                    val response = O2oTokenResponse()
                    response.lesseeCode = userBean.lesseeCode
                    response.utoken = userBean.utoken
                    // Example: open market, admin, token present, so isO2oAdmin is called and the
                    // row is shown below. Not open market, not admin, token present, so only
                    // getO2oUserInfo is called and the row is left as it was.
                    if (o2oAdmin)
                        presenter?.isO2oAdmin(response)
                    else if (!isOpenMarket)
                        presenter?.getO2oUserInfo(response)

                } else
                    presenter?.getO2oToken(O2OBaseParams())

                if (isOpenMarket)
                    llScore.visibility = View.VISIBLE
            }
            presenter?.queryMyAccount(MyAccountParams().apply { clientType = 2 })
        }
    }


    @OnClick(
        R.id.iv_user_logo,
        R.id.barrier_ll_collect,
        R.id.ll_comment,
        R.id.ll_subscribe,
        R.id.iv_modify_info,
        R.id.iv_back,
        R.id.iv_change_media_id,
        R.id.tv_score_detail,
        R.id.rl_collect,
        R.id.rl_read_history,
        R.id.system_settings,
        R.id.tv_username
    )
    @SuppressLint("InvalidR2Usage")
    fun onViewClicked(view: View) {

        // The modify-info icon skips the fast-click guard and opens the media page for the
        // session's mediaId2 with type "1"; every other view passes through ClickGuard first.
        if (R.id.iv_modify_info == view.id) {
            AppNavigator.openMediaByIdAndType(UserSession.getInstance().mediaId2, "1")
        } else {
            if (ClickGuard.isFastClick()) {
                return
            }

            when (view.id) {
                // Tapping the name acts only when logged out, by opening login.
                R.id.tv_username -> {
                    if (!UserSession.getInstance().hasUserId()) {
                        AppNavigator.openLogin(activity)
                    }
                }

                R.id.iv_user_logo -> if (UserSession.getInstance().hasUserId()) {
                    AppNavigator.openPath("/me/ModifyInfoActivity")
                } else {
                    AppNavigator.openLogin(activity)
                }

                R.id.barrier_ll_collect -> {
                    AppNavigator.openPath("/me/MyCollectActivity")

                }
                // Opens the same collect screen as the collect row, but with isComment set to
                // true, and only when checkLoginBound passes.
                R.id.ll_comment -> {
                    if (AppNavigator.checkLoginBound()) {
                        val bundle = Bundle()
                        bundle.putBoolean("isComment", true)
                        AppNavigator.navigateTo("/me/MyCollectActivity", bundle)
                    }
                }

                R.id.ll_subscribe -> AppNavigator.openPath("/me/MyMsgActivity")
                R.id.system_settings -> AppNavigator.openPath("/me/activity/SettingActivity")

                R.id.iv_back -> requireActivity().finish()
                R.id.iv_change_media_id -> {
                    // The popup is null while logged out, so the click is ignored then; it also
                    // needs the switch icon to be visible.
                    if (mediaPopupWindow == null) return
                    if (ivChangeMedia.getVisibility() == View.VISIBLE) {
                        mediaPopupWindow?.showAsDropDown(ivChangeMedia)
                    }
                }

                R.id.tv_score_detail ->
                    AppNavigator.openIntegral(attachedContext)
                R.id.rl_read_history -> AppNavigator.openPath("/me/HistoryActivity")
            }
        }
    }


    /**
     * Icons and texts are parallel resource arrays matched by index. Because i stays the array
     * index, a skipped row does not shift the icons of later rows. Example: if the promotion entry
     * were at index 2 and skipped, the entry at index 3 would still get icon 3 and become row 2.
     */
    fun buildOtherFunctions(config: PersonalCenterConfig) {
        val meItemsIcons = resources.obtainTypedArray(R.array.me_other_function_array_icon_item2)
        val meItems = resources.getStringArray(R.array.me_other_function_array_text_item2)
        val list: MutableList<MeItemBean> = ArrayList()

        for (i in meItems.indices) {//判断是否需要显示推广功能
            // The promotion row is kept unless config.toExpand is 0, and the invite-code row
            // unless config.invitationCode is 0.
            if (meItems[i] == getString(R.string.me_promotion)) {
                if (config.toExpand == 0) continue
            }
            // 判断是否开启邀请码功能
            if (meItems[i] == getString(R.string.me_my_invite_code)) {
                if (config.invitationCode == 0) continue
            }
            val bean = MeItemBean()
            bean.item_txt = meItems[i]
            bean.item_pic = meItemsIcons.getResourceId(i, 0)
            list.add(bean)
        }
        // The TypedArray is recycled once the loop has read every icon; a new adapter is built on
        // each call.
        meItemsIcons.recycle()
        val meOtherFunctionAdapter = MeOtherFunctionAdapter(activity, list)
        // This method runs on every unthrottled refresh, so the divider is added only when none
        // exists; otherwise dividers would stack.
        if (recyclerOtherFunction.itemDecorationCount == 0) {
            recyclerOtherFunction.addItemDecoration( //分割线
                CommentDividerDecoration(activity, R.drawable.shape_divider, 24)
            )
        }
        recyclerOtherFunction.setAdapter(meOtherFunctionAdapter)
        // Rows are told apart by comparing their displayed text with string resources, so a text
        // with no branch here does nothing when tapped. The fast-click check runs before any
        // navigation.
        meOtherFunctionAdapter.setItemClickListener { position, data, view ->

            val itemBean = meOtherFunctionAdapter.dataList[position]
            val itemName = itemBean.item_txt
            if (ClickGuard.isFastClick()) {
                return@setItemClickListener
            }
            if (itemName == resources.getString(R.string.ck_person_info)) {
                if (UserSession.getInstance().hasUserId()) {
                    AppNavigator.openPath("/me/ModifyInfoActivity")
                } else {
                    AppNavigator.openLogin(activity)
                }
            } else if (itemName == resources.getString(R.string.ck_text_size)) {
                AppNavigator.openPath("/me/FontSizeSettingActivity")
            } else if (itemName == resources.getString(R.string.ck_more_setting)) {
                AppNavigator.openPath("/me/activity/SettingActivity")
            } else if (itemName == resources.getString(R.string.security_center)) {       //安全中心
                // Security center opens the generic web route, with the configured safe-center
                // URL, 4 as the first WebBean argument, and the page title taken from the HTML.
                ARouter.getInstance().build("/main/url").withParcelable(
                    "web_bean", WebBean(
                        4, resources.getString(R.string.security_center),
                        AppThemeInstance.getInstance().safeCenterUrl
                    )
                ).withBoolean("getHtmlTitle", true).navigation(activity)
            } else if (itemName == resources.getString(R.string.m_string_feedback_and_complaint)) {  //反馈意见
                AppNavigator.openPathBindChecked("/me/FeedBackActivity")
            }
        }
    }

    fun loadOtherFunctions() {
        // A missing config falls back to a new PersonalCenterConfig, so the list is still built.
        val personalConfig = AppThemeInstance.getInstance().personalCenterConfig ?: PersonalCenterConfig()
        buildOtherFunctions(personalConfig)

    }

    /**
     * The presenter is destroyed and cleared; loadScoreInfo creates a new one if it runs
     * afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (presenter != null) {
            presenter!!.destroy()
            presenter = null
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * A login event whose userId is empty or null is treated as a logout and clears communityId; a
     * null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChangedEvent(event: LoginSuccessEvent?) {
        if (event != null && TextUtils.isEmpty(event.userId)) {
            communityId = 0

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onModifyUserInf(event: ModifyUserInfoEvent?) {
        updateUserInfoView()
    }

    /**
     * The result arrives in handleUserInfo; nothing is requested while the presenter is null.
     */
    fun loadUserInfo(userId: String?) {
        val userInfoParams = UserInfoParams()
        userInfoParams.userId = userId
        presenter?.getUserInfoDetail(userInfoParams)
    }

    /**
     * Caches the site URLs and flag in AppThemeInstance; a non-empty privacy URL then makes
     * setupFragment skip the fetch.
     */
    override fun handleSiteInfoResult(result: RequestSiteInfoResult) {
        AppThemeInstance.getInstance().privacyStatementUrl = result.privacyStatementUrl
        AppThemeInstance.getInstance().agreementUrl = result.agreementUrl
        AppThemeInstance.getInstance().setIsOpenPaiPai(result.isOpenPaiPai)
    }

    /**
     * 媒体号切换
     */
    private fun onMediaChanged(bean: MediaIdListBean) {
        // Picking the media already set in the session only closes the popup. A different one is
        // saved as currentChangeMediaId and as the snap media id, then a LoginSuccessEvent without
        // a user id is posted for other subscribers.
        mediaPopupWindow?.dismiss()
        if (!TextUtils.equals(bean.mediaId, UserSession.getInstance().getUserInfo().mediaId)) {
            val userInfo: UserInfoBean = UserSession.getInstance().getUserInfo()
            userInfo.currentChangeMediaId = bean.mediaId
            UserSession.getInstance().updateUserInfo(userInfo)
            UserSession.getInstance().saveSnapMediaId(bean.mediaId)
            EventBus.getDefault().post(LoginSuccessEvent())
        }
    }

    override fun handleSendCodeResult(response: CommonResponse) {

    }

    override fun handleLoginResult(result: LoginResult) {

    }

    /**
     * Only a successful third-party login leads to the user detail request.
     */
    override fun handleThirdLoginResult(result: ThirdLoginResult) {
        if (result._success) {
            loadUserInfo(result.user.id)
        }
    }

    /**
     * Stores the new user, refreshes the view and posts LoginSuccessEvent with the user id. When
     * the answer comes within 10 seconds of the refresh that requested it, updateUserInfoView
     * returns early here. That stops the refresh and this callback from triggering each other
     * endlessly.
     */
    override fun handleUserInfo(bean: UserInfoBean) {
        UserSession.getInstance().updateUserInfo(bean)
        updateUserInfoView()
        EventBus.getDefault().post(LoginSuccessEvent(bean.id))
    }

    override fun handleQueryMyAccount(response: MyAccountResponse) {
    }

    override fun handleUnReadMessage(hasUnread: Boolean) {
        LoginViewHelper.handleUnReadMessage(this, hasUnread)
    }

    override fun handleUnAuditNum(response: NumResponse) {
        LoginViewHelper.handleUnAuditNum(this, response)
    }

    /**
     * Writes the token and lessee code onto the session's user object, then sends the O2O calls
     * that loadScoreInfo could not send without a token. Unlike loadScoreInfo, both calls go out
     * when the user is outside the open market and o2oAdmin is set.
     */
    override fun handleO2oToken(response: O2oTokenResponse?) {
        if (response != null) {
            UserSession.getInstance().userInfo.utoken = response.utoken
            UserSession.getInstance().userInfo.lesseeCode = response.lesseeCode
            if (!AppThemeInstance.getInstance().isInOpenMarket(activity))
                presenter?.getO2oUserInfo(response)
            if (o2oAdmin)
                presenter?.isO2oAdmin(response)
        }
    }

    override fun handleO2oUserInfo(obj: O2OObjResponse?) {
        if (obj != null) {
            if (obj.obj != null) {
                val accountBalance = obj.obj!!.cardAccountBalance.toString()
                BigDecimal(accountBalance).stripTrailingZeros().toPlainString()
            }
        }
    }

    override fun handleFindByVerifyPhone(success: Boolean?) {
    }

    /**
     * A response with isAdmin sets communityId and o2oAdmin. o2oAdmin then makes loadScoreInfo and
     * handleO2oToken request isO2oAdmin.
     */
    override fun handleIsO2OAdmin(response: O2OIsAdminResponse?) {
        if (response != null && response.data != null) {
            val data = response.data
            if (data.isAdmin) {
                communityId = data.communityId
                o2oAdmin = true

                val item_act = MeItemBean().also {
                    it.item_txt = getString(R.string.upload_material)
                    it.item_pic = R.drawable.ic_me_activity_material
                }
            }
        }
    }

    override fun handleDraftLib(result: UserDeptResult) {
        LoginViewHelper.handleDraftLib(this, result)
    }

    override fun handlePunchTheClock(response: CanPunchTheClockResponse) {
        LoginViewHelper.handlePunchTheClock(this,response)
    }

    override fun handleSignInActivity(response: SignInActivityResponse) {
        LoginViewHelper.handleSignInActivity(this,response)
    }

    override fun handleEedsEnterList(records: List<MeItemBean>) {
      LoginViewHelper.handleEedsEnterList(this,records)
    }

    /**
     * A null response or null data shows 0 points; otherwise availableScore is shown. The prompt
     * and the unit label are set in both cases.
     */
    override fun handlePersonalIntegralHZ(response: BaseResponse3<AddIntegralHZResponse>?) {
        tv_score.text = "分"
        tv_score.visibility = View.VISIBLE
        if (response != null && response.data != null) {
            tvIntegralPrompt.text = getString(R.string.me_score2)
            tvUseIntegral.text = response.data.availableScore.toString()
            tvUseIntegral.visibility = View.VISIBLE
        } else {
            tvIntegralPrompt.text = getString(R.string.me_score2)
            tvUseIntegral.visibility = View.VISIBLE
            tvUseIntegral.text = "0"
        }
    }

    /**
     * Same display rule as the HZ variant: a null response shows 0, otherwise availableIntegral is
     * shown.
     */
    override fun handlePersonalIntegral(response: PersonalIntegralResponse?) {
        tv_score.text = "分"
        tv_score.visibility = View.VISIBLE
        if (response != null) {
            tvIntegralPrompt.text = getString(R.string.me_score2)
            tvUseIntegral.text = response.availableIntegral.toString()
            tvUseIntegral.visibility = View.VISIBLE
        } else {
            tvIntegralPrompt.text = getString(R.string.me_score2)
            tvUseIntegral.visibility = View.VISIBLE
            tvUseIntegral.text = "0"
        }
    }

    /**
     * Only errors from PersonalIntegralLogic, matched by class name, change the view, and the
     * points fall back to 0; errors from other modules are ignored here.
     */
    override fun handleError(isPass: Boolean, moduleName: String?, errorCode: Int, msg: String?) {
        if (moduleName == PersonalIntegralLogic::class.java.name) {
            tvUseIntegral.visibility = View.VISIBLE
            tvUseIntegral.text = "0"
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateUserInfoView() {
        val userBean = UserSession.getInstance().userInfo
        // No user or an empty id resets every profile view to the login prompt and drops the media
        // popup; this branch is never throttled.
        if (userBean == null || TextUtils.isEmpty(userBean.id)) {
            mediaPopupWindow = null

            ivPersonal.setVisibility(View.GONE)

            val drawable = resources.getDrawable(R.mipmap.ic_ck_arrow_right)
            // The arrow is sized to 7 by 10 dp by hand because setCompoundDrawables uses the
            // drawable's own bounds, unlike the intrinsic-bounds call further down.
            drawable.setBounds(0, 0, DensityUtil2.dpToPx(7f), DensityUtil2.dpToPx(10f))
            tvUsername.setCompoundDrawables(null, null, drawable, null)
            tvUsername.text = resources.getString(R.string.me_login_account)
            iv_desc.text = resources.getString(R.string.me_login_more_experience)
            ivUserLogo.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_user_default))
            tvIntegralPrompt.text = getText(R.string.me_login_before_show)
            tv_score.text = ""
            tv_score.visibility = View.INVISIBLE
            ivUserLogoWarning.visibility = View.GONE
            tvUseIntegral.visibility = View.GONE
        } else {
            // 10 秒内重复刷新不做处理
            val current = System.currentTimeMillis()
            // Example: a refresh at t = 0 ms proceeds and sets lastRefreshTime. One at 4000 ms
            // returns here, skipping the requests and loadOtherFunctions. One at 12000 ms
            // proceeds.
            if (current - lastRefreshTime < 10 * 1000) {
                return
            }
            lastRefreshTime = current

            // The media id is saved on every unthrottled refresh, even when it is empty.
            UserSession.getInstance().saveSnapMediaId(userBean.mediaId)
            if (TextUtils.isEmpty(userBean.mediaId)) {
                ivPersonal.visibility = View.GONE
            } else {
                ivPersonal.visibility = View.VISIBLE
            }
            iv_desc.text = userBean.phone
            tvUsername.text = userBean.username
            // The warning icon appears only when usernameStatus is 3. It is drawn gray, through
            // getDrawableWithFilter with saturation 0, when the switch is enabled and a personal
            // foot tool exists; otherwise it keeps its own colors.
            tvUsername.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                if (userBean.usernameStatus == 3) if (AppThemeInstance.getInstance().isSwitchEnabled && hasPersonalFootTool()
                ) getDrawableWithFilter(R.drawable.vc_warning, 0)
                else ContextCompat.getDrawable(requireActivity(), R.drawable.vc_warning)
                else null, null
            )
            ivUserLogoWarning.visibility = if (userBean.headimgStatus == 3) View.VISIBLE else View.GONE
            if (TextUtils.isEmpty(userBean.headimg)) {
                ImageLoader.clearImage(activity, ivUserLogo)
                ivUserLogo.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_user_default))
            } else {
                ImageLoader.loadImageWithPlaceholders(
                    3,
                    context, ivUserLogo, userBean.headimg,
                    R.drawable.ic_circle_replace, R.drawable.ic_user_default
                )
            }
            // A new popup is created on each refresh that passes the throttle; choosing an entry
            // goes to onMediaChanged.
            mediaPopupWindow = MediaSelectPopup(
                activity
            ) { bean: MediaIdListBean ->
                onMediaChanged(bean)
            }
            // Running loadScoreInfo first creates a missing presenter before loadUserInfo uses it,
            // as long as the session reports a user id.
            loadScoreInfo()

            loadUserInfo(userBean.id)

        }
        // Reached on both branches unless the refresh was throttled, so the function list follows
        // changes to the config.
        loadOtherFunctions()
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        // Each visit is reported with this fragment's hashCode as the page key.
        EventTracker.getInstance().onPageVisit(hashCode())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUserInfo(event: RefreshUserInfoEvent) {
        // Only a non-empty userId triggers a reload.
        if (!TextUtils.isEmpty(event.userId)) loadUserInfo(event.userId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUserInfo(event: MediaCheckEvent) {
        // Only RELOAD_USER_UI events refresh the view, and they are still subject to the 10-second
        // throttle.
        if (event.type == MediaCheckEvent.RELOAD_USER_UI) {
            updateUserInfoView()
        }
    }
}
