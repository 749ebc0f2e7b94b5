/*
 * Shows a politics channel screen as a news-channel fragment whose list holds events from a view
 * model instead of news items, with one header view that collects carousel, sub-column and
 * case-statistic data as each result arrives. Event loading waits on an SDK licence: until a
 * GyQmpLicenseEvent sets initFinished, getData only initialises UpdateHelper; after that it asks
 * for statistics on page one, then the event page, then follow counts for every listed event.
 * Login, phone-binding and licence events arrive over EventBus on the main thread and keep
 * UpdateHelper's user and the title-bar avatar in step. The title bar, report button and empty
 * view are built in code and added to the inherited root layout.
 */
package net.dravator.gyqmp.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import auth.UserSession
import adapters.GyQmpEventAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dravator.basic.core.utils.RouterUtils
import com.dravator.basic.dao.model.events.BindPhoneEvent
import com.dravator.basic.dao.model.events.GyQmpLicenseEvent
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.events.gyqmp.EventFollowListChangeEvent
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.config.AppTheme
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.user.UserInfoBean
import com.dravator.basic.news.fragment.ChannelNewsFragment
import com.dravator.politics.gy.R
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder

import click.guard.AppContext
import click.guard.DensityUtils
import click.guard.ImageLoader
import click.guard.ThemeManager
import ktx.gone
import logging.Logger

import net.dravator.gyqmp.base.RequestResult
import net.dravator.gyqmp.ui.activity.GyQmpDetailActivity
import net.dravator.gyqmp.ui.widgets.GyQmpPoliticsMainHeadView
import net.dravator.gyqmp.viewmodel.QmpPoliticsMainViewModel

import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.db.NULL
import org.jetbrains.anko.sdk27.coroutines.onClick

import sdk.GlobalHelper
import sdk.UpdateHelper
import app.local.LocalDataManager

import org.greenrobot.eventbus.Subscribe

@Route(path = "/gyqmp/fragment/GyQmpPoliticsMainFragment")
class GyQmpPoliticsMainFragment : ChannelNewsFragment() {

    /**
     * Set only by onInitFinish; while it is false, getData initialises UpdateHelper instead of
     * requesting events.
     */
    private var initFinished = false
    private val viewModel by viewModels<QmpPoliticsMainViewModel>()
    /**
     * Assigned in getRecyclerAdapter; the handlers below use it without a check, so they rely on
     * that method having run first.
     */
    private lateinit var eventListAdapter: GyQmpEventAdapter
    /**
     * Assigned in onViewCreated from the title bar; updateMineHeadPicAppearance reads it, so it
     * must not run before that.
     */
    private lateinit var ivMine: ImageView
    /**
     * Built on the first empty result and reused afterwards, so its text stays the one passed that
     * first time.
     */
    private var emptyView: View? = null
    /**
     * One header instance shared by banner, sub-column and statistic results; each adds it only
     * when the adapter has no header yet, so whichever result arrives first installs it.
     */
    private val mainHeadView by lazy { GyQmpPoliticsMainHeadView(context) }

    /**
     * @return 返回 true 表示 baseUrl 无效
     */
    private fun isBaseUrlInvalid(): Boolean {
        val error = "https://www.media-platform.example/"
        val latest = "https://www.media-platform.example/"
        // An empty reference counts as invalid; otherwise the URL is valid only when both strings
        // match exactly.
        if (TextUtils.isEmpty(error)) return true
        return !TextUtils.equals(latest, error)
    }

    /**
     * The presenter request runs on every call whatever the licence state, but handleNewsResult
     * drops its news items.
     */
    override fun getData() {
        if (initFinished) {
            requestEventList()
        } else {
            UpdateHelper.getInstance().init(context)
        }
        presenter.requestNewsData(true, false, false, false, channel, pageNum)
    }

    /**
     * Example: position 0 gets 0 px and each later position gets 8 dp converted for the parent's
     * density; the colour is transparent, so the divider works only as spacing.
     */
    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration = DividerDecorationBuilder
        .DividerBuilder(context)
        .applyDefaults()
        .sizeProvider { pos, parent ->
            // 第一项不留间距
            if (pos == 0) 0 else DensityUtils.dp2px(parent.context, 8f).toInt()
        }
        .colorResId(R.color.transparent)
        .build()

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        val adapter = GyQmpEventAdapter(context)
        // Keeps the header shown while the empty view is set, so the head view and the empty page
        // can appear together.
        adapter.headerWithEmptyEnable = true
        eventListAdapter = adapter
        return adapter
    }

    /**
     * News items are dropped; the list is filled only by requestEventListData.
     */
    override fun handleNewsResult(result: NewsContentResult?) {}

    override fun handleBannerResult(result: NewsContentResult?) {
        hideEmptyLayout()
        if (eventListAdapter.headerLayoutCount < 1) {
            eventListAdapter.addHeaderView(mainHeadView)
        }
        // A null result passes null on to the header view.
        mainHeadView.setCarouselList(result?.list)
    }

    override fun handleChannelListByCode(result: ChannelListResult?) {
        hideEmptyLayout()
        if (eventListAdapter.headerLayoutCount < 1) {
            eventListAdapter.addHeaderView(mainHeadView)
        }
        mainHeadView.setSubColumnList(result?.list)
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        UpdateHelper.getInstance().apply {
            setBaseUrlInvalid(isBaseUrlInvalid())
            setLogger { msg -> Logger.tag("gyqmp").d(msg) }
            setExitCallback { RouterUtils.exit(activity) }
        }

        val name = GlobalHelper.getInstance().getUserId()
        val user = LocalDataManager(AppContext.get()).userInfo
        // The stored profile is pushed to UpdateHelper only when GlobalHelper has no user id.
        if (TextUtils.isEmpty(name) && user != NULL)
            syncUserInfo(user)

        // 请求完成后结束刷新
        viewModel.completionLiveData.observe(this) {
            finishRefreshLayout()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = rootView.context
        // 右下角的举报入口
        // its picture with its word (举报) over it
        val reportView = TextView(context)
        reportView.setBackgroundResource(R.drawable.gyqmp_ic_report)
        reportView.setText(R.string.share_report)
        reportView.gravity = android.view.Gravity.CENTER
        reportView.setTextColor(android.graphics.Color.WHITE)
        val p = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        p.addRule(RelativeLayout.ALIGN_PARENT_END)
        p.marginEnd = ConvertUtils.dp2px(8f)
        p.bottomMargin = ConvertUtils.dp2px(30f)
        // Added without an index, so it goes after the refresh layout and draws above the list.
        rootView.addView(reportView, p)
        reportView.setOnClickListener {
            RouterUtils.navigate("/gyqmp/activity/GyQmpQuestionSubmitActivity")
        }

        // 顶栏
        val titleBarView = LayoutInflater.from(context).inflate(R.layout.gyqmp_layout_politics_main_title_bar, null)
        // Inserted at index 0 with a fixed 49 dp height; the refresh layout is then ruled below
        // R.id.rlTitleBar, which must be the inflated root's id for that rule to place the list
        // under the bar.
        rootView.addView(
            titleBarView, 0, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(49f))
        )
        with(refreshLayout as SmartRefreshLayout) {
            ((refreshLayout as SmartRefreshLayout).layoutParams as RelativeLayout.LayoutParams).run {
                addRule(RelativeLayout.BELOW, R.id.rlTitleBar)
                layoutParams = this
            }
        }
        titleBarView.run {
            val target = RouterUtils.getPostcard("/main/NewsActivity").destination
            val backBtn = findViewById<ImageView>(R.id.iv_back)
            // The back button is hidden when this fragment sits inside the activity that the
            // /main/NewsActivity route resolves to.
            if (TextUtils.equals(target.name, activity.javaClass.name)) {
                backBtn.gone()
            }
            backBtn.setOnClickListener { activity.finish() }
            val searchBtn = findViewById<ImageView>(R.id.iv_search)
            searchBtn.setOnClickListener {
                ARouter.getInstance()
                    .build("/main/searchActivity")
                    .withString("toolType", AppTheme.ToolType.news.name)
                    .withString("channelId", channel.id)
                    .withInt("type", channelType)
                    .withBoolean("is_home_news", false)
                    .navigation()
            }
            val mineBtn = findViewById<ImageView>(R.id.iv_mine).apply {
                setOnClickListener { ARouter.getInstance().build("/me/meActivity").navigation() }
            }
            this@GyQmpPoliticsMainFragment.ivMine = mineBtn
            // Called only after ivMine is assigned just above, since it reads that field.
            updateMineHeadPicAppearance()
            if (ThemeManager.getInstance().useWhiteIcons()) {
                ivMine.setColorFilter(android.graphics.Color.WHITE)
                searchBtn.setColorFilter(android.graphics.Color.WHITE)
            }
        }
    }

    override fun setBgColor() {
        rootView.findViewById<RelativeLayout>(R.id.base_root)
            .setBackgroundResource(R.color.color_bg_f2_141415)
    }

    override fun showEmptyRecyclerNoData(text: String?) {
        // Clears the list first so the empty view shows instead of stale items.
        eventListAdapter.setList(ArrayList())
        if (emptyView == null) {
            emptyView = layoutInflater.inflate(R.layout.layout_empty_global_no_data, null, false)
            emptyView!!.findViewById<ImageView>(R.id.ivEmptyNoData).setImageResource(R.drawable.gyqmp_ic_page_empty)
            emptyView!!.findViewById<TextView>(R.id.tvEmptyNoData).text = text
            emptyView!!.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // 点击空页面重新刷新
            emptyView!!.onClick { onRefresh(refreshLayout) }
        }
        eventListAdapter.setEmptyView(emptyView!!)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeFollowStatus(event: EventFollowListChangeEvent) {
        // Rebinds every data row after the headers and passes a payload, so rows can update in
        // part instead of rebinding fully.
        eventListAdapter.run { notifyItemRangeChanged(headerLayoutCount, data.size, 666) }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = eventListAdapter.getItem(position)
        GyQmpDetailActivity.start(requireContext(), bean)
    }

    /** 批量获取列表中各事件的关注数 */
    private fun requestFollowNums(businessIds: List<String>) {
        // An empty id list makes no request.
        if (businessIds.isEmpty()) return
        viewModel.followNumList(businessIds)
            .observe(this) {
                when (it) {
                    is RequestResult.Success -> {
                        // Null entries are dropped; each status updates the item matching its
                        // questionId.
                        it.data?.filterNotNull()?.forEach { status ->
                            eventListAdapter.updateFollowQty(status.questionId, status.followQty)
                        }
                        // The range starts after the headers and spans businessIds.size rows,
                        // which is the whole data list because the ids were built from it.
                        eventListAdapter.notifyItemRangeChanged(eventListAdapter.headerLayoutCount, businessIds.size, 666)
                    }
                    else -> {
                    }
                }
            }
    }

    override fun onLoginChangedEvent(event: LoginSuccessEvent?) {
        super.onLoginChangedEvent(event)
        // A null event only runs the base handler. An empty userId is handled as logout:
        // UpdateHelper logs out and the empty image path leaves the gyqmp_ic_mine drawables,
        // passed as both placeholder and error image, to show.
        if (event != null) {
            val headImage: String
            if (TextUtils.isEmpty(event.userId)) {
                UpdateHelper.getInstance().logout()
                headImage = ""
            } else {
                val userInfo = LocalDataManager(AppContext.get()).userInfo
                headImage = userInfo.headimg
                syncUserInfo(userInfo)
            }

            ImageLoader.load(
                3,
                context,
                rootView.findViewById<ImageView>(R.id.iv_mine),
                headImage,
                R.drawable.gyqmp_ic_mine,
                R.drawable.gyqmp_ic_mine
            )
        }
    }

    /**
     * 列表无数据时：刷新则显示空页面，否则标记没有更多数据
     */
    private fun updateListState() {
        // Example: on refresh with one header and no items, itemCount minus headerLayoutCount is 1
        // - 1 = 0, so the empty view shows; on a later page nothing is cleared and further loading
        // is stopped.
        if (isRefresh) {
            eventListAdapter.setList(ArrayList())
            if (eventListAdapter.itemCount - eventListAdapter.headerLayoutCount == 0) {
                showEmptyRecyclerNoData("暂无数据")
            }
        } else {
            noMoreData(true)
        }
    }

    /** 登录状态变化后刷新头像 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChangedFinish(loginEvent: LoginSuccessEvent) {
        updateMineHeadPicAppearance()
    }

    private fun updateMineHeadPicAppearance() {
        if (UserSession.getInstance().hasUserId()) {
            val headimg = UserSession.getInstance().userInfo.headimg
            ImageLoader.load(
                3,
                context,
                ivMine,
                headimg,
                R.drawable.ic_circle_replace,
                R.drawable.ic_circle_replace
            )
        } else {
            ivMine.setImageResource(R.drawable.gyqmp_ic_mine)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindPhoneNum(event: BindPhoneEvent) {
        // Re-syncs after phone binding so UpdateHelper gets the stored profile including its
        // phone.
        syncUserInfo(LocalDataManager(AppContext.get()).userInfo)
    }

    // SDK 授权完成后请求事件列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInitFinish(initEvent: GyQmpLicenseEvent) {
        // Set before the request so later getData calls go straight to the event list.
        initFinished = true
        requestEventList()
    }

    private fun syncUserInfo(info: UserInfoBean?) {
        // A null profile is ignored.
        if (info != null) {
            UpdateHelper.getInstance().syncUser(context, info.username, info.headimg, info.id, info.phone)
        }
    }

    override fun requestChannelList() {
        val params = ChannelListParams()
        params.pid = channel.id
        // Asks for the sub-columns under this channel, using the cache; the result lands in
        // handleChannelListByCode.
        params.setUseCache(true)
        presenter.requestChannelListByCode(params)
    }

    /**
     * 第一页时先请求统计数，再请求事件列表
     */
    private fun requestEventList() {
        // Statistics are asked for only on the first page, so loading more pages leaves the header
        // figures unchanged.
        if (pageNum == 1)
            requestEventNum()
        requestEventListData()
    }

    private fun requestEventListData() {
        // Each call observes a new LiveData from the view model, bound to this fragment's
        // lifecycle.
        viewModel.publishList(pageNum).observe(this) {
            when (it) {
                is RequestResult.Success -> {
                    hideEmptyLayout()
                    // A missing body is handled as an empty page.
                    val list = it.data?.records ?: ArrayList()
                    if (list.isEmpty()) updateListState()
                    else {
                        if (isRefresh) {
                            eventListAdapter.setList(list)
                        } else {
                            eventListAdapter.addData(list)
                        }
                    }
                    // Ids come from the whole adapter data, not just this page, so follow counts
                    // are refreshed for every loaded row.
                    val businessIds = ArrayList<String>()
                    for (item in eventListAdapter.data) {
                        businessIds.add(item.id)
                    }
                    requestFollowNums(businessIds)
                }
                is RequestResult.Error -> {
                    // An error is handled the same way as an empty page.
                    updateListState()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Fetches statistic numbers.
     */
    private fun requestEventNum() {
        // Any result other than Success leaves the header untouched.
        viewModel.sdkStat().observe(this) {
            when (it) {
                is RequestResult.Success -> {
                    hideEmptyLayout()
                    if (eventListAdapter.headerLayoutCount < 1) {
                        eventListAdapter.addHeaderView(mainHeadView)
                    }
                    mainHeadView.setCaseStatData(it.data)
                }
                else -> {
                }
            }
        }
    }
}
