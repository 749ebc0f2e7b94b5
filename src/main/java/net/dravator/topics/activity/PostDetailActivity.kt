/*
 * Shows one post with its author header, text, location, topic tags, media (single image, image
 * grid or inline video), audit banner, counters, bottom action bar and comment list. The post
 * arrives either as a parcelled PostData in the launch bundle or, when only an id is passed, from
 * PostViewModel.getPostDetail. Both paths call bindPostData, initContent and refreshPostState in
 * that order. refreshPostState picks the visible controls from isSelfPost and the post state, so
 * isSelfPost is recomputed whenever postData is replaced. Video playback is tagged with
 * activityTag, and the lifecycle callbacks pause, resume or release the shared player only when
 * its tag matches.
 */
package net.dravator.topics.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.core.base.startActivityForResult
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.core.utils.ShareUtils
import com.dravator.basic.core.widget.BottomBar
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.response.strait.PostData
import com.dravator.basic.dao.model.response.strait.PostFileData
import com.dravator.xinhuasdk.widget.rclayout.RCImageView
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout
import adapter.PostImageListAdapter
import advert.DateUtils2
import auth.UserSession
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import click.guard.DensityUtils
import decoration.SpaceItemDecoration
import dialog.MessageDialog
import ext.hide
import audioplayer.AudioPlayerManager
import net.dravator.topics.R
import net.dravator.topics.databinding.TopicActivityPostDetailBinding
import net.dravator.topics.base.Resource
import net.dravator.topics.fragment.PostCommentFragment
import net.dravator.topics.viewmodel.PostCommentViewModel
import net.dravator.topics.viewmodel.PostViewModel
import org.jetbrains.anko.dip
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.sdk27.coroutines.onClick
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import java.util.ArrayList

/**
 * desc   :帖子详情
 */
@Route(path = "/topics/PostDetailActivity")
class PostDetailActivity : BaseTitleActivity<TopicActivityPostDetailBinding>(),
    BottomBar.BottomBarListener {

    /**
     * Assigned in initBundle and replaced by each successful getPostDetail. initWidget reads it,
     * so a bundle must have been delivered first.
     */
    private lateinit var postData: PostData

    /**
     * True only when the session user id equals the post's author id. It switches refreshPostState
     * between the audit-banner layout and the plain reader layout.
     */
    private var isSelfPost: Boolean = false

    private val postModelLazy by viewModels<PostViewModel>()

    private val commentModelLazy by viewModels<PostCommentViewModel>()

    /**
     * Used only when the parcelled PostData carries no id; the post is then fetched by this id.
     */
    private var postId: String? = ""

    /**
     * Captured in onPause and read in onResume, so playback resumes only if something was playing
     * when the screen was left.
     */
    private var wasPlaying: Boolean = false

    /**
     * A missing KEY_POST_DATA falls back to an empty PostData. isSelfPost is computed from that
     * parcel, before any fetch.
     */
    override fun initBundle(bundle: Bundle?): Boolean {
        bundle?.apply {
            postData = getParcelable(KEY_POST_DATA) ?: PostData()
            postId = getString(KEY_POST_ID)
            isSelfPost = TextUtils.equals(UserSession.getInstance().userId, postData.userId)
        }
        return super.initBundle(bundle)
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        titleBar.run {
            setLeftButton(0, R.drawable.ic_back_black) { finish() }
        }

        // The LayoutParams size is in pixels, so the divider is 2 px tall at every density.
        titleDivider.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2)

        // With no id in the parcel but a postId supplied, the screen starts from a PostData built
        // from postId and binds only after the fetch returns. Otherwise it binds the parcel at
        // once.
        if (TextUtils.isEmpty(postData.id) && !TextUtils.isEmpty(postId)) {
            postData = PostData(postId!!)
            getPostDetail()
        } else {
            bindPostData()
            initContent()
            refreshPostState()
        }
    }

    /**
     * Fills the header and text views from postData. Called again after each fetch, so it
     * overwrites the previous values.
     */
    private fun bindPostData() {
        viewBinding.run {
            // userinfo
            Glide.with(this@PostDetailActivity).load(postData.userImg)
                .placeholder(R.drawable.ic_user_default)
                .into(ljIvAvatar)
            ljTvName.text = postData.userName

            ljTvTime.text = DateUtils2.formatTime(postData.createtime)

            ljTvContent.text = postData.content

            tvTitle.text = postData.title

            // The location row is hidden when the address is empty.
            if (StringUtils.isEmpty(postData.address)) {
                groupLjTvPosition.visibility = View.GONE
            } else {
                groupLjTvPosition.visibility = View.VISIBLE
                groupLjTvPosition.text = postData.address
            }

            // Tags are made visible only for a non-empty topic list. This method never sets them
            // back to hidden.
            if (postData.topicIdAndName != null && postData.topicIdAndName?.isEmpty() == false) {
                ljTag.visibility = View.VISIBLE
                ljTag.setTopicList(postData.topicIdAndName)
            }
        }
    }

    /**
     * For the author, the banner shows state 1, 2 or 3 with its own drawables and text. Only state
     * 2 shows sharing, the bottom bar, counters and comments; only state 3 shows the reason and
     * the edit/delete bar. Any other state leaves the banner visible and changes nothing else.
     * Non-authors always get the full reader layout.
     */
    private fun refreshPostState() {
        viewBinding.run {

            if (isSelfPost) {
                llReason.visibility = View.VISIBLE
                tvReason.visibility = View.GONE
                when (postData.state) {
                    1 -> {
                        val drawableRight = ContextCompat
                            .getDrawable(context, R.drawable.ic_poster_aduit_small)
                        // In the inner also, `it` is the large banner drawable and drawableRight
                        // is the small icon. The status is set only when both resolve.
                        drawableRight?.also {
                            val drawable = ContextCompat.getDrawable(
                                context, R.drawable.ic_poster_aduit
                            )
                            drawable?.also {
                                val content = context.getString(R.string.sc_string_to_audit)
                                setAuditStatus(it, content, drawableRight)
                            }
                        }
                        initTitleRightButton(false)
                        setBottomBarVisible(false)
                        showStatsCounts(false)
                        initEditMode()
                    }

                    2 -> {
                        val drawableRight = ContextCompat
                            .getDrawable(context, R.drawable.ic_poster_through_small)
                        drawableRight?.also {
                            val drawable = ContextCompat.getDrawable(
                                context, R.drawable.ic_poster_through
                            )
                            drawable?.also {
                                val content = context.getString(R.string.sc_string_audited)
                                setAuditStatus(it, content, drawableRight)
                            }
                        }
                        initTitleRightButton()
                        setBottomBarVisible()
                        showStatsCounts()
                        addCommentFragment()
                        initEditMode()
                    }

                    3 -> {
                        val drawableRight = ContextCompat
                            .getDrawable(context, R.drawable.ic_poster_no_pass_small)
                        drawableRight?.also {
                            val drawable = ContextCompat.getDrawable(
                                context, R.drawable.ic_poster_no_pass
                            )
                            drawable?.also {
                                val content = context.getString(R.string.sc_string_audit_fail2)
                                setAuditStatus(it, content, drawableRight)
                            }
                        }
                        // The reason text is inserted into a format string, so a null reason is
                        // formatted as the text "null".
                        val reason = String.format(
                            getString(R.string.topic_not_through_reason),
                            postData.reason
                        )
                        tvReason.text = reason
                        tvReason.visibility = View.VISIBLE
                        initTitleRightButton(false)
                        setBottomBarVisible(false)
                        showStatsCounts(false)
                        initEditMode(true)
                    }

                    else -> {}
                }
            } else {
                initTitleRightButton()
                setBottomBarVisible()
                showStatsCounts()
                addCommentFragment()
                initEditMode()
            }
        }
    }

    /**
     * Shows the edit/delete bar only when show is true, and binds its click handlers only then. A
     * false call just hides the container.
     */
    private fun initEditMode(show: Boolean = false) {
        viewBinding.run {
            if (show) {
                groupLjEditContainer.visibility = View.VISIBLE
                // Deletion asks for confirmation first; confirming calls deleteDialogClick.
                groupLjTvDelete.onClick {
                    MessageDialog.MessageDialogBuilder(this@PostDetailActivity)
                        .setCancelText(getString(R.string.cancel))
                        .setCancelTextSize(16)
                        .setCancelTextColor(R.color.black_40)
                        .setConfirmText(getString(R.string.confirm))
                        .setConfirmTextSize(16)
                        .setConfirmTextColor(R.color.color_theme_blue)
                        .setContent(getString(R.string.sc_string_post_delete_dialog_content))
                        .setContentTextSize(16)
                        .setContentPadding(dip(40), dip(25), dip(40), dip(25))
                        .setOnConfirmListener {
                            deleteDialogClick()
                        }
                        .build()
                        .show()
                }
                groupLjTvEdit.onClick {
                    // ReleaseActivity receives the whole post plus its plate code, first topic
                    // name and top plate name. A missing topic list yields a null TOPIC_NAME.
                    startActivityForResult(
                        intentFor<ReleaseActivity>(
                            "EDIT_POST_DATA" to postData,
                            "PLATE_CODE" to postData.plateCode,
                            "TOPIC_NAME" to postData.topicIdAndName?.firstOrNull()?.topicName,
                            "TOPIC_BBS_NAME" to postData.topPlateName
                        )
                    ) {
                        // Runs once the edit screen returns, setting the edit result and fetching
                        // the edited post again.
                        setEditResult()
                        getPostDetail()
                    }
                }
            } else {
                groupLjEditContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Puts the current postData into the result under KEY_POST_DATA with RESULT_CODE_EDIT, so the
     * caller can refresh its copy. getPostDetail calls it again after each successful fetch.
     */
    private fun setEditResult() {
        val intent = Intent()
        intent.putExtra(KEY_POST_DATA, postData)
        setResult(RESULT_CODE_EDIT, intent)
    }

    private fun deleteDialogClick() {
    }

    /**
     * The share icon calls handleShare.
     */
    private fun initTitleRightButton(showShare: Boolean = true) {
        if (showShare) {
            titleBar.setRightButton(0, R.drawable.ic_share_black) {
                handleShare()
            }
        } else {
            // Drawable 0 with an empty handler replaces any share button set earlier, so a later
            // refresh to a non-shareable state drops it.
            titleBar.setRightButton(0, 0) {
            }
        }
    }

    private fun setAuditStatus(bannerBackground: Drawable?, stateText: String?, stateIcon: Drawable?) {
        viewBinding.run {
            llReason.background = bannerBackground
            tvState.text = stateText
            tvState.setCompoundDrawablesWithIntrinsicBounds(
                stateIcon, null, null, null
            )
        }
    }

    /**
     * Fills the share, comment and praise counters from postData through format strings, or hides
     * the whole row.
     */
    private fun showStatsCounts(show: Boolean = true) {
        viewBinding.run {
            if (show) {
                groupLjCommentContainer.visibility = View.VISIBLE
                groupLjTvShare.text =
                    String.format(getString(R.string.sc_string_share_count), postData.shareCount)
                groupLjTvComment.text =
                    String.format(getString(R.string.sc_string_comment_count), postData.commentCount)
                groupLjTvPraise.text =
                    String.format(getString(R.string.sc_string_praise_count), postData.praiseCount)
            } else {
                groupLjCommentContainer.visibility = View.GONE
            }
        }
    }

    /**
     * The bar hides collect, shows share and takes the comment count and open-comment flag from
     * postData. Login is required to comment, and click events go back to this activity through
     * BottomBarListener.
     */
    private fun setBottomBarVisible(visible: Boolean = true) {
        viewBinding.ljBbBottom.run {
            if (visible) {
                visibility = View.VISIBLE
                showCollect(false)
                showShare(true)
                setCommentInfo(postData.commentCount, false, 0, postData.isOpenComment)
                setCommentNeedLogin(true)
                // Praise state comes from the local database, not the server: a stored record for
                // this post id (with type value 3) gives 1, none gives 0.
                val id = AppDataBase.getInstance(context).praiseDao().query(
                    3, postData.id
                )
                val favorite = if (id != null) 1 else 0
                setPraiseInfo(0, favorite, 1)
                setBottomClickListener(this@PostDetailActivity)
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Builds the grid in code inside ljFlContainer. Nothing is added for a null or empty file
     * list.
     */
    private fun addFileGrid() {
        val files = postData.files
        if (files.isNullOrEmpty()) return
        val recycler = RecyclerView(this)
        viewBinding.ljFlContainer.addView(recycler)
        recycler.isNestedScrollingEnabled = false
        if (files.size == 2 || files.size == 4) {
            // Two or four files get a two-column grid sized to two of three columns: (ScreenUtils.getScreenWidth() -
            // 32dp) / 3 * 2. With 1080 and 96 px that is 984 / 3 = 328, then 656. Integer division
            // truncates before the multiply.
            recycler.layoutParams.width =
                (ScreenUtils.getScreenWidth() - recycler.dip(32f)) / 3 * 2
        } else {
            recycler.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // addView has already given the RecyclerView default params. Reassigning the same object
        // makes the view apply the changed width.
        recycler.layoutParams = recycler.layoutParams
        // The column count matches the width rule above: 2 columns for two or four files, 3
        // otherwise.
        recycler.layoutManager = GridLayoutManager(
            recycler.context,
            if (files.size == 2 || files.size == 4) {
                2
            } else 3
        )
        recycler.addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(4f)))
        val adapter = PostImageListAdapter(files)
        adapter.setOnItemClickListener { a, v, position ->
            onFileItemClick(files, a, v, position)
        }
        recycler.adapter = adapter
    }

    /**
     * Only the first file is drawn, at a fixed 220×165 dp with rounded corners. A tap opens the
     * preview of every file path at index 0.
     */
    private fun addSingleImage() {
        val files = postData.files
        if (files.isNullOrEmpty()) return
        val coverImage = RCImageView(this)
        viewBinding.ljFlContainer.addView(coverImage)
        coverImage.run {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setRadius(DensityUtils.dp2px(4f).toInt())
            layoutParams.width = DensityUtils.dp2px(220f).toInt()
            layoutParams.height = DensityUtils.dp2px(165f).toInt()
            val image = files.get(0)
            setOnClickListener { v -> onCoverClick(v) }
            Glide.with(this@PostDetailActivity)
                .load(image.path)
                .placeholder(R.drawable.vc_default_image_4_3)
                .into(this)
        }
    }

    /**
     * Wraps an XYVideoPlayer in a rounded 16:9 frame that spans the screen width minus 24 dp,
     * playing the first file.
     */
    private fun addVideoPlayer() {
        val files = postData.files
        if (files.isNullOrEmpty()) return
        val cover = RCRelativeLayout(this)
        val player = XYVideoPlayer(this)
        viewBinding.ljFlContainer.addView(cover)
        cover.run {
            setRadius(DensityUtils.dp2px(4f).toInt())
            layoutParams.width = DensityUtils.getScreenWidth(this@PostDetailActivity) - dip(24)
            // Integer arithmetic: a 1008 px width gives 1008 * 9 / 16 = 567 px height.
            layoutParams.height = layoutParams.width * 9 / 16
            addView(player)
            val fileData = files.get(0)
            // The cover and play options are configured only when the player is not already
            // playing.
            if (!player.currentPlayer.isInPlayingState) {
                val url = fileData.path
                // With an empty coverImg the video URL itself is passed as the cover source.
                player.loadCoverImage(
                    if (TextUtils.isEmpty(fileData.coverImg)) url else fileData.coverImg,
                    R.drawable.vc_default_image_16_9, false
                )
                // Tagging the play with activityTag lets onPause, onResume and onDestroy recognise
                // this screen's video.
                GSYVideoOptionBuilder().setUrl(if (TextUtils.isEmpty(url)) "" else url)
                    .setVideoTitle("")
                    .setPlayTag(activityTag)
                    .setPlayPosition(0)
                    .setCacheWithPlay(true)
                    .setVideoAllCallBack(object : GSYSampleCallBack() {
                        // On completion or a play error, the player leaves fullscreen and all
                        // videos are released.
                        override fun onAutoComplete(url: String, vararg objects: Any?) {
                            super.onAutoComplete(url, *objects)
                            resetVideoPlayer(player)
                        }

                        override fun onPlayError(url: String, vararg objects: Any?) {
                            super.onPlayError(url, *objects)
                            resetVideoPlayer(player)
                        }
                    }).build(player)
                player.backButton.run {
                    hide()
                }
                player.fullscreenButton.setOnClickListener { v ->
                    onFullscreenClick(player, v)
                }
            }
        }
    }

    /**
     * Leaves fullscreen before releasing, so the player is back in its normal container when
     * playback stops.
     */
    private fun resetVideoPlayer(player: GSYBaseVideoPlayer) {
        if (player.isIfCurrentIsFullscreen) {
            player.onBackFullscreen()
        }
        AudioPlayerManager.releaseAllVideos()
    }

    /**
     * @param position 预览图片索引
     */
    private fun openMediaPreview(fileList: ArrayList<String>, position: Int) {
        // Passes the path list and start index to the preview screen through ARouter under
        // MEDIA_LIST and SELECT_INDEX.
        ARouter.getInstance().build("/topics/MediaPreviewActivity")
            .withStringArrayList("MEDIA_LIST", fileList)
            .withInt("SELECT_INDEX", position)
            .navigation()
    }

    /**
     * Clears the container first, so rebinding after a fetch does not stack media views. itemType
     * 1, 2 and 3 pick image, grid or video; any other value leaves it empty.
     */
    private fun initContent() {
        viewBinding.ljFlContainer.removeAllViews()
        when (postData.itemType) {
            1 -> {
                addSingleImage()
            }

            2 -> {
                addFileGrid()
            }

            3 -> {
                addVideoPlayer()
            }
        }
    }

    /**
     * Files whose path is null are skipped when building the preview list.
     */
    private fun onCoverClick(v: View) {
        val list = arrayListOf<String>()
        postData.files?.forEach { file -> file.path?.let { list.add(it) } }
        openMediaPreview(list, 0)
    }

    private fun onFullscreenClick(player: XYVideoPlayer, v: View) {
        player.startWindowFullscreen(this, false, true)
    }

    /**
     * The preview list skips null paths, so the start index counts only non-null paths before the
     * tapped item. With paths [a, null, b] and position 2, take(2) holds one non-null path, so the
     * index is 1 and points at b.
     */
    private fun onFileItemClick(
        files: List<PostFileData>,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val list = ArrayList<String>()
        files.forEach { file -> file.path?.let { list.add(it) } }
        openMediaPreview(list, files.take(position).count { it.path != null })
    }

    /**
     * The listener is set on the shared ShareUtils instance before each dialog opens, replacing
     * the previous one.
     */
    private fun handleShare() {
        ShareUtils.getInstance().setShareListener(object : UMShareListener {
            override fun onStart(p0: SHARE_MEDIA?) {
                // The share count is reported when sharing starts, whatever the outcome. The
                // LiveData is observed but its value is not used.
                getPostViewModel().addShareCount(postData.id)
                    .observe(this@PostDetailActivity) { }
            }

            override fun onResult(p0: SHARE_MEDIA?) {
            }

            override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
            }

            override fun onCancel(p0: SHARE_MEDIA?) {
            }
        })
        val shareInfo = ShareInfo.getShareInfo(postData)
        ShareUtils.getInstance().showShareDialogWithFlags(activity, shareInfo, false, false)
    }

    /**
     * Empty or null comments are not sent. The third argument is an empty string.
     */
    override fun addCommentListener(comment: String?) {
        if (!TextUtils.isEmpty(comment)) {
            getCommentViewModel().addContentComment(comment ?: "", postData.id, "")
                .observe(this) { }
        }
    }

    override fun collectClickListener(type: Int) {
    }

    /**
     * Without a user id, opens login instead. Otherwise favorite is true when no local praise
     * record exists for this post, and it is sent to attentionUser.
     */
    override fun praiseClickListener(type: Int) {
        if (!UserSession.getInstance().hasUserId()) {
            AppNavigator.openLogin(activity)
        } else {
            val dbDao = AppDataBase.getInstance(context).praiseDao()
            val favorite =
                dbDao.query(3, postData.id) == null
            getPostViewModel().attentionUser(postData.id, favorite).observe(
                this
            ) { }
        }
    }

    /**
     * Opens the full comment screen with the post id and whether comments are open. On RESULT_OK
     * it copies the returned praise map into the embedded comment fragment.
     */
    override fun commentIconListener() {
        startActivityForResult(
            intentFor<PostCommentActivity>(
                KEY_POST_ID to postData.id,
                "KEY_OPEN_COMMENT" to (postData.isOpenComment == 1)
            )) { result ->
            if (result.resultCode == Activity.RESULT_OK && currentFragment != null && currentFragment is PostCommentFragment) {
                // The extra is cast directly to HashMap<String, Long>.
                val praiseMap = result.data?.getSerializableExtra("KEY_COMMENT_PRAISE_MAP") as HashMap<String, Long>
                (currentFragment as PostCommentFragment).applyPraiseMap(praiseMap)
            }
        }
    }

    override fun skipToCommentList() {
    }

    override fun share() {
        handleShare()
    }

    /**
     * Adds the comment fragment only when none is present, so repeated refreshes after fetches do
     * not add duplicates.
     */
    private fun addCommentFragment() {
        if (currentFragment == null) {
            addFragment(
                R.id.lj_fragment_container,
                PostCommentFragment.createFragment(postData.id, true, postData.isOpenComment == 1),
                PostCommentFragment::class.java.name
            )
        }
    }

    /**
     * wasPlaying records the global player state whatever its tag; only a player tagged for this
     * screen is paused.
     */
    override fun onPause() {
        super.onPause()
        val instance = AudioPlayerManager.instance()
        wasPlaying = instance.isPlaying
        if (wasPlaying && instance.playTag == activityTag) {
            AudioPlayerManager.onPause()
        }
    }

    /**
     * Resumes only when the player was playing at pause time and still carries this screen's tag.
     */
    override fun onResume() {
        super.onResume()
        if (wasPlaying && AudioPlayerManager.instance().playTag == activityTag) {
            AudioPlayerManager.onResume()
        }
    }

    /**
     * Videos are released only when the current play belongs to this screen's tag.
     */
    override fun onDestroy() {
        super.onDestroy()
        val instance = AudioPlayerManager.instance()
        if (instance.playTag == activityTag) {
            AudioPlayerManager.releaseAllVideos()
        }
    }

    /**
     * When backFromWindowFull returns true, the back press was used to leave fullscreen video, and
     * the activity stays open.
     */
    override fun onBackPressed() {
        if (AudioPlayerManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Forwards results to the share SDK so the platform share flow can complete.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    private fun getPostViewModel(): PostViewModel {
        return postModelLazy
    }

    private fun getCommentViewModel(): PostCommentViewModel {
        return commentModelLazy
    }

    /**
     * Uses the class's simple name, so every instance of this activity shares the same tag.
     */
    private val activityTag: String
        get() = PostDetailActivity::class.java.simpleName

    /**
     * Only a Success result with a non-null object replaces postData. Other results leave the
     * screen unchanged.
     */
    private fun getPostDetail() {
        getPostViewModel().getPostDetail(postData.id).observe(this) { result ->
            if (result is Resource.Success && result.data?.obj != null) {
                postData = result.data.obj!!
                isSelfPost = TextUtils.equals(UserSession.getInstance().userId, postData.userId)
                bindPostData()
                initContent()
                refreshPostState()
                // Updates the activity result with the fetched post, so the caller receives the
                // latest data even without an edit.
                setEditResult()
            }
        }
    }

    companion object {

        /**
         * Bundle and result-intent key for the parcelled PostData.
         */
        const val KEY_POST_DATA: String = "KEY_POST_DATA"

        const val KEY_POST_ID: String = "KEY_POST_ID"

        /**
         * Result codes returned to the launching screen; setEditResult uses RESULT_CODE_EDIT.
         */
        const val RESULT_CODE_DELETE: Int = 66

        const val RESULT_CODE_EDIT: Int = 67
    }
}
