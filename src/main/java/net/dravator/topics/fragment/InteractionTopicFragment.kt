/*
 * Shows one community's posts under a header strip of up to five topics. On the first lazy resume
 * with no plate code, the fragment asks for the community list, picks the saved community or the
 * first one and stores its code. It then refreshes, which loads both topics and posts; load-more
 * fetches only further posts. Topics and posts are requested separately, so each response sets its
 * own loaded flag. The empty view appears only once both flags are set and every list is empty.
 * The `pageStyle` value chooses a vertical or a horizontal topic strip.
 */
package net.dravator.topics.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import auth.UserSession
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.community.activity.CommunityChangeBbsActivity
import com.dravator.basic.core.base.startFragmentActivityForResult
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.strait.TopicData
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder
import adapter.TopicGridAdapter
import adapter.TopicVerticalAdapter
import app.local.LocalDataManager
import click.guard.DensityUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import statistics.StatisticsManager
import app.emptyload.EmptyLoadHelper
import router.RouterHelper
import net.dravator.topics.R
import net.dravator.topics.base.Resource
import net.dravator.topics.databinding.TopicFragmentPostlistBinding
import net.dravator.topics.viewmodel.SideViewModel
import org.jetbrains.anko.support.v4.intentFor

@Route(path = "/topics/InteractionTopicFragment")
open class InteractionTopicFragment : PostListFragment() {

    /**
     * Set true on Loading or Success and false on Error; `checkEmptyState` needs both this and
     * `isTopicLoaded` before it shows the empty page.
     */
    private var isPostLoaded:Boolean = false
    private val sideViewModel: SideViewModel by viewModels()
    /**
     * Parent code sent when asking for the top-level community list.
     */
    private val rootCode = "root"

    private var channel: ChannelBean? = null

    /**
     * Assigned only by `inflateHeadView`, which first runs on a non-empty topic result.
     */
    private lateinit var headView: View
    private var horizontalAdapter: TopicGridAdapter? = null
    private var verticalAdapter: TopicVerticalAdapter? = null

    /**
     * A value of 1 shows topics in a vertical list, and any other value shows a horizontal strip.
     * It comes from the bundle, the picker result or the chosen community.
     */
    private var pageStyle = 0

    /**
     * Empty means no community is chosen yet. Resuming, and tapping the error page, then fetch the
     * community list instead of posts.
     */
    private var plateCode = ""

    override fun getEmptyLoadX(): EmptyLoadHelper =
            EmptyLoadHelper.startBuilder().bindView((viewBinding as TopicFragmentPostlistBinding).emptyViewContent)
                    .setRetryListener {
                        // Retrying from the empty view starts again from the community list.
                        requestChannelList()
                    }.build()

    private var plateName: String? = null
    private var isTopicLoaded: Boolean = false

    /**
     * Loading is started from `onLazyLoadResume` and `onRefresh` instead of here.
     */
    override fun requestData() {


    }

    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        bundle?.let {
            channel = it.getParcelable("channel")
            val code = it.getString("PLATE_CODE")
            plateName =  bundle.getString("PLATE_NAME")
            pageStyle = it.getInt("PAGE_STYLE")
            // A missing or empty `PLATE_CODE` keeps `plateCode` empty, so the first resume fetches
            // the community list.
            if (!code.isNullOrEmpty()) {
                plateCode = code
            }
        }
    }

    /**
     * Each completion event from the view model ends the pull-to-refresh animation.
     */
    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        //监听完成刷新
        sideViewModel.completionLiveData.observe(this, { finishRefreshLayout() })
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        val binding = viewBinding as TopicFragmentPostlistBinding
        // Channels with content type 1 get no pull-to-refresh.
        if (channel?.contentType == 1){
            binding.refreshLayout.setEnableRefresh(false)
        }
        binding.llSelect.setOnClickListener { onBbsSelectClick(binding) }
        binding.ivPublish.setOnClickListener { onPublishClick() }
    }

    private fun onPublishClick() {
        // Only a logged-in user may publish; anyone else is sent to login.
        if (UserSession.getInstance().hasUserId()) {
            // When no `PLATE_NAME` came in the bundle, the community label's current text is sent
            // as the name.
            RouterHelper.getInstance()
                    .build("/topics/ReleaseActivity")
                    .withString("PLATE_CODE", plateCode)
                    .withString("TOPIC_BBS_NAME", plateName?:(viewBinding as TopicFragmentPostlistBinding).tvBbsName.text.toString())
                    .navigation()
        } else {
            AppNavigator.openLogin(activity)
        }
    }

    private fun onBbsSelectClick(binding: TopicFragmentPostlistBinding) {
        // The picker receives the stored community code, the shown name and the current style.
        val pairs = arrayOf(
                "BBS_CODE" to LocalDataManager(context).bbsCode,
                "BBS_NAME" to binding.tvBbsName.text,
                "PAGE_STYLE" to pageStyle
        )
        startFragmentActivityForResult(intentFor<CommunityChangeBbsActivity>(*pairs)) { result -> val data = result.data
            val code = data?.getStringExtra("BBS_CODE")
            // A cancelled result or one without a code changes nothing. Otherwise the plate, the
            // label and the style are replaced, and the style keeps its old value if the extra is
            // missing, before a full refresh.
            if (data != null && !code.isNullOrEmpty()) {
                plateCode = code
                binding.tvBbsName.text = data.getStringExtra("BBS_NAME")
                pageStyle = data.getIntExtra("PAGE_STYLE", pageStyle)
                onRefresh(refreshLayout)
            }
        }
    }

    private fun onMoreTopicClick() {
        val bundle = Bundle().apply {
            putString("PLATE_CODE", plateCode)
        }
        AppNavigator.navigateTo("/topics/MoreTopicActivity", bundle)
    }

    @SuppressLint("InflateParams")
    private fun inflateHeadView(){
        // Inflated without a parent because `addHeaderView` attaches it to the list adapter.
        headView = LayoutInflater.from(context)
                .inflate(R.layout.topic_news_item_topic_style_horizontal, null)
        headView.findViewById<TextView>(R.id.recommend_more).setOnClickListener { onMoreTopicClick() }
        adapter.addHeaderView(headView)
    }

    private fun requestChannelList() {
        sideViewModel.getCommunityChannelList(rootCode).observe(
            this
        ) { resource ->
            when (resource) {
                is Resource.Success -> {
                    val allData = resource.data?.list
                    // A null or empty list shows the no-data page and clears the topic lists and
                    // the post list.
                    if (allData.isNullOrEmpty()) {
                        showEmptyView(R.drawable.ic_no_data)
                        clearAdapterLists()
                        getPostAdapter().setList(ArrayList())
                    } else {
                        val bbsCode = LocalDataManager(context).bbsCode
                        val list = resource.data!!.list
                        // Use the saved community if it is still listed, otherwise the first one
                        val bean = if (bbsCode.isNullOrEmpty()) {
                            // With no stored code, the first community is saved and used. A stored
                            // code that is no longer listed falls back to `list[0]` but stays
                            // stored: a saved "b" with list [a, c] shows "a" while "b" remains
                            // saved.
                            LocalDataManager(context).saveBbsCode(list[0].code)
                            list[0]
                        } else list.firstOrNull { TextUtils.equals(it.code, bbsCode) }
                            ?: list[0]

                        (viewBinding as TopicFragmentPostlistBinding).llSelect.visibility =
                            if (list.size <= 1) View.GONE else View.VISIBLE

                        // The selector is hidden when there is at most one community. The chosen
                        // community then drives a refresh of topics and posts.
                        plateCode = bean.code
                        (viewBinding as TopicFragmentPostlistBinding).tvBbsName.text = bean.name
                        pageStyle = bean.pageStyle
                        onRefresh(refreshLayout)
                    }
                }
                is Resource.Loading -> {}
                Resource.Error -> {
                    // The error page's retry listener asks for the community list again.
                    emptyLoad.showError()
                }
                Resource.Finished -> {}
            }
        }
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {

        // Item 0 gets no divider and no margins. Every later item gets a 0.5dp line inset 12dp on
        // each side.
        return DividerDecorationBuilder.DividerBuilder(context)
            .sizeProvider { itemPosition, parent ->

                return@sizeProvider computeDividerSize(itemPosition, parent)
            }.marginProvider(object : DividerDecorationBuilder.MarginProvider {

                override fun dividerLeftMargin(
                    itemPosition: Int,
                    parent: RecyclerView?
                ): Int {
                    return if (itemPosition == 0) 0 else
                        DensityUtils.dp2px(context, 12F).toInt()
                }

                override fun dividerRightMargin(
                    itemPosition: Int,
                    parent: RecyclerView?
                ): Int {
                    return if (itemPosition == 0) 0 else
                        DensityUtils.dp2px(context, 12F).toInt()
                }

            })
            .drawable(ContextCompat.getDrawable(context, R.color.black_p6))
            .build()
    }

    /**
     * Position 0 yields size 0, so no line is drawn above the first item.
     */
    private fun computeDividerSize(itemPosition: Int, parent: RecyclerView): Int {

        return if (itemPosition == 0) 0 else DensityUtils.dp2px(
            parent.context,
            0.5f
        ).toInt()
    }

    /**
     * With no plate, the community list comes first and its success triggers the refresh. The
     * loading page is shown after the requests start, and a later Success replaces it through
     * `showSuccess`.
     */
    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        if (plateCode.isEmpty()) {
            requestChannelList()
        } else {
            onRefresh(refreshLayout)
        }
        reportChannelStart()
        emptyLoad.showLoading()
    }

    /** A tap on the error page asks again for what failed: the community list while no plate is known. */
    override fun onClickEmptyLayout() {
        if (plateCode.isEmpty()) requestChannelList() else super.onClickEmptyLayout()
    }

    /**
     * A refresh reloads both the topic header and the first post page.
     */
    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        requestTopicList()
        requestPostList()
    }
    /**
     * Load-more fetches only posts; the topic strip stays as it is.
     */
    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        requestPostList()
    }

    private fun requestPostList() {
        sideViewModel.getPostListByCode(pageNum, plateCode).observe(this) {
            when (it) {
                is Resource.Success -> {
                    isPostLoaded = true
                    emptyLoad.showSuccess()
                    // A null list counts as empty.
                    val list = it.data?.list ?: arrayListOf()
                    if (list.isEmpty()) {
                        // An empty first page clears the posts and checks whether the whole screen
                        // is empty. An empty later page only marks that there is no more data.
                        if (isRefresh) {
                            getPostAdapter().setList(arrayListOf())
                            checkEmptyState()
                        } else {
                            noMoreData(true)
                        }
                    } else {
                        // A refresh replaces the post list, while a later page appends to it.
                        if (isRefresh) {
                            getPostAdapter().setList(list)
                        } else {
                            getPostAdapter().addData(list)
                        }
                    }
                }
                is Resource.Loading -> {
                    isPostLoaded = true
                }
                Resource.Error -> {
                    isPostLoaded = false
                    // A failed next page is asked again on the next load-more, not skipped.
                    if (!isRefresh) pageNum--
                    if (getPostAdapter().data.isEmpty()) emptyLoad.showError()
                }
                else -> {

                }
            }
        }
    }

    private fun requestTopicList() {
        sideViewModel.getTopicList(pageNum, plateCode, false).observe(this) {
            when (it) {
                is Resource.Success -> {
                    isTopicLoaded = true
                    emptyLoad.showSuccess()
                    // A null topic list counts as empty.
                    var list = it.data?.list ?: arrayListOf<TopicData>()
                    if (list.isEmpty()) {
                        clearAdapterLists()
                        checkEmptyState()
                        // An empty result hides an existing header instead of removing it.
                        if (adapter.headerLayoutCount!=0) headView.visibility = View.GONE
                    } else {
                        // The first non-empty result inflates the header, and later ones make it
                        // visible again.
                        if (adapter.headerLayoutCount==0){
                            inflateHeadView()
                        }else headView.visibility = View.VISIBLE
                        // At most five topics are shown: eight topics become the first five.
                        list = list.subList(0, list.size.coerceAtMost(5))
                        if (pageStyle == 1) {
                            showVerticalTopics(list)
                        } else {
                            showHorizontalTopics(list)
                        }

                    }
                }
                is Resource.Loading -> {
                    isTopicLoaded = true
                }
                Resource.Error -> {
                    isTopicLoaded = false
                }
                else -> {}
            }
        }
    }

    /**
     * The adapter is created once and reused, while the layout manager and the click listener are
     * set again on each call. The divider line is hidden in this style.
     */
    private fun showHorizontalTopics(list: List<TopicData>) {
        if (horizontalAdapter == null) {
            horizontalAdapter = TopicGridAdapter()
        }
        horizontalAdapter!!.setList(list)
        val recyclerView = headView.findViewById<RecyclerView>(R.id.recyclerView)
        val layoutManager = LinearLayoutManager(recyclerView.context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = layoutManager
        horizontalAdapter?.setOnItemClickListener { _, _, position ->
            horizontalAdapter?.getItem(position)?.apply {
                openTopicDetail(this)
            }
        }
        recyclerView.adapter = horizontalAdapter

        headView.findViewById<View>(R.id.view_line).visibility = View.GONE
    }

    /**
     * This style reacts to child-view clicks rather than whole-item clicks and shows the divider
     * line.
     */
    private fun showVerticalTopics(list: List<TopicData>) {
        if (verticalAdapter == null) {
            verticalAdapter = TopicVerticalAdapter()
        }
        verticalAdapter!!.setList(list)
        val recyclerView = headView.findViewById<RecyclerView>(R.id.recyclerView)
        val layoutManager = LinearLayoutManager(recyclerView.context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        verticalAdapter?.setOnItemChildClickListener { _, _, position ->
            verticalAdapter?.getItem(position)?.apply {
                openTopicDetail(this)
            }
        }
        recyclerView.adapter = verticalAdapter

        headView.findViewById<View>(R.id.view_line).visibility = View.VISIBLE
    }
    private fun checkEmptyState() {
        // A topic adapter that was never created counts as empty: `null != false` is true. For
        // example, with posts loaded and empty, topics loaded, the horizontal list empty and the
        // vertical adapter null, the empty view appears.
        if (isPostLoaded&&getPostAdapter().data.isEmpty()&&isTopicLoaded&&(horizontalAdapter?.data?.isEmpty() != false)&&(verticalAdapter?.data?.isEmpty() != false)){
            showEmptyView()
        }
    }

    private fun openTopicDetail(item: TopicData) {
        val bundle = Bundle().apply {
            putString("KEY_IMG", item.coverImg)
            putString("KEY_ID", item.id)
            putString("KEY_TITLE", item.title)
            putString("KEY_CONTENT", item.content)
            // Both topic lists open the detail screen with type 1.
            putInt("KEY_TYPE", 1)
        }
        AppNavigator.navigateTo("/topics/TopicSecondActivity", bundle)
    }

    /**
     * Clears both adapters, since either may still hold topics from before a style change.
     */
    private fun clearAdapterLists(){
        horizontalAdapter?.setList(arrayListOf())
        verticalAdapter?.setList(arrayListOf())
    }
    /**
     * Visibility reporting happens only when a channel was passed in; a start is also reported on
     * the first lazy resume.
     */
    override fun onResumeLoaded() {
        super.onResumeLoaded()
        reportChannelStart()
    }

    /**
     * Pairs with `reportChannelStart`, so each pause closes the visibility reported on resume.
     */
    override fun onPauseLoaded() {
        super.onPauseLoaded()
        reportChannelEnd()
    }

    private fun reportChannelStart() {
        channel?.let { StatisticsManager.getInstance().reportChannelVisibility(true, it.name) }
    }

    private fun reportChannelEnd() {
        channel?.let { StatisticsManager.getInstance().reportChannelVisibility(false, it.name) }
    }
}
