/*
 * A bottom dialog that shows one comment with its replies, and lets the user praise comments and
 * post replies. newInstance packs the comment, post id and open-comment flag into arguments, which
 * the lazy properties read back. initWidget builds the empty/error wrapper, reply list, praise
 * button and bottom bar, fills the header from the comment, then asks PostCommentViewModel for the
 * replies. Every view-model result is observed with viewLifecycleOwner. Praise state is read from
 * the local praiseDao, and new replies go through addContentComment with the post id and a parent
 * comment id.
 */
package net.dravator.topics.widget.dialog

import adapter.PostCommentAdapter
import advert.DateUtils2
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BaseBottomDialog
import app.news.comment.ScreenMetrics
import auth.UserSession
import click.guard.ToastUtils2
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.core.widget.BottomBar
import com.dravator.basic.core.widget.CommentDialog
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.response.strait.PostCommentData
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import net.dravator.topics.R
import net.dravator.topics.base.Resource
import net.dravator.topics.viewmodel.PostCommentViewModel
import app.emptyload.EmptyLoadHelper
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 评论二级回复
 **/
class PostCommentReplyDialog : BaseBottomDialog(), OnItemClickListener, OnItemChildClickListener,
        BottomBar.BottomBarListener {
    /**
     * The post-id and open-comment keys are written here only as string literals, so they must
     * match the literals read by the lazy properties below.
     */
    companion object {
        const val COMMENT_DATA_KEY = "KEY_COMMENT_DATA"

        /**
         * Nothing is sent to the server here; the dialog only stores its arguments until the lazy
         * properties read them.
         */
        @JvmStatic
        fun newInstance(commentData: PostCommentData, postId: String, openComment: Boolean): PostCommentReplyDialog {
            val fragment = PostCommentReplyDialog()
            val bundle = Bundle()
            bundle.putParcelable(COMMENT_DATA_KEY, commentData)
            bundle.putString("KEY_POST_ID", postId)
            bundle.putBoolean("KEY_OPEN_COMMENT", openComment)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Null when arguments are missing or hold no comment. initWidget then fills no header and
     * requests no replies, and praise taps on the header return early.
     */
    private val commentData: PostCommentData? by lazy {
        arguments?.getParcelable(COMMENT_DATA_KEY)
    }
    /**
     * Falls back to an empty string when absent; it is passed unchanged to addContentComment as
     * the post id.
     */
    private val postId: String by lazy {
        arguments?.getString("KEY_POST_ID", "") ?: ""
    }

    /**
     * Controls both whether the bottom bar is shown and whether tapping a reply opens the reply
     * input.
     */
    private val openComment: Boolean by lazy {
        arguments?.getBoolean("KEY_OPEN_COMMENT", false) ?: false
    }

    /**
     * These three are assigned in setupRecyclerView, setupEmptyLoad and setupPraise. Reading them
     * earlier, for example a reply request before initWidget, would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var replyAdapter: PostCommentAdapter
    private lateinit var emptyLoadService: EmptyLoadHelper
    private lateinit var praiseView: TextView
    private val viewModel by viewModels<PostCommentViewModel>()
    /**
     * Called only after a successful praise toggle on the header comment, never for praises on
     * reply rows.
     */
    private var replyCountListener: ((Long) -> Unit)? = null

    fun setReplyCountListener(listener: (Long) -> Unit) {
        replyCountListener = listener
    }

    override fun getBackgroundColorRes(): Int {
        return R.color.trans
    }

    override fun getContentLayoutId(): Int {
        return R.layout.sc_dialog_post_comment_reply
    }

    override fun getDialogTheme(): Int {
        return R.style.sc_style_post_comment_reply_dialog

    }

    override fun getGradientDrawable(): GradientDrawable? {
        val gradientDrawable = GradientDrawable()
        // Eight values are four corners, each with an x and a y radius, so all zeros gives square
        // corners.
        gradientDrawable.cornerRadii = floatArrayOf(0.0F, 0.0F, 0.0F, 0.0F,
                0.0F, 0.0F, 0.0F, 0.0F)
        gradientDrawable.setColor(ContextCompat.getColor(context, backgroundColorRes))
        return gradientDrawable
    }

    /**
     * Landscape fills the whole window and anchors it at the end edge. Portrait spans the width
     * and sits at the bottom.
     */
    override fun applyWindowLayout(window: Window) {
        val lp = window.attributes
        lp.dimAmount = backgroundAmount
        if (landscape) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.END
        } else {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            val deviceWidth: Int = ScreenMetrics.getScreenWidth()
            val deviceHeight: Int = ScreenMetrics.screenHeight()
            // For example, 2340/1080 ≈ 2.17 is above 1.78, so the full height is used. 1920/1080 ≈
            // 1.777 is not above 1.78, so the status bar height is subtracted.
            val isFullScreen = deviceHeight.toDouble() / deviceWidth > 1.78
            lp.height = if (isFullScreen) deviceHeight else deviceHeight - ScreenMetrics.getStatusBarHeight(context)
            lp.gravity = Gravity.BOTTOM
        }
        window.attributes = lp
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        isCancelable = true
        // Both the close icon and the outer container dismiss the dialog.
        findViewById<View>(R.id.sc_iv_close).onClick {
            dismiss()
        }
        findViewById<View>(R.id.sc_rl_container).onClick {
            dismiss()
        }
        // These setups must run before requestReplyList, which uses emptyLoadService and
        // replyAdapter.
        setupEmptyLoad()
        setupRecyclerView()
        setupPraise()
        setupBottomBar()
        commentData?.run {
            findViewById<TextView>(R.id.sc_tv_reply_count).text = String.format(context.getString(R.string.sc_string_post_comment_reply_count), commentCount)
            Glide.with(context).load(headImage).placeholder(R.drawable.ic_user_default).into(findViewById<ImageView>(R.id.sc_iv_head))
            findViewById<TextView>(R.id.sc_tv_name).text = userName
            findViewById<TextView>(R.id.sc_tv_time).text = DateUtils2.formatTime(createtime)
            findViewById<TextView>(R.id.sc_tv_content).text = content
            findViewById<TextView>(R.id.sc_tv_child_num).text = commentCount.toString()
            val tvProvince = findViewById<TextView>(R.id.tv_comment_ip)
            // TextUtils.isEmpty is true for null as well as "", so a missing province hides the
            // view.
            if (TextUtils.isEmpty(province)) {
                tvProvince.visibility = View.GONE
            } else {
                tvProvince.visibility = View.VISIBLE
                tvProvince.text = province
            }
            requestReplyList()
        }
    }

    /**
     * 设置底部栏
     */
    private fun setupBottomBar() {
        val bottomBar = findViewById<BottomBar>(R.id.sc_bb_bottom)
        // When the bar is hidden, this dialog is never registered as its listener, so no
        // addCommentListener calls come from it.
        if (openComment) {
            bottomBar.visibility = View.VISIBLE
            bottomBar.showCollect(false)
            bottomBar.showShare(false)
            bottomBar.setBarState(0, false, 1, 1)
            bottomBar.setCommentNeedLogin(true)
            bottomBar.setBottomClickListener(this)
            // The bar's replyName is copied from the header comment.
            bottomBar.replyName=commentData?.replyName
        } else {
            bottomBar.visibility = View.GONE
        }
    }

    /**
     * The count text comes from the in-memory praiseCount. The icon is chosen by whether praiseDao
     * returns a record for 4 and the comment id.
     */
    private fun refreshPraise() {
        val data = commentData ?: return
        praiseView.text = data.praiseCount.toString()
        val database = AppDataBase.getInstance(praiseView.context)
        val praiseList = database.praiseDao()
        val praiseBean = praiseList.query(4, data.id)
        if (praiseBean != null) {
            praiseView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(praiseView.context,
                    R.drawable.sc_ic_post_comment_praise_selected), null, null, null)
        } else {
            praiseView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(praiseView.context,
                    R.drawable.sc_ic_post_comment_praise_normal), null, null, null)
        }
    }

    private fun setupPraise() {
        praiseView = findViewById(R.id.sc_tv_praise)

        praiseView.onClick {
            // praiseBean being null selects add, otherwise cancel. Only on Success is the count
            // moved by one, so a comment at 5 with no record becomes 6.
            val data = commentData ?: return@onClick
            if (!UserSession.getInstance().hasUserId()) {
                AppNavigator.openLogin(activity)
            } else {
                val database = AppDataBase.getInstance(context)
                val praiseList = database.praiseDao()
                val praiseBean = praiseList.query(4, data.id)
                viewModel.commentAddOrCancelPraise(data.id, praiseBean == null).observe(viewLifecycleOwner,
                        Observer {
                            if (it is Resource.Success) {
                                data.praiseCount += if (praiseBean == null) 1 else -1
                                refreshPraise()
                                // The listener receives the praise count as the praise or its
                                // cancel left it.
                                replyCountListener?.invoke(data.praiseCount.toLong())
                            }
                        })
            }
        }
        // Draws the initial count and icon before any click.
        refreshPraise()
    }

    private fun setupEmptyLoad() {
        // The wrapper's reload action reruns the reply request through onClickEmptyLayout.
        emptyLoadService = EmptyLoadHelper.startBuilder()
                .setTargetView(findViewById(R.id.sc_recycler_view))
                .setOnReloadListener {
                    onClickEmptyLayout()
                }.build()
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.sc_recycler_view).run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerDecorationBuilder.DividerBuilder(context)
                    .drawable(R.drawable.topic_shape_divider_black6_0_5)
                    .size(SizeUtils.dp2px(12f))
                    .build())

            // The adapter gets true and the header author's name, or "" when there is no comment.
            replyAdapter = PostCommentAdapter(true, commentData?.userName ?: "")
            replyAdapter.setOnItemClickListener(this@PostCommentReplyDialog)
            replyAdapter.setOnItemChildClickListener(this@PostCommentReplyDialog)
            adapter = replyAdapter

        }
    }

    fun onClickEmptyLayout() {
        requestReplyList()
    }

    private fun requestReplyList() {
        // Each call observes a new result from getCommentReply under the view lifecycle.
        this.viewModel.getCommentReply(commentData?.id ?: "").observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.Success -> {
                    emptyLoadService.showContent()
                    val data = it.data
                    // A null or empty list leaves whatever rows the adapter already holds, though
                    // the content view is still shown.
                    val list = data?.list ?: ArrayList<PostCommentData>()
                    if (!list.isNullOrEmpty()) {
                        replyAdapter.setList(list)
                    }
                }
                is Resource.Error -> {
                    // The error layout's reload action comes back here through onClickEmptyLayout.
                    emptyLoadService.showError()
                    ToastUtils2.showToast(it.message)
                }
                else -> {

                }
            }
        })

    }

    /**
     * Collect and share are hidden in setupBottomBar, so these callbacks do nothing here.
     */
    override fun collectClickListener(position: Int) {

    }

    override fun share() {
        // Delegates to the interface's own share implementation.
        super<BottomBar.BottomBarListener>.share()
    }

    override fun commentIconListener() {
    }

    override fun skipToCommentList() {

    }

    private fun sendComment(text: String, parentId: String) {
        // A null message arrives as "" from the callers and is dropped here without a request.
        if (TextUtils.isEmpty(text)) {
            return
        }
        // Only an Error result is handled, by showing a toast. A successful send does nothing more
        // here.
        viewModel.addContentComment(text, postId, parentId).observe(viewLifecycleOwner,
                Observer {
                    if (it is Resource.Error) {
                        ToastUtils2.showToast(it.message)
                    }
                })
    }

    override fun praiseClickListener(position: Int) {

    }

    /**
     * 发送评论
     */
    override fun addCommentListener(text: String?) {
        // Text from the bottom bar is posted as a reply whose parent is the header comment.
        commentData?.run {
            sendComment(text ?: "", id)
        }
    }

    private fun showReplyInput(replyName: String, parentId: String) {
        // Without openComment this does nothing, so tapping a reply opens no input.
        if (openComment) {
            val commentDialog = CommentDialog(context, replyName)
            // The parent captured here is the tapped reply's id, not the header comment's id.
            commentDialog.setOnSendListener { _, message -> sendComment(message ?: "", parentId) }
            commentDialog.show()
        }

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A reply tap first requires a logged-in user, otherwise it opens login.
        if (!UserSession.getInstance().hasUserId()) {
            AppNavigator.openLogin(activity)
        } else {
            adapter.getItem(position).run {
                val parentData = this as PostCommentData
                showReplyInput(parentData.userName ?: "", parentData.id)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is cast to PostCommentData, and only the praise child view is handled.
        val data = adapter.getItem(position) as PostCommentData
        when (view.id) {
            R.id.sc_tv_praise -> {
                if (!UserSession.getInstance().hasUserId()) {
                    AppNavigator.openLogin(activity)
                } else {
                    val database = AppDataBase.getInstance(context)
                    val praiseList = database.praiseDao()
                    // Same add-or-cancel choice as the header praise button, but only this row's
                    // count changes. notifyItemChanged rebinds the row, and replyCountListener is
                    // not called.
                    val praiseBean = praiseList.query(4, data.id)
                    viewModel.commentAddOrCancelPraise(data.id, praiseBean == null).observe(viewLifecycleOwner,
                            Observer {
                                if (it is Resource.Success) {
                                    data.praiseCount += if (praiseBean == null) 1 else -1
                                    adapter.notifyItemChanged(position)
                                }
                            })
                }
            }
        }
    }
}
