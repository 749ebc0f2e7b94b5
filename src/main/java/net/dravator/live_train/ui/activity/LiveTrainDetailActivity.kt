/*
 * Shows one live training session, chosen by the injected contentId, and switches the screen
 * between a web page, an upcoming-session view with booking, a single video stream, and a list of
 * reports that each have their own player. getLiveDetail loads the detail, either from a JSON path
 * through the presenter or from LiveDetailViewModel, and both routes end in handleLiveDetail; that
 * method picks the layout from the session's type and state and starts ads, chat, tabs and
 * activity requests. Presenter replies come back through the LiveActivityWrapper.View overrides,
 * and failures come back through handleError, which can retry over the other route. Two pieces of
 * state run alongside the page: a 100 ms Timer drives heart animations and chat refreshes, and a
 * CountDownTimer unlocks the ad close button. Playback can move into a floating window, with
 * CoreApplication holding the live id and position so a later page can resume it.
 */
package net.dravator.live_train.ui.activity

import auth.UserSession
import app.news.adapter.TabPagerAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import banner.AdImageAdapter
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.AppBarLayout
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.common.widget.heart.HeartLayout
import com.dravator.basic.core.CoreApplication
import com.dravator.basic.core.base.BaseWebViewFragment
import com.dravator.basic.core.gift.fragment.LivePresentActivity
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.core.utils.PermissionUtils
import com.dravator.basic.core.utils.ImageLoadHelper
import com.dravator.basic.core.utils.PageInfoUtils
import com.dravator.basic.core.utils.ShareUtils
import com.dravator.basic.core.utils.StatusBarUtils
import com.dravator.basic.core.widget.CommentDialog
import com.dravator.basic.core.widget.CustomLinePageIndicator
import com.dravator.basic.core.widget.gift.RewardLayout
import com.dravator.basic.core.widget.media.FloatPlayerView
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.logic.live.CancelAdvanceLogic
import com.dravator.basic.dao.logic.live.DoAdvanceLogic
import com.dravator.basic.dao.logic.news.AddLiveCommentLogic
import com.dravator.basic.dao.logic.news.GetLiveImAddrLogic
import com.dravator.basic.dao.logic.news.GetLiveImUserSignLogic
import com.dravator.basic.dao.logic.news.LiveAddPraiseLogic
import com.dravator.basic.dao.logic.news.LiveCancelPraiseLogic
import com.dravator.basic.dao.logic.news.RequestLiveReportListLogic
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.events.LiveChatReceiveMsgEvent
import com.dravator.basic.dao.model.events.LiveChatRefreshEvent
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.others.XYMsgBean
import com.dravator.basic.dao.model.params.live.AddLiveCommentParams
import com.dravator.basic.dao.model.params.live.DoAdvanceParams
import com.dravator.basic.dao.model.params.live.LiveActivityParams
import com.dravator.basic.dao.model.params.live.LiveAdListParams
import com.dravator.basic.dao.model.params.live.LiveCommentListParams
import com.dravator.basic.dao.model.params.live.LiveReportParams
import com.dravator.basic.dao.model.params.news.AddReadCountParams
import com.dravator.basic.dao.model.params.news.LiveAddPraiseParams
import com.dravator.basic.dao.model.params.news.LiveUserSignParams
import com.dravator.basic.dao.model.params.news.NewsDetailParams
import com.dravator.basic.dao.model.response.allive.GiftListResponse
import com.dravator.basic.dao.model.response.allive.QueryMyAccountResponse
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse
import com.dravator.basic.dao.model.response.allive.SendGiftResponse
import com.dravator.basic.dao.model.response.live.ADDetailResponse
import com.dravator.basic.dao.model.response.live.ADListResponse
import com.dravator.basic.dao.model.response.live.DoAdvanceResult
import com.dravator.basic.dao.model.response.live.LiveActivityBaseResult
import com.dravator.basic.dao.model.response.live.LiveReportBean
import com.dravator.basic.dao.model.response.live.LiveReportListResult
import com.dravator.basic.dao.model.response.live.NewsLiveBean
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.news.NewsPraiseBean
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean
import com.dravator.basic.dao.model.response.news.SlowLiveResponse
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse
import com.dravator.basic.dao.presenter.news.LiveActivityPresenter
import com.dravator.basic.dao.wrapper.news.LiveActivityWrapper
import com.dravator.carousel.CarouselView2
import com.dravator.module_uar.bean.param.PageInfoBean
import click.guard.AppContext
import click.guard.ClickGuard
import click.guard.ColorUtils2
import click.guard.DensityUtil2
import click.guard.ImageLoader
import click.guard.ToastUtils2
import config.PageConstants
import com.yhao.floatwindow.FloatWindow
import live.LiveViewHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.dravator.live_train.R
import net.dravator.live_train.R2
import net.dravator.live_train.base.Result2
import net.dravator.live_train.ui.fragment.TrainQAListFragment
import net.dravator.live_train.ui.widget.SignInDialog
import net.dravator.live_train.ui.widget.SubmitQuestDialog
import net.dravator.live_train.viewmodel.LiveDetailViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import audioplayer.AudioPlayerManager
import statistics.StatisticsManager
import app.local.LocalDataManager
import advert.DateUtils2
import advert.DeviceId
import advert.SecretUtils
import java.util.Timer
import java.util.TimerTask

@Route(path = "/live_train/activity/LiveTrainDetailActivity")
open class LiveTrainDetailActivity : LivePresentActivity(), LiveActivityWrapper.View {

    /**
     * Id of the live or report currently on screen. selectReport compares against it to skip
     * reselecting the same report, and the floating window uses it to record which item was
     * playing.
     */
    private var liveId: String? = null

    /**
     * Description text for whatever is on screen now; selectReport replaces it with a report's
     * content when a report is chosen.
     */
    private var description: String? = null

    /**
     * Rebuilt on every initActivityParams call, so it always holds the id of the current liveBean.
     */
    private lateinit var liveActivityParams: LiveActivityParams

    /**
     * Local store that records booked sessions; initAdvanceView reads it and the booking handlers
     * write to it.
     */
    private lateinit var localDataManager: LocalDataManager

    /**
     * Created once by startTimer and cancelled in onDestroy; the null check in startTimer stops a
     * second timer from starting.
     */
    private var timer: Timer? = null
    /**
     * True while a real-time stream plays. initVideoPlayer passes it to the player, and the
     * small-window button uses it to start live streams at position 0.
     */
    private var isLive = false

    /**
     * Count of 100 ms ticks since the timer started. tickTask derives the heart burst (ticks 3 to
     * 30) and the 35-second refresh period from it.
     */
    private var tickCount = 0

    /**
     * Set when the chat room cannot or should not be joined: wrong room or channel type, no IM
     * address, a bad decrypted address, or a failed sign or address request. tickTask refreshes
     * the chat list only while this is true.
     */
    private var chatDisabled = false

    /**
     * 是否已经点赞
     */
    private var isPraised = false

    /**
     * Set only when handleAdList finds at least one active ad; onDestroy finishes and cancels it.
     */
    private var adCountDown: AdCountDownTimer? = null


    /**
     * Value returned by viewModel.getViewPosition for this content. onBackPressed sends leaveLive
     * only when it is non-null.
     */
    private var playPosition: String? = null

    @BindView(R2.id.right_btn)
    @JvmField
    var rightBtn: ImageButton? = null

    @BindView(R2.id.iv_back)
    @JvmField
    var back: ImageView? = null

    @BindView(R2.id.left_btn)
    @JvmField
    var leftBtn: ImageButton? = null
    @BindView(R2.id.toolbar)
    @JvmField
    var toolbar: AppBarLayout? = null

    @BindView(R2.id.heartLayout)
    @JvmField
    var heartLayout: HeartLayout? = null

    @BindView(R2.id.viewPager)
    @JvmField
    var viewPager: ViewPager? = null

    @BindView(R2.id.magicIndicator)
    @JvmField
    var magicIndicator: MagicIndicator? = null

    /**
     * Filled by ARouter.inject in initData. getContentId and the praise parameters depend on it,
     * so injection has to happen before either is used.
     */
    @Autowired
    @JvmField
    var contentId: String? = null

    @Autowired
    @JvmField
    var channelId: String? = null
    @Autowired
    @JvmField
    var channelName: String? = null
    /**
     * When non-empty, the detail is fetched from this JSON path first. handleError clears it after
     * a failure, so the retry goes through the view model.
     */
    @Autowired
    @JvmField
    var detailJsonPath: String? = null

    /**
     * A value of 3 makes getLiveDetail use the JSON path exactly as given, and makes onBackPressed
     * report the real playback position instead of "0".
     */
    @Autowired
    @JvmField
    var liveState: Int = 0


    @BindView(R2.id.iv_heart)
    @JvmField
    var iv_heart: ImageView? = null
    @BindView(R2.id.iv_comment)
    @JvmField
    var iv_comment: ImageView? = null

    @BindView(R2.id.tv_video_title)
    @JvmField
    var tvVideoTitle: TextView? = null
    @BindView(R2.id.rl_head)
    @JvmField
    var rl_head: RelativeLayout? = null

    /**
     * Created in addTrainTabs each time the tabs are rebuilt, so it must not be read before that
     * runs.
     */
    private lateinit var trainQAListFragment: TrainQAListFragment
    /**
     * Created on first use and then reused; later tab rebuilds put it back on the ViewPager over
     * the same fragments list, which they cleared and refilled.
     */
    private var pagerAdapter: TabPagerAdapter? = null
    @BindView(R2.id.emptyLayout)
    @JvmField
    var emptyLayout: EmptyLayout? = null

    @BindView(R2.id.iv_video_share)
    @JvmField
    var iv_video_share: ImageView? = null


    /**
     * Built once in initData with the injected contentId and reused for every like and unlike
     * request.
     */
    private var addPraiseParams: LiveAddPraiseParams? = null

    /**
     * Created lazily by showWebLive and added to contentFrame only if it is not already attached.
     */
    private var webFragment: BaseWebViewFragment? = null


    /**
     * Ads whose time window contains the moment handleAdList ran; the carousel pages and
     * requestAdDetail index into it.
     */
    private val adList = ArrayList<ADDetailResponse>()

    /**
     * Ad close countdown of 16 s, ticking every 1000 ms in AdCountDownTimer.
     */
    private val adCountDownMillis = 16000L


    private val viewModel: LiveDetailViewModel by viewModels()
    private lateinit var mPresenter: LiveActivityWrapper.Presenter


    /**
     * Tab titles, kept index-aligned with fragments: addTrainTabs adds the chat title with the
     * chat fragment and the Q&A title with the Q&A fragment.
     */
    internal val titles: MutableList<String> = ArrayList()
    internal val fragments: MutableList<Fragment> = ArrayList()

    @BindView(R2.id.videoPlayer)
    @JvmField
    var videoPlayer: XYVideoPlayer? = null

    @BindView(R2.id.tv_activity)
    @JvmField
    var tv_activity: TextView? = null

    @BindView(R2.id.tv_appointment)
    @JvmField
    var mTvAppointment: TextView? = null


    @BindView(R2.id.iv_img)
    @JvmField
    var ivImg: ImageView? = null

    @BindView(R2.id.contentFrame)
    @JvmField
    var contentFrame: FrameLayout? = null

    @BindView(R2.id.ll_description)
    @JvmField
    var llDescription: LinearLayout? = null

    @BindView(R2.id.tvClose)
    @JvmField
    var tvClose: TextView? = null

    @BindView(R2.id.tv_share)
    @JvmField
    var tvShare: TextView? = null

    @BindView(R2.id.carouselView)
    @JvmField
    var carouselView2: CarouselView2<ADDetailResponse>? = null

    @BindView(R2.id.banner_top)
    @JvmField
    var bannerTop: View? = null

    @BindView(R2.id.tvAd)
    @JvmField
    var tvAd: TextView? = null

    @BindView(R2.id.tvTitle)
    @JvmField
    var tvTitle: TextView? = null

    @BindView(R2.id.layout_top)
    @JvmField
    var layout_top: RelativeLayout? = null
    @BindView(R2.id.llMagicRootView)
    @JvmField
    var llMagicRootView: RelativeLayout? = null

    @BindView(R2.id.tvLiveTimeBottom)
    @JvmField
    var tvLiveTimeBottom: TextView? = null

    @BindView(R2.id.tvLiveContent)
    @JvmField
    var tvLiveContent: TextView? = null

    @BindView(R2.id.mTvDescription)
    @JvmField
    var mTvDescription: TextView? = null
    @BindView(R2.id.rlStartTime)
    @JvmField
    var rlStartTime: LinearLayout? = null
    @BindView(R2.id.view_line)
    @JvmField
    var line: View? = null
    @BindView(R2.id.view_line2)
    @JvmField
    var mLine: View? = null

    @BindView(R2.id.title)
    @JvmField
    var title: TextView? = null

    @BindView(R2.id.rlTextLive)
    @JvmField
    var rlTextLive: RelativeLayout? = null


    @BindView(R2.id.ll_comment_heart)
    @JvmField
    var ll_comment_heart: LinearLayout? = null

    @BindView(R2.id.rlVideoImg)
    @JvmField
    var rlVideoImg: RelativeLayout? = null


    /**
     * Report entries from handleLiveReportList. initReportTabs branches on how many there are and
     * marks the chosen entry with isSelect.
     */
    internal var reportList = ArrayList<LiveReportBean>()

    override fun getContentView(): Int {
        // The keep-screen-on flag is added while the layout id is requested, so the display stays
        // awake for the whole time the page is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        return R.layout.activity_live_train_detail
    }

    /**
     * Runs at creation and again from onNewIntent, so every presenter, parameter object and
     * listener here is rebuilt on each new intent.
     */
    override fun initData() {
        super.initData()
        mPresenter = LiveActivityPresenter(context, this)
        rewardLayout = findViewById<View>(R.id.llgiftcontent) as RewardLayout
        // Injection fills contentId, channelId, detailJsonPath and liveState; every line below
        // that reads them depends on this call coming first.
        ARouter.getInstance().inject(this)
        localDataManager = LocalDataManager(context)
        leftBtn?.setImageResource(R.drawable.ic_left_back_black)
        leftBtn?.visibility = View.VISIBLE

        val themeColor = AppThemeInstance.getInstance().getThemeColorInt()
        tvShare?.setTextColor(themeColor)
        // Outlined share button: a 0.5 dp border and text in the theme color, a transparent fill,
        // and 12 dp corner radius.
        tvShare?.background = ColorUtils2.createRoundRectDrawable(
            SizeUtils.dp2px(0.5f),
            themeColor,
            ContextCompat.getColor(this, R.color.trans),
            SizeUtils.dp2px(12f)
        )

        // Shows the loading state until handleLiveDetail hides it; tapping the layout calls
        // getLiveDetail again after an error.
        emptyLayout?.setErrorType(EmptyLayout.NETWORK_LOADING)
        addPraiseParams = LiveAddPraiseParams()
        addPraiseParams!!.liveId = contentId
        emptyLayout?.setOnLayoutClickListener(View.OnClickListener { getLiveDetail() })
        videoPlayer?.setShowSmall(true)

        // The ad close button stays disabled until AdCountDownTimer reaches zero or finishes.
        tvClose?.isEnabled = false
        tvClose?.setOnClickListener {
            setAdClosed(true)
        }

        getLiveDetail()
        toolbar?.visibility = View.GONE
        // Fetches the saved playback marker for this content and keeps it in playPosition, which
        // onBackPressed needs before it will call leaveLive.
        contentId?.let {
            viewModel.getViewPosition(it)
                .observe(this, { result ->
                    if (result is Result2.Success) {
                        val response = result.data
                        if (response != null) {
                            playPosition = response.data
                        }
                    }
                })
        }

    }

    /**
     * Central setup once the detail arrives. It records a visit, chooses whether to request ads,
     * and routes the layout: type 3 shows a web page, state 1 shows the upcoming view, type 1
     * shows a single stream with tabs and chat, and type 2 loads the report list before chat. Page
     * tracking and the activity request run in every case.
     */
    fun handleLiveDetail(property: NewsLiveBean) {
        liveBean = property
        val params = AddReadCountParams()
        params.id = property.id
        // Visit counts are sent with type "70" for this page.
        params.type = "70"

        mPresenter.addVisitCount(params)
        // Ads are requested only when an ad JSON exists and the session is not in state 1;
        // otherwise the ad area is hidden right away.
        if (!TextUtils.isEmpty(property.liveAdJson) && property.state != 1) {
            val adListParams = LiveAdListParams()
            adListParams.jsonUrl = property.liveAdJson
            mPresenter.requestAdList(adListParams)
        } else {
            setAdClosed(true)
        }

        heartLayout?.visibility = if (property.openPraise == 1) View.VISIBLE else View.GONE
        iv_heart!!.visibility = if (property.openPraise == 1) View.VISIBLE else View.GONE
        toolbar?.setVisibility(View.GONE)
        back!!.setOnClickListener { finish() }
        roomId = property.roomId
        emptyLayout!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
        description = property.description
        // Like state comes from the server flag, where 1 means already liked; the heart button
        // uses it to decide between like and unlike.
        isPraised = property.isPraise == 1

        if (property.type == 3) {
            showWebLive()
        } else {
            // Allowed play-button positions for the player are 1 and 2.
            videoPlayer?.setPlayBtnSupportPos(arrayListOf(1, 2))

            if (property.state == 1) {
                initAdvanceView()
            } else {
                handleSign()
                initView()
                initPresent()
                initExtraView()
                // The description row is hidden when the session has no description. initHead and
                // selectReport may set it again later.
                if (TextUtils.isEmpty(property.description)) {
                    llDescription?.visibility = View.GONE
                    mLine!!.visibility = View.GONE
                }
                if (property.type == 1) {
                    initHead()
                    initTabs()
                    initChat()
                } else if (property.type == 2) {
                    // A limit of 2 keeps both neighbouring tab pages alive.
                    viewPager?.offscreenPageLimit = 2
                    val reportParams = LiveReportParams()
                    reportParams.liveId = property.id
                    reportParams.jsonPath = property.liveReportJson
                    // The report tabs are built in handleLiveReportList when this request answers;
                    // a failure falls back through handleError.
                    mPresenter.requestLiveReportList(reportParams)
                    initChat()
                }
            }
        }
        // Starts page and duration tracking; onDestroy reports the matching end.
        reportPageStart()
        //请求活动
        initActivityParams()
    }


    /**
     * 跳转详情
     */
    fun showWebLive() {
        // The web layout uses the plain toolbar with back and share, and hides the video header.
        showNormalToolbar()

        if (webFragment == null) {
            webFragment = ARouter.getInstance().build("/news/WebLiveDetailFragment")
                .withString("web_url", liveBean.url).navigation() as BaseWebViewFragment
        }
        contentFrame?.visibility = View.VISIBLE
        if (!webFragment!!.isAdded) {
            // commitAllowingStateLoss lets the add go through even if state has already been
            // saved, at the cost of that transaction possibly being lost on restore.
            supportFragmentManager.beginTransaction().add(R.id.contentFrame, webFragment!!).commitAllowingStateLoss()
        }
    }

    fun isChatDisabled(): Boolean {
        return chatDisabled
    }

    fun setChatDisabled(chatDisabled: Boolean) {
        this.chatDisabled = chatDisabled
    }

    /**
     * Passing true gives dark mode with the dark background color, for pages without a video
     * header. Passing false gives light mode on black, for video headers.
     */
    fun setStatusBarStyle(white: Boolean) {
        if (white) {
            StatusBarUtils.setDarkMode(this@LiveTrainDetailActivity)
            StatusBarUtils.setColor(this@LiveTrainDetailActivity, ContextCompat.getColor(this@LiveTrainDetailActivity, R.color.color_bg_ff_1d1d1e))
        } else {
            StatusBarUtils.setLightMode(this@LiveTrainDetailActivity)
            StatusBarUtils.setColor(this@LiveTrainDetailActivity, ColorUtils2.parseColor("#000000"))
        }
    }

    @OnClick(
        R2.id.iv_video_share,
        R2.id.right_btn,
        R2.id.left_btn,
        R2.id.back_layout,
        R2.id.tv_appointment,
        R2.id.tv_activity,
        R2.id.tv_share,
        R2.id.iv_heart,
        R2.id.iv_comment,
        R2.id.iv_put_questions,
        R2.id.iv_sign_in
    )
    /**
     * Single click handler for the ButterKnife-bound views; the branch is chosen by view id.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.left_btn -> onBackPressed()

            R.id.tv_share -> shareLive()
            R.id.iv_video_share ->
                share()

            R.id.right_btn ->
                share()


            // Booking needs a logged-in user; without one, the login screen opens.
            R.id.tv_appointment -> {
                if (UserSession.getInstance().hasUserId()) {
                    doAdvance()
                } else {
                    AppNavigator.startLogin(this@LiveTrainDetailActivity)
                }
            }
            // The heart animation plays on every tap. The button is then disabled until a like or
            // unlike reply, success or failure, enables it again, which blocks a second request
            // while one is pending.
            R.id.iv_heart -> {
                heartLayout?.addHeart()
                if (isPraised) {
                    addPraiseParams?.let {
                        viewModel.cancelPraise(it)
                            .observe(this, { result ->
                                if (result is Result2.Success) {
                                    val bean = result.data
                                    if (bean != null) {
                                        handleCancelPraise(bean)
                                    }
                                } else {
                                    iv_heart?.isEnabled = true
                                }
                            })
                    }
                } else {
                    addPraiseParams?.let {
                        viewModel.addPraise(it)
                            .observe(this, { result ->
                                if (result is Result2.Success) {
                                    val bean = result.data
                                    if (bean != null) {
                                        handleAddPraise(bean)
                                    }
                                } else {
                                    iv_heart?.isEnabled = true
                                }
                            })
                    }
                }
                iv_heart?.isEnabled = false
            }

            R.id.iv_comment -> {
                // Fast repeat taps are dropped.
                if (ClickGuard.isFastClick()) {
                    return
                }

                // Commenting requires both a user id and a bound phone. A logged-in user with no
                // phone goes to phone binding, and an anonymous user goes to phone login.
                if (UserSession.getInstance().hasUserId()) {
                    if (UserSession.getInstance().hasPhoneAndId()) {
                        val commentDialog = CommentDialog(context, "")
                        commentDialog.setOnSendListener { _, comment -> addComment(comment) }
                        commentDialog.show()
                    } else {
                        ARouter
                            .getInstance()
                            .build("/me/bindPhone")
                            .navigation()
                    }
                } else {
                    ARouter
                        .getInstance()
                        .build("/me/loginByPhone")
                        .navigation()
                }

            }

            // Opens the sign-in dialog for the current session id.
            R.id.iv_sign_in -> {
                val signInDialog = SignInDialog()
                signInDialog.setLiveId(liveBean.id)
                signInDialog.show(supportFragmentManager)
            }

            R.id.iv_put_questions -> {
                // 弹出提交问题的框
                if (UserSession.getInstance().hasUserId()) {
                    // Questions require login; the dialog gets the session id so it can submit
                    // against it.
                    SubmitQuestDialog().apply {
                        this.setLiveId(liveBean.id)
                    }
                        .show(supportFragmentManager)
                } else {
                    AppNavigator.startLogin(this@LiveTrainDetailActivity)
                }
            }
            else -> {
            }
        }
    }

    override fun setPresenter(presenter: LiveActivityWrapper.Presenter) {
        // The presenter handed in is cast to LiveActivityPresenter and kept in the inherited
        // livePresenter. That field is separate from the mPresenter created in initData.
        livePresenter = presenter as LiveActivityPresenter
    }

    /**
     * Requires contentId to be set by injection; if it is null, the non-null assertion throws.
     */
    override fun getContentId(): String = this.contentId!!


    override fun handleActivityResult(result: LiveActivityBaseResult) {

    }


    override fun handleLiveWatchNum(liveWatchNumResult: NewsPropertiesBean) {
        LiveViewHelper.handleLiveWatchNum(this, liveWatchNumResult)
    }

    override fun handleSlowLiveRealUrl(response: SlowLiveResponse) {
        LiveViewHelper.handleSlowLiveRealUrl(this, response)
    }

    /**
     * When the list came from the report JSON, its entries arrive in data and are copied into
     * list. A null result or list ends here without building tabs.
     */
    override fun handleLiveReportList(result: LiveReportListResult?) {
        emptyLayout!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
        if (!TextUtils.isEmpty(liveBean.liveReportJson) && result != null) {
            result.list = result.data
        }
        val list = result?.list ?: return
        reportList = list as ArrayList<LiveReportBean>
        initReportTabs()
    }

    override fun handleNewsDetailResult(result: NewsDetailResult?) {
        if (result != null) {
            handleLiveDetail(result.liveDetailResult)
        }
    }

    /**
     * Saves the IM credentials, then derives the chat host and port. The url is decrypted with the
     * device id and split on ":", and exactly two parts are expected. Example: a decrypted
     * "host:8080" sets imHost to "host" and imPort to 8080 and connects. A missing url, a
     * different number of parts, or a port that does not parse sets chatDisabled and skips the
     * connection.
     */
    override fun handleGetUserSig(getLiveUserSig2: NewsLiveUserSigBean?) {
        if (getLiveUserSig2 != null) {
            imUserId = getLiveUserSig2.data.userId
            roomId = liveBean.roomId
            imToken = getLiveUserSig2.data.token
            imAccid = getLiveUserSig2.data.accid
            if (TextUtils.isEmpty(getLiveUserSig2.data.url)) {
                chatDisabled = true
            } else {
                val url = getLiveUserSig2.data.url
                val secret: String =
                    SecretUtils.decrypt(DeviceId.get(), url, SecretUtils.KEY_LENGTH, "string")
                val content = secret.split(":").toTypedArray()
                if (content.size == 2) {
                    imHost = content[0]
                    try {
                        imPort = Integer.parseInt(content[1])
                        // Both ready flags are set before connectChatRoom, because the connection
                        // is only attempted once address and sign are both marked ready.
                        imAddressReady = true
                        imSignReady = true
                        connectChatRoom()
                    } catch (e: Exception) {
                        chatDisabled = true
                    }
                } else {
                    chatDisabled = true
                }
            }
        }
    }

    override fun handleMyAccount(mResponse: QueryMyAccountResponse) {
        myBalance = mResponse.balance
    }

    override fun handlePersonalIntegral(mResponse: PersonalIntegralResponse) {
        myIntegral = mResponse.availableIntegral
    }

    /**
     * The toast depends on isCheck: 1 tells the user the comment waits for review. After that, the
     * comment input closes and an AddIntegralEvent is posted.
     */
    override fun handleLiveComment(result: CommonResponse) {
        if (liveBean.isCheck == 1) {
            ToastUtils2.show("发表成功，等待审核")
        } else {
            ToastUtils2.show("发表成功")
        }
        showCommentLayout(false)
        EventBus.getDefault().post(AddIntegralEvent("", 0, 3))
    }


    /**
     * Chat messages go out to subscribers such as the chat fragment, and the activity list is
     * requested again so it reflects the new message.
     */
    override fun onChatMessage(msg: XYMsgBean) {
        EventBus.getDefault().post(LiveChatReceiveMsgEvent(msg))
        initActivityParams()
    }

    /**
     * Custom messages are not forwarded; they only trigger a new activity request.
     */
    override fun onCustomMessage(msg: XYMsgBean) {
        initActivityParams()
    }

    override fun onOtherMessage(msg: XYMsgBean) {
        EventBus.getDefault().post(LiveChatReceiveMsgEvent(msg))
    }


    override fun handleRechargePreset(result: RechargePresetResponse) {

    }

    /**
     * 当图集直播 和 视频直播 是, 显示评论和点赞
     */
    fun initChat() {
        ll_comment_heart?.visibility = View.VISIBLE
        tvShare?.visibility = View.VISIBLE
        if (liveBean.chatRoomType == 1) {
            if (liveBean.channelType != 3 && liveBean.channelType != 0) {
                if (liveBean.channelType == 1 && liveBean.state == 2) {
                    isLiveChannel = true
                    requestUserSig()
                } else {
                    chatDisabled = true
                }
            } else {
                requestUserSig()
            }
        } else {
            chatDisabled = true
        }
        this.startTimer()
    }

    override fun handleGetGiftList(result: GiftListResponse) {

    }

    override fun handleSendGift(result: SendGiftResponse) {

    }

    override fun showGiftReward(show: Boolean) {

    }

    override fun onPresentUpdate() {

    }

    override fun queryIntegral() {
        mPresenter.queryIntegral()
    }

    override fun queryMyAccount() {
        mPresenter.queryMyAccount()
    }

    /**
     * Ticks start after 100 ms and repeat every 100 ms. A second call while the timer exists does
     * nothing, because one TimerTask instance cannot be scheduled twice.
     */
    fun startTimer() {
        if (timer != null) return
        timer = Timer()
        timer?.schedule(tickTask, 100, 100)
    }

    /**
     * 轮询timerTask, 处理心跳和刷新
     */
    private val tickTask = object : TimerTask() {
        override fun run() {
            tickCount++
            if (tickCount <= 30 && liveBean.openPraise == 1 && liveBean.type != 3 && tickCount % 3 == 0) {
                if (iv_heart != null) {
                    activity.runOnUiThread { heartLayout?.addHeart() }
                }
            }
            // Every 350 ticks (35 s at 100 ms each), the chat list is refreshed through an event
            // and the activity list is requested again. This happens only while chat is disabled
            // and the live is not shielded, so polling replaces the real-time room.
            if (tickCount % 350 == 0 && liveBean.isShield == 0 && isChatDisabled()) {
                activity.runOnUiThread {
                    EventBus.getDefault().post(LiveChatRefreshEvent())
                    initActivityParams()
                }
            }
        }
    }

    /**
     * Sets up the player for one source. The player and its cover are both sized to 16:9, and a
     * null path is passed as an empty string. The fullscreen button hides the activity button,
     * callbacks hide or show the status bar as fullscreen starts and ends, and the small-window
     * button gets the same path. The autoStart argument is not read here; callers start playback
     * themselves.
     */
    fun initVideoPlayer(path: String?, image: String, autoStart: Boolean) {
        val videoPlayer = this.videoPlayer
        if (videoPlayer != null) {
            ImageLoadHelper.getInstance().setVideoRatio(videoPlayer.context, videoPlayer, 1, "16:9", 0f)
            ImageLoadHelper.getInstance().setImageRatio(videoPlayer.context, videoPlayer.getmCoverImage(), 1, "16:9", 0)

            if (!TextUtils.isEmpty(image)) {
                videoPlayer.loadCoverImage(image, R.drawable.vc_default_image_2_1, false)
            }
            // setUpLazy only stores the source; playback starts when callers click the start
            // button or call startPlayLogic.
            videoPlayer.setUpLazy(path ?: "", false, null, null, null)
            videoPlayer.setLive(isLive)
            videoPlayer.backButton?.visibility = View.INVISIBLE
            videoPlayer.fullscreenButton?.setOnClickListener {
                tv_activity?.visibility = View.GONE
                videoPlayer.startWindowFullscreen(videoPlayer.context, false, true)
            }
            videoPlayer.setAutoFullWithSize(true)
            videoPlayer.setShowPauseCover(true)
            videoPlayer.setReleaseWhenLossAudio(false)
            videoPlayer.setShowFullAnimation(false)
            videoPlayer.setIsTouchWiget(false)
            videoPlayer.setThumbPlay(true)
            videoPlayer.rlErrorBg.setBackgroundColor(ContextCompat.getColor(videoPlayer.context, R.color.transparent))
            this.initSmallWindowButton(path)

            // For upcoming sessions (state 1), the title hides while the player reports state 2
            // and shows again for any other state.
            if (liveBean.state == 1) {
                videoPlayer.setGSYStateUiListener { state ->
                    if (state == 2) {
                        title?.visibility = View.INVISIBLE
                    } else {
                        title?.visibility = View.VISIBLE
                    }
                }
            }
            videoPlayer.setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onEnterFullscreen(
                    url: String,
                    vararg objects: Any
                ) {
                    super.onEnterFullscreen(url, *objects)
                    hiddenStatusBar()
                }

                override fun onQuitFullscreen(
                    url: String,
                    vararg objects: Any
                ) {
                    super.onQuitFullscreen(url, *objects)
                    showStatusBar()
                }

                // When a video finishes and the player is not in small mode, the page closes
                // through onBackPressed.
                override fun onAutoComplete(url: String, vararg objects: Any) {
                    super.onAutoComplete(url, *objects)
                    if (!videoPlayer.isShowSmall) {
                        onBackPressed()
                    }
                }
            })
        }
    }

    /**
     * Uses the general share sheet. share() uses the training share info and a dialog instead.
     */
    fun shareLive() {
        if (liveBean != null) {
            val shareInfo = ShareInfo.getShareInfo(liveBean)
            shareInfo.channelId = channelId
            shareInfo.channelName = channelName
            ShareUtils.getInstance().showShareSheet(this@LiveTrainDetailActivity, shareInfo)
        }
    }

    /**
     * Anonymous users are sent as type "0" with the device id as their user id; logged-in users
     * are sent as type "1". The channel type is always sent as 3, whatever the session's own
     * channel type.
     */
    fun requestUserSig() {
        val params = LiveUserSignParams()
        params.type = if (UserSession.getInstance().hasUserId()) "1" else "0"
        params.headImg = UserSession.getInstance().getUserInfo().headimg
        params.channelType = 3
        params.userName = UserSession.getInstance().getUserInfo().username
        if (!UserSession.getInstance().hasUserId()) {
            params.myUserId = DeviceId.get()
        }

        mPresenter.getUserSig(params)
    }

    /**
     * After a login, the chat room is rebuilt with the new identity. Channel types 0 and 3 reset
     * the room first. Channel type 1 in state 2 only requests a new sign. Other cases do not touch
     * chat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent?) {
        if (liveBean.chatRoomType == 1) {
            if (liveBean.channelType == 3 || liveBean.channelType == 0) {
                resetChatRoom()
                requestUserSig()
            } else if (liveBean.channelType == 1 && liveBean.state == 2) {
                isLiveChannel = true
                requestUserSig()
            }
        }
    }

    /**
     * Builds the report tabs from reportList. With none, a text-only header is shown. With one,
     * that report is selected. With several, the report already playing in the floating window is
     * selected if this is the same content, and otherwise the first. In every case the chat and
     * Q&A tabs are added and the pager and indicator are bound.
     */
    fun initReportTabs() {
        setStatusBarStyle(false)
        fragments.clear()

        when (reportList.size) {
            // No reports: the player is released, and the screen switches to the dark text layout
            // with the overall title and description.
            0 -> {
                setStatusBarStyle(true)
                videoPlayer?.visibility = View.GONE
                AudioPlayerManager.releaseAllVideos()
                ivImg!!.visibility = View.GONE
                toolbar?.visibility = View.INVISIBLE
                rlTextLive?.visibility = View.VISIBLE
                tvVideoTitle?.visibility = View.VISIBLE
                tvVideoTitle?.text = liveBean.allTitle
                tvLiveContent?.visibility = View.GONE
                llDescription?.visibility = if (TextUtils.isEmpty(description)) View.GONE else View.VISIBLE
                mLine!!.visibility = if (TextUtils.isEmpty(description)) View.GONE else View.VISIBLE
                mTvDescription?.text = description
                layout_top?.visibility = View.VISIBLE
                layout_top?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_bg_ff_1d1d1e))

                iv_video_share!!.setImageResource(R.drawable.ic_share_black)
                back!!.setImageResource(R.drawable.ic_left_back_black)
                addTrainTabs()
            }
            1 -> {
                selectReport(reportList[0])
                addTrainTabs()
            }
            else -> {
                var floatingReportFound = false

                // Several reports: the floating-window report is only looked for when the app-wide
                // content id equals this page's contentId. Every report whose id equals
                // currentLiveId is selected and flagged; if none match, the first is used.
                if (!TextUtils.isEmpty(CoreApplication.instance().contentId)
                    && contentId == CoreApplication.instance().contentId
                ) {
                    for (i in reportList.indices) {
                        if (reportList[i].id == CoreApplication.instance().currentLiveId) {
                            selectReport(reportList[i])
                            reportList[i].isSelect = true
                            floatingReportFound = true
                        }
                    }

                    if (!floatingReportFound) {
                        selectReport(reportList[0])
                        reportList[0].isSelect = true
                    }
                } else {
                    selectReport(reportList[0])
                    reportList[0].isSelect = true
                }
                addTrainTabs()
            }
        }

        if (pagerAdapter == null) {
            pagerAdapter = TabPagerAdapter(supportFragmentManager, fragments)
        }
        viewPager?.adapter = pagerAdapter
        initMagicIndicator()
    }


    /**
     * Clears titles but not fragments. Callers clear fragments first, so both lists keep the same
     * order: chat at index 0 and Q&A at index 1.
     */
    private fun addTrainTabs() {
        titles.clear()
        titles.add(resources.getString(R.string.news_live_chat))
        titles.add(resources.getString(R.string.training_q_a))
        trainQAListFragment = TrainQAListFragment().setLiveId(liveBean.id)

        fragments.add(createChatFragment())
        fragments.add(trainQAListFragment)
    }


    /**
     * Upcoming-session view (state 1). It hides tabs and description and shows the title, start
     * time and content. The addressType decides the header: anything other than "0" plays the
     * notice video, resuming the floating-window position when the ids match; "0" with a cover
     * shows the cover image; "0" without a cover shows the plain toolbar. The booking button label
     * comes from the local store.
     */
    fun initAdvanceView() {
        liveId = liveBean.id
        description = liveBean.description

        line!!.visibility = View.GONE
        mLine!!.visibility = View.GONE
        ivImg!!.visibility = View.GONE

        viewPager?.visibility = View.GONE
        llDescription?.visibility = View.GONE
        llMagicRootView?.visibility = View.GONE

        rlTextLive?.visibility = View.VISIBLE
        rlStartTime?.visibility = View.VISIBLE
        leftBtn?.let {
            it.visibility = View.VISIBLE
            it.setImageResource(R.drawable.ic_left_back_black)
        }
        rightBtn?.let {
            it.visibility = View.VISIBLE
            it.setImageResource(R.drawable.ic_share_black)
        }


        tvVideoTitle?.let {
            it.visibility = View.VISIBLE
            it.text = liveBean.allTitle
        }
        title?.let {
            it.visibility = View.VISIBLE
            it.isFocusable = true
            it.ellipsize = TextUtils.TruncateAt.MARQUEE
            it.isSingleLine = true
            it.setHorizontallyScrolling(true)
            // A repeat limit of -1 makes the marquee scroll forever; the view must be focusable
            // and selected for the scrolling to run.
            it.marqueeRepeatLimit = -1
            it.isSelected = true
            it.text = liveBean.allTitle
        }


        setStatusBarStyle(true)


        if (!TextUtils.isEmpty(description)) {
            tvLiveContent?.text = description
            tvLiveContent?.movementMethod = ScrollingMovementMethod()
        }
        /**
         * 系统配置的默认色
         */
        tvLiveTimeBottom?.let {
            it.setTextColor(AppThemeInstance.getInstance().getThemeColorInt())
            // The start time is shown as "yyyy-MM-dd HH:mm", for example 2000-01-01 09:30.
            it.text = DateUtils2.formatTime(liveBean.begintime, "yyyy-MM-dd HH:mm")
        }

        if (!TextUtils.equals(liveBean.addressType, "0")) {
            isLive = false
            toolbar?.visibility = View.GONE
            back!!.visibility = View.VISIBLE
            ivImg!!.visibility = View.GONE
            videoPlayer?.visibility = View.VISIBLE
            tvVideoTitle?.visibility = View.GONE
            initVideoPlayer(liveBean.noticeAddress, liveBean.videoCover, true)
            if (!TextUtils.isEmpty(CoreApplication.instance().currentLiveId)
                && liveBean.id == CoreApplication.instance().currentLiveId
            ) {
                // The floating window is closed and its saved position is used as the start point,
                // so playback carries on in the page.
                FloatWindow.destroy()
                videoPlayer?.setSeekOnStart(CoreApplication.instance().currentPosition)
                videoPlayer?.startPlayLogic()
            }
            iv_video_share!!.visibility = View.VISIBLE
            layout_top?.visibility = View.VISIBLE
            setStatusBarStyle(false)
        } else {
            if (!TextUtils.isEmpty(liveBean.videoCover)) {
                toolbar?.visibility = View.GONE
                back!!.visibility = View.VISIBLE
                ivImg!!.visibility = View.VISIBLE
                videoPlayer?.visibility = View.GONE
                ImageLoadHelper.getInstance().setImageRatio(context, ivImg, 1, "16:9", 0)
                ImageLoader.load(0, context, ivImg, liveBean.videoCover)
                layout_top?.visibility = View.VISIBLE
                setStatusBarStyle(false)
            } else {
                rlVideoImg?.visibility = View.GONE
                toolbar?.visibility = View.VISIBLE
                layout_top?.visibility = View.GONE
            }
        }

        mTvAppointment?.visibility = View.VISIBLE

        // The label reflects the local store, not liveBean.isAppointment, so a booking made on
        // this device shows as booked after a reopen.
        if (localDataManager.isAppointed(contentId)) {
            mTvAppointment?.let {
                it.text = "已预约"
                it.setTextColor(ContextCompat.getColor(this, R.color.color_d8))
                it.isSelected = false
            }
        } else {
            mTvAppointment?.let {
                it.text = "预约"
                it.isSelected = true
                it.setTextColor(ContextCompat.getColor(this, R.color.white))
                if (AppThemeInstance.getInstance().getThemeType() == 0) {
                    it.setBackgroundResource(R.drawable.shape_appointment)
                } else {
                    it.setBackgroundResource(R.drawable.shape_red_appointment)
                }
            }
        }
    }

    fun initExtraView() {}

    /**
     * Replaces the player with the no-playback image on black, and keeps the scrolling title
     * visible.
     */
    fun showNoPlayback() {
        videoPlayer?.visibility = View.GONE
        AudioPlayerManager.releaseAllVideos()
        ivImg?.let {
            it.visibility = View.VISIBLE
            it.setImageResource(R.drawable.live_no_playback)
            it.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
        }
        title?.let {
            it.visibility = View.VISIBLE
            it.isFocusable = true
            it.ellipsize = TextUtils.TruncateAt.MARQUEE
            it.isSingleLine = true
            it.setHorizontallyScrolling(true)
            it.marqueeRepeatLimit = -1
            it.isSelected = true
            it.text = liveBean.allTitle
        }
    }

    /**
     * Switches the header to one report and does nothing if its id equals liveId. Two null ids
     * also count as equal, so a null report when liveId is null is ignored. liveType 1 shows the
     * cover image, or reportImg1 if there is no cover. Type 2 plays a stream. Type 3 plays a
     * recording, resuming the floating-window position when its id matches.
     */
    fun selectReport(report: LiveReportBean?) {
        if (TextUtils.equals(report?.id, liveId)) {
            return
        }
        // The current video is released before the new report's media is set up, so two players
        // never run at once.
        AudioPlayerManager.releaseAllVideos()
        description = report?.content
        liveId = report?.id
        tvLiveContent?.visibility = View.GONE
        tvVideoTitle?.text = report?.title

        // The description row is hidden only when both the report and the session have no text;
        // otherwise the report text is shown, or the session text when the report has none.
        if (TextUtils.isEmpty(description) && TextUtils.isEmpty(liveBean.description)) {
            llDescription?.visibility = View.GONE
            mLine!!.visibility = View.GONE
        } else {
            llDescription?.visibility = View.VISIBLE
            mLine!!.visibility = View.VISIBLE
            mTvDescription?.text = if (TextUtils.isEmpty(description)) liveBean.description else description
        }
        if (report != null && report.liveType == 1) {
            isLive = false
            toolbar?.visibility = View.GONE
            back!!.visibility = View.VISIBLE
            ivImg!!.visibility = View.VISIBLE
            videoPlayer?.visibility = View.GONE
            layout_top?.visibility = View.VISIBLE

            title?.let {
                it.visibility = View.VISIBLE
                it.text = liveBean.title
                it.isFocusable = true
                it.ellipsize = TextUtils.TruncateAt.MARQUEE
                it.isSingleLine = true
                it.setHorizontallyScrolling(true)
                it.marqueeRepeatLimit = -1
                it.isSelected = true
            }
            AudioPlayerManager.releaseAllVideos()
            ImageLoadHelper.getInstance()
                .setImageRatio(context, ivImg, 1, "16:9", 0)
            ImageLoader.load(
                0,
                context,
                ivImg,
                if (TextUtils.isEmpty(report.liveCover)) report.reportImg1 else report.liveCover
            )
        } else if (report != null && report.liveType == 2) {

            isLive = true
            //播放地址
            val url: String = if (liveBean.liveChannel != 1) report.liveAddress else report.playUrlHls
            if (TextUtils.isEmpty(url)) {
                videoPlayer?.visibility = View.GONE
                AudioPlayerManager.releaseAllVideos()
                ivImg?.let {
                    it.visibility = View.VISIBLE
                    it.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
                    it.setImageResource(R.drawable.live_no_playback)
                }
            } else {
                toolbar?.visibility = View.GONE
                layout_top?.visibility = View.VISIBLE
                rlVideoImg?.visibility = View.VISIBLE
                videoPlayer?.visibility = View.VISIBLE
                initVideoPlayer(url, report.liveCover_s, true)
                // Clicking the start button starts the stream right after setUpLazy.
                videoPlayer?.startButton?.performClick()
                videoPlayer?.setLive(true)
            }
        } else if (report != null && report.liveType == 3) {
            isLive = false
            toolbar?.visibility = View.GONE
            layout_top?.visibility = View.VISIBLE
            rlVideoImg?.visibility = View.VISIBLE
            if (TextUtils.isEmpty(report.playbackAddress)) {
                videoPlayer?.visibility = View.GONE
                AudioPlayerManager.releaseAllVideos()
                ivImg!!.visibility = View.VISIBLE
                ivImg!!.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
                ivImg!!.setImageResource(R.drawable.live_no_playback)
            } else {
                videoPlayer?.visibility = View.VISIBLE
                initVideoPlayer(report.playbackAddress, report.liveCover_s, true)

                if (!TextUtils.isEmpty(CoreApplication.instance().currentLiveId)
                    && report.id == CoreApplication.instance().currentLiveId
                ) {
                    FloatWindow.destroy()
                    videoPlayer?.setSeekOnStart(CoreApplication.instance().currentPosition)
                    videoPlayer?.startPlayLogic()
                } else {
                    videoPlayer?.startButton?.performClick()
                }
            }
        }
    }

    /**
     * 获取新闻详情
     */
    fun getLiveDetail() {
        val params = NewsDetailParams()
        params.id = contentId
        params.setContentType(7)
        if (TextUtils.isEmpty(detailJsonPath)) {
            contentId?.let {
                viewModel.getLiveDetail(it)
                    .observe(this, { result ->
                        if (result is Result2.Success) {
                            val bean = result.data
                            if (bean != null) {
                                handleLiveDetail(bean)
                            }
                        }
                    })
            }


        } else {
            if (liveState == 3) {
                params.jsonPath = detailJsonPath
            } else {
                params.jsonPath = detailJsonPath + DateUtils2.getRandomSuffix()
            }
            params.setRequestJson(true)
            mPresenter.requestNewsDetailResult(params)
        }
    }

    /**
     * The new intent replaces the old one before initData runs again, so ARouter injection reads
     * the new extras.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        initData()
    }

    /**
     * 获取报名状态
     */
    fun handleSign() {
        viewModel.getSignState(liveBean.id)
            .observe(this, { result ->
                if (result is Result2.Success) {
                    val response = result.data
                    if (response != null) {
                        when (response.signState) {
                            UN_SIGN -> viewModel.userToSign(liveBean.id)
                                .observe(this, { })
                            NO_SIGN_IN_REQUIRED -> findViewById<View>(R.id.iv_sign_in).visibility = View.GONE
                        }
                    }
                }
            })

    }

    /**
     * isComment 1 shows the comment button and 0 hides it; any other value keeps its current
     * visibility.
     */
    fun initView() {
        if (liveBean.isComment == 1) {
            iv_comment!!.visibility = View.VISIBLE
        } else if (liveBean.isComment == 0) {
            iv_comment!!.visibility = View.GONE
        }
    }

    /**
     * Errors are matched by the failing logic class name, ignoring case. Detail and report-list
     * failures first retry without their JSON path, and show the network error state only when no
     * path is left. IM failures disable chat. Like and unlike failures enable the heart button
     * again. Other logic names are ignored.
     */
    override fun handleError(showToast: Boolean, logicName: String, errorCode: Int, errorMsg: String) {
        when {
            logicName.equals(RequestNewsDetailLogic::class.java.name, ignoreCase = true) -> {
                if (!TextUtils.isEmpty(detailJsonPath)) {
                    detailJsonPath = null
                    getLiveDetail()
                } else {
                    emptyLayout!!.setErrorType(EmptyLayout.NETWORK_ERROR)
                    showNormalToolbar()
                    ToastUtils2.show(errorMsg)
                }
            }

            logicName.equals(RequestLiveReportListLogic::class.java.name, ignoreCase = true) -> {
                if (!TextUtils.isEmpty(liveBean.liveReportJson)) {
                    // The report JSON is cleared before the retry. If the plain request fails too,
                    // this branch reaches the error state instead of looping.
                    liveBean.liveReportJson = ""
                    val params = LiveReportParams()
                    params.liveId = liveBean.id
                    mPresenter.requestLiveReportList(params)
                } else {
                    emptyLayout!!.setErrorType(EmptyLayout.NETWORK_ERROR)
                    showNormalToolbar()
                    ToastUtils2.show(errorMsg)
                }
            }

            logicName.equals(AddLiveCommentLogic::class.java.name, ignoreCase = true) ->
                ToastUtils2.show(errorMsg)

            logicName.equals(DoAdvanceLogic::class.java.name, ignoreCase = true) || logicName.equals(
                CancelAdvanceLogic::class.java.name,
                ignoreCase = true
            ) ->
                ToastUtils2.show(errorMsg)

            logicName.equals(GetLiveImUserSignLogic::class.java.name, ignoreCase = true) ->
                chatDisabled = true
            logicName.equals(GetLiveImAddrLogic::class.java.name, ignoreCase = true) -> chatDisabled = true
            logicName.equals(LiveAddPraiseLogic::class.java.name, ignoreCase = true) -> iv_heart!!.isEnabled = true
            logicName.equals(LiveCancelPraiseLogic::class.java.name, ignoreCase = true) -> iv_heart!!.isEnabled = true
        }
    }


    /**
     * Tears down in a fixed order. The presenter is destroyed, page and duration end events are
     * reported, the tick timer is stopped, and the ad countdown is finished and cancelled. Videos
     * are released only when no floating window exists, so playback moved there keeps going.
     * EventBus is unregistered last.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.destroy()
        livePresenter = null
        PageInfoUtils.trackPageDuration(getPageInfo(), 1.0, enterTime)
        if (liveBean != null) {
            StatisticsManager.getInstance().reportLiveDuration(
                false,
                liveBean.id,
                liveBean.title,
                liveBean.url,
                channelId,
                channelName
            )
        }
        tickTask.cancel()
        timer?.cancel()
        timer?.purge()

        // Calling onFinish before cancel sets the close button to its final label and enables it.
        adCountDown?.onFinish()
        adCountDown?.cancel()

        if (!(FloatWindow.get() != null)) {
            AudioPlayerManager.releaseAllVideos()
        }

        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // The check avoids registering twice, because onStart runs again each time the page
        // returns to view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this) // 注册时间分发
        }
    }

    /**
     * Marks the session as booked both in liveBean and in the local store, so doAdvance's next tap
     * cancels and a reopened page shows it as booked.
     */
    override fun handleDoAdvance(result: DoAdvanceResult) {

        liveBean.isAppointment = 1
        mTvAppointment?.let {
            it.text = "已预约"
            it.isSelected = false
            it.setTextColor(ContextCompat.getColor(this, R.color.color_d8))
        }
        localDataManager.saveAppointment(contentId)
        ToastUtils2.show("直播开始时将提醒您收看")
    }

    /**
     * Reverses handleDoAdvance: the flag is cleared, the theme-based button style is restored, and
     * the local entry is removed.
     */
    override fun handleCancelAdvance(result: DoAdvanceResult) {

        liveBean.isAppointment = 0
        mTvAppointment?.let {
            it.text = "预约"
            it.isSelected = true
            it.setTextColor(ContextCompat.getColor(this, R.color.white))
            if (AppThemeInstance.getInstance().getThemeType() == 0) {
                it.setBackgroundResource(R.drawable.shape_appointment)
            } else {
                it.setBackgroundResource(R.drawable.shape_red_appointment)
            }
        }
        localDataManager.removeAppointment(contentId)
        ToastUtils2.show("已取消预约")
    }

    /**
     * Indicators, infinite scroll and auto turning are enabled only with two or more ads. A single
     * ad stays still, without indicators. A tap requests the detail for that position.
     */
    fun showAdCarousel() {
        carouselView2?.visibility = View.VISIBLE
        bannerTop!!.visibility = View.VISIBLE
        carouselView2?.setPages(AdImageAdapter(), adList)
        carouselView2?.setIndicatorsVisibility(if (adList.size > 1) View.VISIBLE else View.GONE)
        carouselView2?.setItemInterval(10f)
        carouselView2?.setIndicatorsRightMargin(10)
        carouselView2?.setIndicatorsBottomMargin(10)
        carouselView2?.setIndicatorsGravity(Gravity.END or Gravity.BOTTOM)
        carouselView2?.setIndicatorIcons(
            R.mipmap.icon_indicator_unselected,
            R.mipmap.icon_indicator_selected
        )
        if (adList.size <= 1) {
            carouselView2?.setInfinite(false)
        } else {
            carouselView2?.startTurning()
            carouselView2?.setInfinite(true)
        }
        carouselView2?.setOnItemClickListener { _, position ->
            requestAdDetail(position)
        }
    }

    /**
     * Shows or hides the carousel, its banner, the ad label and the close button together.
     */
    fun setAdClosed(close: Boolean) {
        carouselView2?.visibility = if (close) View.GONE else View.VISIBLE
        bannerTop!!.visibility = if (close) View.GONE else View.VISIBLE
        tvAd?.visibility = if (close) View.GONE else View.VISIBLE
        tvClose?.visibility = if (close) View.GONE else View.VISIBLE
    }

    /**
     * Close-button countdown. Each tick shows the whole seconds left, and the button turns into an
     * enabled close button when that reaches zero or the timer finishes.
     */
    inner class AdCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(
            millisInFuture, countDownInterval
        ) {

        override fun onTick(millisUntilFinished: Long) {
            tvClose?.run {
                // Integer division happens before the conversion to float, so the label counts
                // whole seconds. Example: 15 990 ms gives 15 and shows "15s". Anything under 1000
                // ms gives 0 and enables close.
                val secondsLeft = (millisUntilFinished / 1000).toFloat()
                if (Math.round(secondsLeft) <= 0) {
                    tvClose?.text = "关闭"
                    tvClose?.isEnabled = true
                } else {
                    tvClose?.text = Math.round(secondsLeft).toString() + "s"
                }
            }
        }

        override fun onFinish() {
            tvClose?.run {
                tvClose?.text = "关闭"
                tvClose?.isEnabled = true
            }
        }
    }

    /**
     * Keeps only ads active now, where startTime <= now < endTime. Example: an ad running from
     * 09:00 to 10:00 is kept at 09:30 and dropped at 10:00. The countdown and carousel start only
     * if one ad is kept; otherwise the ad area stays hidden. An empty or null response leaves
     * adList as it was and closes the area.
     */
    override fun handleAdList(response: ADListResponse) {
        var adListClosed = true
        if (response.data != null && !response.data.isEmpty()) {
            adList.clear()
            for (i in 0 until response.data.size) {
                val ad = response.data[i]
                val curTime = System.currentTimeMillis()
                if (curTime >= DateUtils2.parseTime(ad.startTime) && DateUtils2.parseTime(
                        ad.endTime
                    ) > curTime
                ) {
                    adList.add(ad)
                    adListClosed = false
                }
            }
            if (!adListClosed) {
                adCountDown = AdCountDownTimer(adCountDownMillis, 1000)
                showAdCarousel()
                adCountDown?.start()
            }
        }
        setAdClosed(adListClosed)
    }

    /**
     * Ads without a detail JSON ignore taps; otherwise the detail reply opens the ad detail page
     * through handleAdDetail.
     */
    fun requestAdDetail(position: Int) {
        val data = adList[position]
        if (!TextUtils.isEmpty(data.detailJson)) {
            val params = LiveAdListParams()
            params.jsonUrl = data.detailJson
            mPresenter.requestAdDetail(params)
        }
    }

    override fun handleAdDetail(result: ADDetailResponse) {
        ARouter
            .getInstance()
            .build("/news/AdDetailActivity")
            .withParcelable("ADDetailResponse", result)
            .navigation()
    }

    fun reportPageStart() {
        PageInfoUtils.trackPageView(getPageInfo())
        if (liveBean != null) {
            StatisticsManager.getInstance().reportLiveDuration(
                true,
                liveBean.id,
                liveBean.title,
                liveBean.url,
                channelId,
                channelName
            )
        }
    }

    /**
     * Clears the liked flag so the next tap sends a like, and enables the button again.
     */
    override fun handleCancelPraise(params: NewsPraiseBean) {
        isPraised = false
        iv_heart!!.isEnabled = true
    }


    override fun handleAddPraise(result: NewsPraiseBean) {
        isPraised = true
        iv_heart!!.isEnabled = true
    }


    /**
     * isCheck 0 sends isVerif "1" and any other value sends "0". The view model posts the comment,
     * and a successful reply reaches handleLiveComment. Tracking and statistics are recorded right
     * away, without waiting for the reply.
     */
    fun addComment(string: String) {
        val params = AddLiveCommentParams()
        params.comment = string
        //是否审核，用来判断用户给出的提问的提示语
        if (liveBean.isCheck == 0) {
            params.isVerif = "1"
        } else {
            params.isVerif = "0"
        }
        params.liveId = liveBean.id

        viewModel.doComment(params).observe(this, { result ->
            if (result is Result2.Success) {
                val response = result.data
                if (response != null) {
                    handleLiveComment(response)
                }
            }
        })
        PageInfoUtils.trackComment(getPageInfo())
        if (liveBean != null) {
            StatisticsManager.getInstance().reportComment(
                liveBean.id,
                channelId,
                channelName,
                liveBean.title,
                liveBean.url
            )
        }
    }

    /**
     * Toggles the booking on liveBean.isAppointment: 0 books and anything else cancels. Each
     * success handler flips the flag, so taps alternate.
     */
    fun doAdvance() {

        if (liveBean.isAppointment == 0) {
            val params = DoAdvanceParams()
            params.liveId = liveBean.id
            params.userId = UserSession.getInstance().getUserId()
            viewModel.doAdvance(params).observe(this, { result ->
                if (result is Result2.Success) {
                    val advanceResult = result.data
                    if (advanceResult != null) {
                        handleDoAdvance(advanceResult)
                    }
                }
            })
        } else {
            val params = DoAdvanceParams()
            params.liveId = liveBean.id
            params.userId = UserSession.getInstance().getUserId()
            viewModel.cancelAdvance(params).observe(this, { result ->
                if (result is Result2.Success) {
                    val advanceResult = result.data
                    if (advanceResult != null) {
                        handleCancelAdvance(advanceResult)
                    }
                }
            })
        }
    }

    /**
     * If liveBean is null, the page info comes back empty; otherwise it carries content type 7 and
     * the live-detail page type.
     */
    fun getPageInfo(): PageInfoBean {
        val pageInfoBean = PageInfoBean()
        if (liveBean != null) {
            pageInfoBean.setContentId(liveBean.id)
            pageInfoBean.setState(liveBean.state)
            pageInfoBean.setTitle(liveBean.title)
            pageInfoBean.setUrl(liveBean.url)
            pageInfoBean.setPublishTime(liveBean.publishTime)
            pageInfoBean.setContentType(7)
            pageInfoBean.setPageType(PageConstants.PAGE_LIVE_DETAIL)
        }
        return pageInfoBean
    }

    /**
     * Used by single-stream sessions; the chat and Q&A tabs are added only for type 1.
     */
    fun initTabs() {
        fragments.clear()
        if (liveBean.type == 1) {
            addTrainTabs()
        }
        if (pagerAdapter == null) {
            pagerAdapter = TabPagerAdapter(supportFragmentManager, fragments)
        }
        viewPager?.adapter = pagerAdapter
        initMagicIndicator()
    }

    /**
     * The chat fragment gets the live id, comment JSON path, shield flag and the training page
     * type as arguments.
     */
    fun createChatFragment(): Fragment {
        val bundle = Bundle()
        bundle.putString("liveId", liveBean.id)
        bundle.putString("jsonPath", liveBean.liveCommentJson)
        bundle.putInt("isShield", liveBean.isShield)
        bundle.putInt("pageType", LiveCommentListParams.TRAIN_CENTER)
        return AppNavigator.startFragment("/news/LiveChatFragment", bundle)
    }

    fun share() {
        if (liveBean == null) return
        val shareInfo = ShareInfo.getTrainShareInfo(
            this@LiveTrainDetailActivity,
            liveBean
        )
        shareInfo.channelId = channelId
        shareInfo.channelName = channelName
        ShareUtils.getInstance().showShareDialogWithSize(this@LiveTrainDetailActivity, shareInfo, false)
    }

    /**
     * Builds the tab strip from titles and binds it to the ViewPager so swipes and taps stay in
     * step. A single tab gets a white underline; more tabs use the theme underline color, which is
     * also the selected title color.
     */
    fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator: LinePagerIndicator = CustomLinePageIndicator(context)
                if (titles.size == 1) {
                    indicator.setColors(Color.WHITE)
                } else {
                    indicator.setColors(
                        ColorUtils2.parseColor(
                            AppThemeInstance.getInstance()
                                .getAppTheme().style.scene.detailTabUnderLine
                        )
                    )
                }
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.textSize = 16f
                colorTransitionPagerTitleView.text = titles[index]
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.theme_black))
                colorTransitionPagerTitleView.selectedColor = ColorUtils2.parseColor(
                    AppThemeInstance.getInstance()
                        .getAppTheme().style.scene.detailTabUnderLine
                )
                colorTransitionPagerTitleView.setOnClickListener { viewPager?.currentItem = index }
                return colorTransitionPagerTitleView
            }
        }
        magicIndicator?.navigator = commonNavigator
        ViewPagerHelper.bind(magicIndicator, viewPager)
    }

    /**
     * Switches to the plain toolbar with back and share, hides the video header and shows the
     * session title.
     */
    fun showNormalToolbar() {
        leftBtn?.setImageResource(R.drawable.ic_left_back_black)
        leftBtn?.visibility = View.VISIBLE
        rightBtn?.setImageResource(R.drawable.ic_share_black)
        rightBtn?.visibility = View.VISIBLE
        toolbar?.visibility = View.VISIBLE
        rl_head?.visibility = View.GONE
        layout_top?.visibility = View.GONE
        tvTitle?.text = liveBean.title
    }

    /**
     * Header for a single-stream session. State 2 plays the live address and shows no-playback if
     * there is none. State 3 plays the recording when addressType is not "0" and an address
     * exists. It resumes from the floating window when liveId matches currentLiveId, and otherwise
     * seeks to the position from getViewPosition. Playback starts even when that lookup fails.
     */
    fun initHead() {
        liveId = liveBean.id
        description = liveBean.description
        tvLiveContent?.visibility = View.GONE
        toolbar?.visibility = View.GONE
        layout_top?.visibility = View.VISIBLE
        rlVideoImg?.visibility = View.VISIBLE
        videoPlayer?.visibility = View.VISIBLE
        tvVideoTitle?.text = liveBean.allTitle
        llDescription?.visibility = if (TextUtils.isEmpty(description)) View.GONE else View.VISIBLE
        mLine!!.visibility = if (!TextUtils.isEmpty(description)) View.VISIBLE else View.GONE
        mTvDescription?.text = description
        setStatusBarStyle(false)
        if (liveBean.state == 2) {
            val liveAddress: String = if (liveBean.liveChannel != 1) {
                liveBean.liveAddress
            } else {
                liveBean.playUrlHls
            }
            if (TextUtils.isEmpty(liveAddress)) {
                showNoPlayback()
            } else {
                isLive = true
                initVideoPlayer(liveAddress, liveBean.videoCover, true)
                videoPlayer?.startButton?.performClick()
                videoPlayer?.setLive(true)
            }
        } else if (liveBean.state == 3) {
            if (!TextUtils.equals(liveBean.addressType, "0") && !TextUtils.isEmpty(liveBean.playbackAddress)) {
                rlVideoImg?.visibility = View.VISIBLE
                videoPlayer?.visibility = View.VISIBLE
                initVideoPlayer(liveBean.playbackAddress, liveBean.videoCover, true)
                if (!TextUtils.isEmpty(CoreApplication.instance().currentLiveId)
                    && liveId == CoreApplication.instance().currentLiveId
                ) {
                    FloatWindow.destroy()
                    videoPlayer?.setSeekOnStart(CoreApplication.instance().currentPosition)
                    videoPlayer?.startPlayLogic()
                } else {
                    viewModel.getViewPosition(liveBean.id)
                        .observe(this, { result ->
                            if (result is Result2.Success) {
                                val position = result.data?.data
                                if (position != null) {
                                    // The saved position arrives as a string and is parsed to an
                                    // Int before it is passed as the seek start.
                                    videoPlayer?.setSeekOnStart(Integer.parseInt(position).toLong())
                                }
                                videoPlayer?.startPlayLogic()
                            } else {
                                videoPlayer?.startPlayLogic()
                            }
                        })
                }
            } else {
                showNoPlayback()
            }
        }
    }

    /**
     * With an activity JSON, the presenter fetches it. Without one, the activity button is hidden
     * and the view model fetches the list. Both routes end in handleActivityResult.
     */
    fun initActivityParams() {
        if (liveBean != null) {
            liveActivityParams = LiveActivityParams()
            liveActivityParams.liveId = liveBean.id
            if (!TextUtils.isEmpty(liveBean.liveActivityJson)) {
                liveActivityParams.jsonUrl = liveBean.liveActivityJson
                mPresenter.requestActivityResult(liveActivityParams)
            } else {
                tv_activity?.visibility = View.GONE
                viewModel.getActivityList(liveActivityParams)
                    .observe(this, { result ->
                        if (result is Result2.Success) {
                            val activityResult = result.data
                            if (activityResult != null) {
                                handleActivityResult(activityResult)
                            }
                        }
                    })
            }
        }
    }

    /**
     * Reports where the viewer left off before leaving. For liveState 3 with a visible player, the
     * current position is sent, or "null" when the player gives none; otherwise "0" is sent. When
     * the player is in fullscreen, the back press only leaves fullscreen and the page stays open.
     */
    override fun onBackPressed() {
        if (playPosition != null) {
            if (liveState == 3 && videoPlayer != null && videoPlayer?.visibility == View.VISIBLE) {
                viewModel.leaveLive(
                    playPosition!!,
                    (videoPlayer?.currentPositionWhenPlaying)?.toString() ?: "null"
                )
                    .observe(this, { })

            } else {
                viewModel.leaveLive(playPosition!!, "0")
                    .observe(this, { })

            }
        }
        //取消全屏
        if (AudioPlayerManager.backFromWindowFull(this)) {
            return
        }
        AudioPlayerManager.releaseAllVideos()
        super.onBackPressed()
    }

    public override fun onPause() {
        super.onPause()
        // Every player is paused when the page goes to the background; onResume starts playback
        // again through the start button.
        AudioPlayerManager.pauseAll()
    }

    /**
     * Clicks start on return and reports the duration as started again.
     */
    public override fun onResume() {
        super.onResume()
        videoPlayer?.startButton?.performClick()
        if (liveBean != null) {
            StatisticsManager.getInstance().reportLiveDuration(
                true,
                liveBean.id,
                liveBean.title,
                liveBean.url,
                channelId,
                channelName
            )
        }
    }


    /**
     * Moves playback to a floating window once overlay permission is granted. The position is
     * read, the page player is released, and the live id is recorded app-wide so a reopened page
     * can resume. Live streams start at 0 and recordings at the read position; when that is null,
     * no video info is set. The 224×126 dp window sits at the bottom right: x is screen width
     * minus 224 dp and y is screen height minus 226 dp. The page then closes.
     */
    fun initSmallWindowButton(url: String?) {
        videoPlayer
            ?.getmIvShowSmall()
            ?.setOnClickListener {
                if (PermissionUtils.checkOverlayPermission(videoPlayer?.context)) {
                    val currentPosition = videoPlayer?.gsyVideoManager?.currentPosition
                    AudioPlayerManager.releaseAllVideos()
                    val floatPlayerView = FloatPlayerView(AppContext.get())
                    CoreApplication.instance().currentLiveId = liveId
                    val position: Long? = if (isLive) {
                        0L
                    } else {
                        currentPosition
                    }
                    if (position != null) {
                        floatPlayerView.setVideoInfo(url, liveBean.id, 7, liveBean.title, position, isLive)
                    }
                    FloatWindow.with(AppContext.get())
                        .setView(floatPlayerView)
                        .setWidth(DensityUtil2.dp2px(224f))
                        .setHeight(DensityUtil2.dp2px(126f))
                        .setX(DensityUtil2.getScreenWidth(AppContext.get()) - DensityUtil2.dp2px(224f))
                        .setY(DensityUtil2.getScreenHeight(AppContext.get()) - DensityUtil2.dp2px(226f))
                        .setMoveType(2)
                        .setDesktopShow(false)
                        .build()
                    FloatWindow.get().show()
                    finish()
                }
            }
    }

    /**
     * Sign-in states as returned by getSignState and compared in handleSign.
     */
    companion object {

        const val UN_SIGN = 0

        const val SIGNED_IN = 1

        const val NO_SIGN_IN_REQUIRED = 2

        /**
         * 350 is the same count tickTask uses for its 35-second refresh, though tickTask uses the
         * number directly.
         */
        const val DELAY_TIME = 350
    }

}
