/*
 * Shows one topic's detail screen: a collapsing header with title, cover, content and comment
 * count, a tabbed pager built from the topic id, and follow, share and post actions. initWidget
 * wires the pager, tabs, click handlers and the attentionStatus observer. initData then loads the
 * topic through the view model, stores it in topicData and seeds attentionStatus from the local
 * follow table. Both follow buttons lead to the scQaFollow handler, which calls the view model,
 * updates the local follow table and result code, then posts the new state so the observer
 * restyles both buttons.
 */
package net.dravator.topics.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dravator.basic.common.widget.CommonDialogFragment
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.core.utils.ShareUtils
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.response.strait.TopicData
import net.dravator.topics.R
import net.dravator.topics.base.Resource
import net.dravator.topics.base.UiState
import net.dravator.topics.databinding.ScActivityQuestionAskDetailBinding
import net.dravator.topics.viewmodel.QuestionAskViewModel
import router.RouterHelper
import adapter.TopicPagerAdapter
import auth.UserSession
import click.guard.ClickGuard
import click.guard.DeviceInfoUtils
import com.dravator.basic.dao.db.entities.FollowEntity
import ext.hide
import ext.show
import kq.AlphaUtils
import org.jetbrains.anko.dip
import kotlin.math.abs

/**
 * The route path lets router navigation open this screen; callers pass the topic id as a string
 * extra under KEY_ID.
 */
@Route(path = "/topics/TopicDetailActivity")
class TopicDetailActivity : com.dravator.basic.core.base.BaseTitleActivity<ScActivityQuestionAskDetailBinding>() {

    /**
     * Scoped to this activity by viewModels(), so the same instance serves the detail, integral
     * and follow requests.
     */
    private val viewModel: QuestionAskViewModel by viewModels()

    /**
     * Read lazily from the launching intent; initWidget requires it non-null, while initData and
     * the follow handler do nothing when it is null.
     */
    private val topicId by lazy { intent.getStringExtra(KEY_ID) }
    /**
     * Set only when a detail load succeeds with a non-null obj; until then sharing, navigation and
     * creator checks see null fields.
     */
    var topicData: TopicData? = null
    /**
     * Holds whether the topic is followed; the observer in initWidget restyles both follow buttons
     * on each new value. LazyThreadSafetyMode.NONE means first access must stay on one thread.
     */
    private val attentionStatus by lazy(LazyThreadSafetyMode.NONE) {
        UiState<Boolean>()
    }
    /**
     * Once an integral of 100 or more sets this true, it stays true for the activity's life, so
     * later taps navigate without refetching.
     */
    var hasEnoughPoints = false
    lateinit var pagerAdapter: TopicPagerAdapter

    companion object {
        const val KEY_ID = "KEY_ID"
    }

    /**
     * Built once on first show and reused; bindInsufficientPointsView wires its text and both
     * buttons.
     */
    private val insufficientPointsDialog by lazy {
        CommonDialogFragment.Builder().setCancelable(true).setCanceledOnTouchOutside(true)
            .setLayoutId(R.layout.sc_dialog_layout_insufficient_points)
            .build { view ->
                bindInsufficientPointsView(view)
            }
    }

    /**
     * Topic id and title come from topicData, so they are null if the detail has not loaded yet;
     * the plate code is fixed.
     */
    fun navigateToCreateDynamics() {
        RouterHelper.getInstance().build("/topics/CreateDynamicsActivity")
            .withString("EDIT_HINT", getString(R.string.pass_an_opinion))
            .withString("TOPIC_ID", topicData?.id)
            .withString("TOPIC_NAME", topicData?.title)
            .withString("PLATE_CODE", "wenda")
            .navigation()
    }

    /**
     * The isVisible check keeps repeated taps from showing the same dialog instance twice.
     */
    private fun showInsufficientPointsDialog() {
        if (!insufficientPointsDialog.isVisible) {
            insufficientPointsDialog.showDialog(supportFragmentManager)
        }
    }

    /**
     * The status bar is transparent, which is why the toolbar is padded by the status bar height
     * at 255.
     */
    override fun isTransparentStatusBar() = true

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)

        // The binding's own toolbar and header replace the base title bar.
        titleBar.hide()

        pagerAdapter = TopicPagerAdapter(topicId!!, this)
        viewBinding.scViewPager.adapter = pagerAdapter

        TabLayoutMediator(
            viewBinding.tlTabs, viewBinding.scViewPager
        ) { tab: TabLayout.Tab, position: Int ->
            bindTabTitle(tab, position)
        }.attach()

        bindClickListeners()

        // The creator check runs first, so on one's own topic scFollow is hidden whatever the
        // follow state, and scQaFollow keeps its current style.
        attentionStatus.observe(this) { isFollowed ->
            with(viewBinding) {
                if (topicData?.createUserId == UserSession.getInstance().userId) {
                    scFollow.hide()
                } else if (isFollowed) {
                    scFollow.text = "已关注"
                    scFollow.setBackgroundResource(R.drawable.sc_shape_followed)
                    scFollow.setTextColor(
                        ContextCompat.getColor(
                            this@TopicDetailActivity,
                            R.color.percent40translucentBlack
                        )
                    )

                    scQaFollow.text = "已关注"
                    scQaFollow.setBackgroundResource(R.drawable.sc_shape_followed_white)
                    scQaFollow.setTextColor(
                        ContextCompat.getColor(
                            this@TopicDetailActivity,
                            R.color.percent40translucentBlack
                        )
                    )
                } else {
                    scFollow.text = "关注话题"
                    scFollow.setBackgroundResource(R.drawable.shape_corner_15_blue_bg)
                    scFollow.setTextColor(
                        ContextCompat.getColor(
                            this@TopicDetailActivity,
                            R.color.white
                        )
                    )

                    scQaFollow.text = "关注话题"
                    scQaFollow.setBackgroundResource(R.drawable.shape_corner_15_blue_bg)
                    scQaFollow.setTextColor(
                        ContextCompat.getColor(
                            this@TopicDetailActivity,
                            R.color.white
                        )
                    )
                }
            }
        }
    }

    override fun initData() {
        super.initData()

        // The detail request is made only with a non-null id; a missing id leaves the header
        // empty.
        topicId?.let {
            val topicConvResponseResult = viewModel.getTopicDetail(it)
            topicConvResponseResult.observe(this) { result ->
                when (result) {
                    is Resource.Success -> {
                        result.data?.obj?.let { topic ->
                            this@TopicDetailActivity.topicData = topic

                            // Follow state is taken from the local follow table, not from the
                            // server response; a stored row means followed.
                            attentionStatus.postValue(
                                AppDataBase.getInstance(this@TopicDetailActivity)
                                    .followDao().query(2, topicId!!) != null
                            )
                            with(viewBinding) {
                                tvTitle.text = topic.title
                                tvQaTitle.text = topic.title
                                // Padding and text are applied only for non-empty content, so an
                                // empty topic leaves scContent unpadded.
                                if (topic.content.isNotEmpty()) {
                                    scContent.setPadding(
                                        dip(14),
                                        dip(12),
                                        dip(14),
                                        dip(12)
                                    )
                                    scContent.setText(topic.content)
                                }
                                vShadow.show()
                                tvCommentNum.text = "评论数 " + topic.topicCommentNum
                                Glide.with(context)
                                    .load(topic.coverImg)
                                    .placeholder(R.drawable.sc_ic_question_ask)
                                    .into(ivImage)
                            }
                        }
                    }
                    is Resource.Loading -> {}
                }
            }
        }
    }

    /**
     * The mediator passes each tab's position, so the string array must have at least as many
     * entries as the pager has pages.
     */
    private fun bindTabTitle(tab: TabLayout.Tab, i: Int) {
        tab.text = StringUtils.getStringArray(R.array.qa_tabs)[i]
    }

    private fun bindInsufficientPointsView(view: View) {
        view.findViewById<TextView>(R.id.tv_content)
            .text = Html.fromHtml("您的积分不足<font color= '#FF0000'><tt>100</tt></font>，无法参与话题讨论，快去做任务赚积分吧！")
        // The left button only dismisses; the right one opens the integral screen first, then
        // dismisses.
        view.findViewById<View>(R.id.tv_left).setOnClickListener {
            insufficientPointsDialog.dismiss()
        }
        view.findViewById<View>(R.id.tv_right).setOnClickListener {
            AppNavigator.openIntegral(context)
            insufficientPointsDialog.dismiss()
        }
    }

    /**
     * Fields come from topicData and are null before the detail loads; the report entry is hidden
     * for topics.
     */
    fun handleShare() {
        val shareInfo = ShareInfo()
        shareInfo.shareUrl = topicData?.topicUrl
        shareInfo.shareTitle = topicData?.title
        shareInfo.id = topicData?.id
        shareInfo.pubTime = topicData?.createTime
        shareInfo.hideReport = true
        ShareUtils.getInstance().showShareDialogWithFlags(this, shareInfo, false, false)
    }

    private fun bindClickListeners() {
        with(viewBinding) {
            ivBack.setOnClickListener {
                onBackPressed()
            }
            // The top-bar more icon reuses the bottom share button's handler, so both open the
            // same share dialog.
            ivMore.setOnClickListener {
                ivBottomShare.performClick()
            }
            ivBottomShare.setOnClickListener {
                handleShare()
            }
            tvPassAnOpinion.setOnClickListener {
                // The click guard drops rapid repeat taps, keyed by this view's id.
                if (ClickGuard.isFastClick(tvPassAnOpinion.id)) return@setOnClickListener

                if (UserSession.getInstance().hasUserId()) {
                    if (hasEnoughPoints) {
                        navigateToCreateDynamics()
                    } else {
                        // A fresh integral request and observer are created on each tap while
                        // hasEnoughPoints is false.
                        viewModel.getIntegral().observe(this@TopicDetailActivity) { result ->
                            when (result) {
                                is Resource.Success -> {
                                    result.data?.let {
                                        // For example, an integral of 99 keeps the flag false and
                                        // shows the dialog, while 100 sets it true and navigates;
                                        // null data leaves the flag unchanged.
                                        hasEnoughPoints = it.integral >= 100
                                    }
                                    if (hasEnoughPoints) {
                                        navigateToCreateDynamics()
                                    } else {
                                        showInsufficientPointsDialog()
                                    }
                                }
                                is Resource.Loading -> result.message
                            }
                        }
                    }
                } else {
                    AppNavigator.openLogin(activity)
                }
            }
        }

        // 设置toolbar的高度
        val statusBarHeight: Int = BarUtils.getStatusBarHeight()
        viewBinding.toolbar.setPadding(0, statusBarHeight, 0, 0)
        // Drives the header's collapse effects from the AppBar offset: background fade, toolbar
        // opacity, and icon and status bar swaps at the halfway point.
        viewBinding.appbarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // AppBar滚动距离
            var scrollRange = 0
            var lastFraction = 0f

            override fun onOffsetChanged(
                appBarLayout: AppBarLayout,
                verticalOffset: Int
            ) {
                // totalScrollRange is read on every callback because it can change when the header
                // content or layout changes.
                if (scrollRange != appBarLayout.totalScrollRange) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                // 折叠进度
                val fraction = abs(1f * verticalOffset) / scrollRange
                AlphaUtils.setAlpha(viewBinding.scQABg, 1 - fraction)
                // Toolbar opacity follows the fraction; at 0.5 the alpha is 127 of 255.
                viewBinding.toolbar.setBackgroundColor(
                    Color.argb((255 * fraction).toInt(), 255, 255, 255)
                )
                // Comparing with lastFraction makes the swap run once per crossing, not on every
                // scroll step; for example, going from 0.4 to 0.6 switches to dark icons and a
                // light status bar.
                if (lastFraction < 0.5 && fraction >= 0.5) {
                    DeviceInfoUtils.setStatusBarLightMode(this@TopicDetailActivity)
                    viewBinding.ivBack.setImageResource(R.mipmap.ic_back_black)
                    viewBinding.ivMore.setImageResource(R.drawable.ic_media_detail_more_black)
                    viewBinding.tvTitle.visibility = View.VISIBLE
                    if (TextUtils.equals(
                            topicData?.createUserId,
                            UserSession.getInstance().getUserId()
                        )
                    ) {
                        viewBinding.scFollow.hide()
                    } else {
                        viewBinding.scFollow.show()
                    }
                } else if (lastFraction > 0.5 && fraction <= 0.5) {
                    DeviceInfoUtils.setStatusBarDarkMode(this@TopicDetailActivity)
                    viewBinding.ivBack.setImageResource(R.mipmap.ic_live_back)
                    viewBinding.ivMore.setImageResource(R.drawable.ic_media_detail_more)
                    viewBinding.tvTitle.visibility = View.INVISIBLE
                    viewBinding.scFollow.visibility = View.GONE
                }
                lastFraction = fraction
            }
        })
        // The toolbar follow button delegates to the header button, so the follow logic lives in
        // one handler.
        viewBinding.scFollow.setOnClickListener {
            viewBinding.scQaFollow.performClick()
        }
        viewBinding.scQaFollow.setOnClickListener {
            if (UserSession.getInstance().hasUserId()) {
                topicId?.let {
                    // toFollow is true when the local table has no row, so one tap toggles
                    // whatever state is stored locally.
                    val toFollow = AppDataBase.getInstance(context).followDao()
                        .query(2, it) == null
                    viewModel.followTopic(it, toFollow).observe(this@TopicDetailActivity) { result ->
                        when (result) {
                            is Resource.Success -> {
                                if (toFollow) {
                                    // The caller receives 101 after a follow and 100 after an
                                    // unfollow, and the local table is updated to match.
                                    setResult(101)
                                    AppDataBase.getInstance(context).followDao().insert(FollowEntity(2, it))
                                } else {
                                    setResult(100)
                                    AppDataBase.getInstance(context).followDao().delete(FollowEntity(2, it))
                                }
                                // toFollow is the new follow state, so both follow buttons restyle
                                // through the attentionStatus observer.
                                attentionStatus.postValue(toFollow)
                            }
                            is Resource.Loading -> {}
                        }
                    }
                }
            } else {
                // Logged-out users are sent to login instead, and the follow state is left
                // unchanged.
                AppNavigator.openLogin(activity)
            }
        }
    }
}
