/*
 * Shows a post's comments in a refreshable list: PostCommentViewModel loads pages, and every
 * Resource state it emits goes through handleResult. Tapping a row or a reply link opens a reply
 * dialog. A praise tap toggles a like and records the new count in praiseMap, and setPraiseResult
 * hands that map back to the opening activity. In post-detail mode, scrolling and refresh are
 * switched off and at most two comments are shown, with a footer that opens PostCommentActivity;
 * the praise map that activity returns is applied to matching rows through applyPraiseMap.
 * createFragment packs the arguments that the lazy fields read.
 */
package net.dravator.topics.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import click.guard.ClickGuard
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dravator.basic.core.base.BaseRecyclerFragment
import com.dravator.basic.core.base.startFragmentActivityForResult
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.core.widget.CommentDialog
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.response.strait.CommentListResponse
import com.dravator.basic.dao.model.response.strait.PostCommentData
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.Callback
import auth.UserSession
import com.scwang.smart.refresh.layout.api.RefreshLayout
import net.dravator.topics.R
import net.dravator.topics.activity.PostCommentActivity
import adapter.PostCommentAdapter
import net.dravator.topics.base.Resource
import net.dravator.topics.viewmodel.PostCommentViewModel
import net.dravator.topics.widget.dialog.PostCommentReplyDialog
import app.emptyload.EmptyLoadHelper
import org.jetbrains.anko.dip
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.sdk27.coroutines.onClick
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class PostCommentFragment : BaseRecyclerFragment<FragmentBaseRecyclerViewBinding>(),
    OnItemChildClickListener {

    /**
     * Falls back to false when there are no arguments or the key is absent.
     */
    private val isPostDetail by lazy {
        arguments?.getBoolean(IS_POST_DETAIL_ARG, false) ?: false
    }

    private val postId by lazy {
        arguments?.getString(POST_ID_ARG, "") ?: ""
    }

    /**
     * Gates showCommentView. When false, no reply dialog opens, although the login redirect still
     * happens.
     */
    private val openComment by lazy {
        arguments?.getBoolean(OPEN_COMMENT_ARG, false) ?: false
    }

    /**
     * Keyed by comment id. Holds the latest praise count after each successful toggle, so a later
     * toggle of the same comment overwrites the earlier value.
     */
    private val praiseMap = HashMap<String, Long>()

    /**
     * 评论列表
     */
    private val viewModel by viewModels<PostCommentViewModel>()

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return PostCommentAdapter()
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return DividerDecorationBuilder.DividerBuilder(context)
            .setDrawable(R.drawable.topic_shape_divider_black6_0_5)
            .setSize(SizeUtils.dp2px(12f))
            .build()
    }

    /**
     * The empty and loading views cover baseTitleBinding.viewContent. A reload tap goes to the
     * base class's onClickEmptyLayout.
     */
    override fun getEmptyLoadX(): EmptyLoadHelper {
        return EmptyLoadHelper.startBuilder()
            .setTargetView(baseTitleBinding.viewContent)
            .addCallback(NoCommentDataCallBack())
            .setOnReloadListener { onClickEmptyLayout() }
            .build()
    }

    /**
     * Values from completionLiveData go through the same handleResult as page requests, so they
     * are shown as list results.
     */
    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        requestCommentList()
        viewModel.completionLiveData.observe(this, ::handleResult)
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        rootView.setBackgroundColor(Color.WHITE)
        adapter.setOnItemChildClickListener(this)

        // The embedded detail list neither pulls to refresh, loads more, over-drags nor
        // nested-scrolls on its own.
        if (isPostDetail) {
            val refresh = refreshLayout as SmartRefreshLayout
            refresh.setEnableRefresh(false)
            refresh.setEnableLoadMore(false)
            refresh.setHeaderMaxDragRate(1f)
            refresh.setFooterMaxDragRate(0f)
            refresh.isNestedScrollingEnabled = false
            refresh.setEnableOverScrollDrag(false)
            recyclerView.isNestedScrollingEnabled = false
        }
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        requestCommentList()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        requestCommentList()
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        super.onItemClick(adapter, view, position)
        // Replying needs a signed-in user; otherwise the login screen opens and no dialog is
        // shown.
        if (!UserSession.getInstance().hasUserId()) {
            AppNavigator.toLogin(activity)
            return
        }
        // Replies to the tapped top-level comment; a null user name becomes an empty string.
        showCommentView(
            adapter.getItem(position).run { (this as PostCommentData).userName } ?: "",
            adapter.getItem(position).run { (this as PostCommentData).id }
        )
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The row is cast before the fast-click check, so every child click assumes
        // PostCommentData rows.
        val currentData = adapter.getItem(position).run { this as PostCommentData }
        if (ClickGuard.isFastClick()) {
            return
        }
        when (view.id) {
            R.id.sc_tv_praise -> {
                if (!UserSession.getInstance().hasUserId()) {
                    AppNavigator.toLogin(activity)
                    return
                }
                // With no stored praise row for this comment the tap adds a praise; with a stored
                // row it cancels one.
                val praise = AppDataBase.getInstance(context)
                    .praiseDao().query(4, currentData.id) == null
                viewModel.commentAddOrCancelPraise(
                    currentData.id,
                    praise
                ).observe(viewLifecycleOwner) { result ->
                    if (result is Resource.Success) {
                        // The count changes only after the server reports success: 7 becomes 8 on
                        // add and 8 becomes 7 on cancel. Payload 666 asks for a partial redraw of
                        // the row.
                        currentData.praiseCount += if (praise) 1 else -1
                        praiseMap[currentData.id] = currentData.praiseCount.toLong()
                        adapter.notifyItemChanged(position, 666)
                    }
                }
            }
            R.id.sc_tv_reply_first -> {
                if (!UserSession.getInstance().hasUserId()) {
                    AppNavigator.toLogin(activity)
                    return
                }
                // Targets the first child comment. A null child list passes nulls, which become an
                // empty name and id.
                currentData.childrenComment?.get(0).run {
                    showCommentView(
                        this?.userName ?: "",
                        this?.id ?: ""
                    )
                }
            }
            R.id.sc_tv_reply_second -> {
                if (!UserSession.getInstance().hasUserId()) {
                    AppNavigator.toLogin(activity)
                    return
                }
                // Same as the first reply link, but targets the child comment at index 1.
                currentData.childrenComment?.get(1).run {
                    showCommentView(
                        this?.userName ?: "",
                        this?.id ?: ""
                    )
                }
            }
            R.id.sc_tv_reply_more -> {
                // Passes the whole comment to the dialog and redraws this row whenever the dialog
                // reports a change in reply count.
                PostCommentReplyDialog
                    .newInstance(currentData, postId, openComment)
                    .apply {
                        setReplyCountListener {
                            adapter.notifyItemChanged(position)
                        }
                    }
                    .show(childFragmentManager)
            }
        }
    }

    /**
     * 刷新数据回调
     */
    private fun handleResult(result: Resource<CommentListResponse>?) {
        // Errors show the empty view when the list has no rows, else the list. Finished always ends
        // the refresh or load-more animation.
        when (result) {
            is Resource.Loading -> {
                emptyLoad.showLoading()
            }
            is Resource.Error -> {
                if (adapter.itemCount == 0) emptyLoad.showEmpty() else emptyLoad.showSuccess()
                // A failed next page is asked again on the next load-more, not skipped.
                if (!isRefresh) pageNum--
            }
            is Resource.Success -> {
                emptyLoad.showSuccess()
                val commentList = result.data?.list ?: arrayListOf()
                // An empty refresh clears the rows and footer and shows the empty view. An empty
                // load-more page changes nothing.
                if (commentList.isEmpty()) {
                    if (isRefresh) {
                        adapter.removeAllFooterView()
                        adapter.setList(commentList)
                        if (adapter.itemCount == 0) {
                            emptyLoad.showEmpty()
                        }
                    }
                } else if (isRefresh) {
                    // 刷新帖子评论数
                    updateCommentCount(commentList[0].commentNum)
                    adapter.removeAllFooterView()
                    // In detail mode, 5 comments show only the first 2 plus a footer. With 2 or
                    // fewer, or outside detail mode, the whole page is shown.
                    if (commentList.size > 2 && isPostDetail) {
                        // 帖子详情最多展示2条评论
                        adapter.setList(commentList.subList(0, 2))
                        TextView(context).apply {
                            text = context.getString(R.string.sc_string_post_comment_check_all)
                            val padding = dip(13)
                            setPadding(0, padding, 0, dip(13))
                            gravity = Gravity.CENTER
                            textSize = 14f
                            setTextColor(ContextCompat.getColor(context, R.color.black_60))
                            onClick {
                                // Opens the full comment screen for the same post with the same
                                // openComment flag; isPostDetail is not passed.
                                requireActivity().intentFor<PostCommentActivity>(
                                    POST_ID_ARG to postId,
                                    OPEN_COMMENT_ARG to openComment
                                ).run {
                                    startFragmentActivityForResult(
                                        this
                                    ) { activityResult ->
                                        if (activityResult.resultCode == Activity.RESULT_OK) {
                                            // Only a RESULT_OK whose extra casts to a map updates
                                            // rows; any other result is ignored.
                                            @Suppress("UNCHECKED_CAST")
                                            (activityResult.data?.getSerializableExtra(
                                                COMMENT_PRAISE_MAP_KEY
                                            ) as? HashMap<String, Long>)?.let { applyPraiseMap(it) }
                                        }
                                    }
                                }
                            }
                        }.run { adapter.addFooterView(this) }
                    } else {
                        adapter.setList(commentList)
                    }
                } else {
                    (adapter as PostCommentAdapter).addData(commentList)
                }
            }
            Resource.Finished -> {
                // Ends the pull or load animation whatever the outcome.
                finishRefreshLayout()
            }
        }
    }

    /**
     * 显示评论弹窗
     */
    private fun showCommentView(userName: String, commentId: String) {
        // With comments closed, every reply path ends here silently.
        if (!openComment) {
            return
        }
        CommentDialog(context, userName).run {
            setOnSendListener { dialog, s ->
                // 回复评论
                if (TextUtils.isEmpty(s)) {
                    return@setOnSendListener
                }
                // The request's result is observed but not used here.
                viewModel.addContentComment(s ?: "", postId, commentId)
                    .observe(viewLifecycleOwner) {}
            }
            show()
        }
    }

    /**
     * 设置点赞数回调
     */
    fun applyPraiseMap(praiseMap: HashMap<String, Long>) {
        // For each entry, the rows are scanned and only the first row with that id is updated
        // before moving to the next entry. Ids not in the list are ignored. The parameter shadows
        // the field, and the field is left unchanged.
        val adapterData = adapter.data as MutableList<PostCommentData>
        praiseMap.forEach map@{ entry ->
            val key = entry.key
            val value = entry.value
            adapterData.forEachIndexed { index, postCommentData ->
                if (TextUtils.equals(postCommentData.id, key)) {
                    postCommentData.praiseCount = value.toInt()
                    adapter.notifyItemChanged(index, 666)
                    return@map
                }
            }
        }
    }

    /**
     * Only a PostCommentActivity host receives the new count; other hosts are skipped.
     */
    private fun updateCommentCount(commentCount: Int) {
        val activity = requireActivity()
        if (activity is PostCommentActivity) {
            activity.refreshCommentCount(commentCount)
        }
    }

    /**
     * Each call observes a new LiveData, so each page's states reach handleResult.
     */
    private fun requestCommentList() {
        viewModel.requestCommentList(pageNum, postId)
            .observe(this, ::handleResult)
    }

    /**
     * Sets no result when nothing was toggled. It must run before the activity finishes for the
     * map to reach the opener.
     */
    fun setPraiseResult() {
        if (praiseMap.isEmpty()) {
            return
        }
        requireActivity().setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra(COMMENT_PRAISE_MAP_KEY, praiseMap)
            })
    }

    companion object {
        const val POST_ID_ARG = "KEY_POST_ID"

        const val IS_POST_DETAIL_ARG = "KEY_IS_POST_DETAIL"

        const val OPEN_COMMENT_ARG = "KEY_OPEN_COMMENT"

        const val COMMENT_PRAISE_MAP_KEY = "KEY_COMMENT_PRAISE_MAP"

        /**
         * The defaults give a full, non-detail list with replying disabled.
         */
        @JvmStatic
        fun createFragment(
            postId: String,
            isPostDetail: Boolean = false,
            openComment: Boolean = false
        ) =
            PostCommentFragment().apply {
                arguments = Bundle().apply {
                    putString(POST_ID_ARG, postId)
                    putBoolean(IS_POST_DETAIL_ARG, isPostDetail)
                    putBoolean(OPEN_COMMENT_ARG, openComment)
                }
            }
    }

    /**
     * 空布局
     */
    class NoCommentDataCallBack : Callback() {
        /**
         * Layout shown by the empty view when there are no comments.
         */
        override fun getLayoutId(): Int {
            return R.layout.sc_layout_comment_data_empty
        }
    }

}
