/*
 * Shows one post: the author header, the text and topics, then one of three media layouts,
 * followed by counters, a bottom action bar and a comment fragment. The post comes from the launch
 * bundle. When the bundle gives only an id, the post comes from postViewModel.getPostDetail, and
 * the render chain initBaseInfo, initContent, initAuditState runs once the response arrives.
 * initAuditState uses isOwner and postData.state to choose which of the title share button, bottom
 * bar, counters, comment fragment and edit/delete controls appear. The follow and praise buttons
 * read their current state from local AppDataBase records before calling the view model, and video
 * playback is tied to the lifecycle through the play tag from getActivityTag.
 */
package net.dravator.topics.activity

import adapter.PostImageListAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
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
import com.dravator.xinhuasdk.widget.rclayout.RCImageView
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout
import decoration.SpaceItemDecoration
import dialog.MessageDialog
import click.guard.DensityUtils
import net.dravator.topics.R
import net.dravator.topics.base.Resource
import net.dravator.topics.databinding.ScActivityPostDetailBinding
import net.dravator.topics.fragment.PostCommentFragment
import net.dravator.topics.viewmodel.PostCommentViewModel
import net.dravator.topics.viewmodel.PostViewModel
import org.jetbrains.anko.dip
import org.jetbrains.anko.sdk27.coroutines.onClick
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import router.RouterHelper
import ui.ViewUtils
import auth.UserSession
import audioplayer.AudioPlayerManager
import java.util.ArrayList
import java.util.HashMap

/**
 * 帖子详情界面
 */
@Route(path = "/topics/ScPostDetailActivity")
class ScPostDetailActivity : BaseTitleActivity<ScActivityPostDetailBinding>(), BottomBar.OnBottomClickListener {

    /**
     * These view models are scoped to this activity. postViewModel serves the detail, follow,
     * praise and share-count requests, and commentViewModel sends new comments.
     */
    val postViewModel: PostViewModel by viewModels()
    val commentViewModel: PostCommentViewModel by viewModels()

    /**
     * Assigned in initBundle before initWidget reads it; fetchPostDetail later replaces it with
     * the server copy.
     */
    lateinit var postData: PostData
    /**
     * True when the logged-in user id equals postData.userId. It is recomputed after each
     * successful fetch because a bundle that held only an id leaves userId empty.
     */
    var isOwner = false
    /**
     * Written in onPause and read in onResume, so playback resumes only if it was running when the
     * screen went to the background.
     */
    var wasPlayingBeforePause = false
    /**
     * Used only when the bundled post has no id. The default is empty, but initBundle may set it
     * to null.
     */
    var postId: String? = ""

    /**
     * Serves as the video play tag and is compared with the player manager's playTag in onPause,
     * onResume and onDestroy. Every instance of this class yields the same tag.
     */
    fun getActivityTag(): String = javaClass.simpleName

    /**
     * A missing parcelable becomes an empty PostData, so its id is empty and initWidget takes the
     * fetch path when KEY_POST_ID is present.
     */
    override fun initBundle(bundle: Bundle?): Boolean {
        bundle?.let {
            postData = it.getParcelable<PostData>(KEY_POST_DATA) ?: PostData()
            postId = it.getString(KEY_POST_ID)
            val curUserId = UserSession.getInstance().userId
            isOwner = TextUtils.equals(curUserId, postData.userId)
        }
        return super.initBundle(bundle)
    }

    /**
     * The share button is set here first. initTitleBar may later replace it with a blank button.
     */
    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        with(titleBar) {
            setLeftButton(0, R.drawable.ic_back_black) { finish() }
            setRightButton(0, R.drawable.ic_share_black) { handleShare() }
        }
        // Gives the divider under the title a fixed height of 2 pixels.
        titleDivider.layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 2)

        // Takes the fetch path only when the bundled post has no id but KEY_POST_ID is non-empty,
        // which is why the non-null assertion holds. Otherwise the bundled data is rendered at
        // once, with no request.
        if (TextUtils.isEmpty(postData.id) && !TextUtils.isEmpty(postId)) {
            postData = PostData(postId!!)
            fetchPostDetail()
        } else {
            initBaseInfo()
            initContent()
            initAuditState()
        }
    }

    /**
     * Each call overwrites the header views, so it can run again after a fetch. Tapping the avatar
     * opens the author's user page with postData.userId.
     */
    fun initBaseInfo() {
        with(binding) {
            Glide.with(this@ScPostDetailActivity)
                .load(postData.userImg)
                .placeholder(R.drawable.ic_user_default)
                .into(scIvAvatar)
            scIvAvatar.onClick {
                val bundle = Bundle().apply {
                    putString("KEY_USER_ID", postData.userId)
                }
                AppNavigator.navigateWithBundle("/topics/UserPageActivity", bundle)
            }
            scTvName.text = postData.userName
            scTvTime.text = postData.createtime
            scTvContent.text = postData.content
            scViewTopicList.setTopicList(postData.topicIdAndName)
        }
    }

    /**
     * Clears the media container first so a re-render after fetchPostDetail does not stack a
     * second media view. itemType 1 builds one image, 2 an image grid and 3 a video player; any
     * other value leaves the container empty.
     */
    fun initContent() {
        with(binding) {
            scFlContainer.removeAllViews()
            when (postData.itemType) {
                1 -> {
                    initSingleImage()
                }
                2 -> {
                    initImageGrid()
                }
                3 -> {
                    initVideo()
                }
            }
        }
    }

    /**
     * Builds a RecyclerView grid with 4dp spacing. A null or empty file list adds nothing.
     */
    fun initImageGrid() {
        val files = postData.files
        if (files.isNullOrEmpty()) {
            return
        }
        val rv = RecyclerView(this)
        // The view is added before its layoutParams are touched, because the FrameLayout supplies
        // default params on addView and rv.layoutParams is non-null only from here on.
        binding.scFlContainer.addView(rv)
        rv.isNestedScrollingEnabled = false
        // Two or four images use two columns over two thirds of the usable width, so each cell
        // keeps the size it has in a three-column grid. Example: a 1080px screen at density 3
        // gives (1080 - 96) / 3 * 2 = 328 * 2 = 656px, using integer division.
        if (files.size == 2 || files.size == 4) {
            rv.layoutParams.width =
                (ScreenUtils.getScreenWidth() - rv.context.dip(32f)) / 3 * 2
        } else {
            rv.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Reassigning the same params object makes the view request a new layout with the changed
        // width.
        rv.layoutParams = rv.layoutParams
        rv.layoutManager =
            GridLayoutManager(
                rv.context, if (files.size == 2 || files.size == 4) {
                    2
                } else {
                    3
                }
            )
        rv.addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(4f)))
        val adapter = PostImageListAdapter(files)
        // The preview receives only non-null paths, so the tapped position is converted to an
        // index in that list. Example: paths [a, null, c] and a tap at position 2 give take(2) =
        // [a, null], a count of 1, and urls [a, c] opened at index 1, which is c.
        adapter.setOnItemClickListener { _, _, position ->
            val urls = ArrayList<String>()
            files.forEach { file ->
                file.path?.let { urls.add(it) }
            }
            openMediaPreview(urls, files.take(position).count { it.path != null })
        }
        rv.adapter = adapter
    }

    /**
     * Shows only the first file, cropped into a rounded view. A tap previews every non-null path,
     * starting at index 0.
     */
    fun initSingleImage() {
        val files = postData.files
        if (files.isNullOrEmpty()) {
            return
        }
        val singleImage = RCImageView(this)
        binding.scFlContainer.addView(singleImage)
        singleImage.scaleType = ImageView.ScaleType.CENTER_CROP
        singleImage.setRadius(DensityUtils.dp2px(4f).toInt())
        // Changes the params that addView supplied above, fixing the size at 220 by 165 dp before
        // the first layout pass.
        singleImage.layoutParams.width = DensityUtils.dp2px(220f).toInt()
        singleImage.layoutParams.height = DensityUtils.dp2px(165f).toInt()
        singleImage.setOnClickListener {
            val urls = ArrayList<String>()
            postData.files?.forEach { file ->
                file.path?.let { urls.add(it) }
            }
            openMediaPreview(urls, 0)
        }
        val firstFile = files[0]
        Glide.with(this)
            .load(firstFile.path)
            .placeholder(R.drawable.vc_default_image_4_3)
            .into(singleImage)
    }

    /**
     * Wraps the player in a rounded container as wide as the screen minus 24dp, with a 16:9
     * height. Example: a 1080px screen at density 3 gives 1080 - 72 = 1008px wide and 1008 * 9 /
     * 16 = 567px high.
     */
    fun initVideo() {
        val files = postData.files
        if (files.isNullOrEmpty()) {
            return
        }
        val rl = RCRelativeLayout(this)
        val player = XYVideoPlayer(this)
        binding.scFlContainer.addView(rl)
        rl.setRadius(DensityUtils.dp2px(4f).toInt())
        with(rl) {
            layoutParams.width =
                DensityUtils.getScreenWidth(context) - context.dip(24)
            layoutParams.height = layoutParams.width * 9 / 16
            addView(player)
        }
        // Only the first file is played.
        val data = files[0]
        // Setup runs only when the player is not already in a playing state.
        if (!player.currentPlayer.isInPlayingState) {
            val videoUrl = data.path
            // When coverImg is empty, the video URL is passed to loadCoverImage in place of a
            // cover image.
            val videoCover = if (TextUtils.isEmpty(data.coverImg)) {
                videoUrl
            } else {
                data.coverImg
            }
            player.loadCoverImage(videoCover, R.drawable.vc_default_image_16_9, false)
            // The play tag lets onPause, onResume and onDestroy tell whether the shared player
            // manager is playing this screen's video. An empty URL is passed as an empty string,
            // and caching during playback is on.
            GSYVideoOptionBuilder()
                .setUrl(if (TextUtils.isEmpty(videoUrl)) "" else videoUrl)
                .setVideoTitle("")
                .setPlayTag(getActivityTag())
                .setPlayPosition(0)
                .setCacheWithPlay(true)
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    // Both completion and playback error go through onVideoFinished.
                    override fun onAutoComplete(url: String, vararg objects: Any?) {
                        super.onAutoComplete(url, *objects)
                        onVideoFinished(player)
                    }

                    override fun onPlayError(url: String, vararg objects: Any?) {
                        super.onPlayError(url, *objects)
                        onVideoFinished(player)
                    }
                }).build(player)
            val backButton = player.backButton
            // The inline back button is hidden. The fullscreen button opens window fullscreen,
            // which onBackPressed closes through AudioPlayerManager.
            ViewUtils.hide(backButton)
            player.fullscreenButton.setOnClickListener {
                player.startWindowFullscreen(this, false, true)
            }
        }
    }

    /**
     * Leaves fullscreen first if the player is in it, then asks AudioPlayerManager to release
     * every video, not only this one.
     */
    fun onVideoFinished(player: GSYBaseVideoPlayer) {
        if (player.isIfCurrentIsFullscreen) {
            player.onBackFullscreen()
        }
        AudioPlayerManager.releaseAllVideos()
    }

    /**
     * Callers pass an index into urls, not into the post's file list.
     */
    fun openMediaPreview(urls: ArrayList<String>, position: Int) {
        RouterHelper.getInstance().build("/topics/MediaPreviewActivity")
            .withStringArrayList("MEDIA_LIST", urls)
            .withInt("SELECT_INDEX", position)
            .navigation()
    }

    /**
     * Owners never see the follow button; INVISIBLE keeps its space. The reason line starts hidden
     * on every owner path.
     */
    fun initAuditState() {
        with(binding) {
            if (isOwner) {
                tvReason.visibility = TextView.GONE
                scTvFollow.visibility = View.INVISIBLE
                // For owners, state 1 and state 3 hide sharing, the bottom bar and the counters
                // and add no comment fragment. State 2 shows all of them plus the comments. Only
                // state 3 shows the edit/delete controls. Any other value changes nothing beyond
                // the hidden reason and follow button.
                when (postData.state) {
                    1 -> {
                        with(scTvState) {
                            visibility = TextView.VISIBLE
                            text = getString(R.string.sc_string_to_audit)
                            setTextColor(ContextCompat.getColor(this@ScPostDetailActivity, R.color.black_40))
                        }
                        initTitleBar(false)
                        initBottomBar(false)
                        initCountLabels(false)
                        initEditMode()
                    }
                    2 -> {
                        binding.scTvState.visibility = TextView.GONE
                        initTitleBar()
                        initBottomBar()
                        initCountLabels()
                        addCommentFragment()
                        initEditMode()
                    }
                    3 -> {
                        with(scTvState) {
                            visibility = TextView.VISIBLE
                            text = getString(R.string.sc_string_audit_fail)
                            setTextColor(ContextCompat.getColor(this@ScPostDetailActivity, R.color.color_e02717))
                        }
                        // The reason line appears only when the reason is non-empty, inserted into
                        // the topic_not_through_reason format string.
                        if (!StringUtils.isEmpty(postData.reason)) {
                            tvReason.text = String.format(getString(R.string.topic_not_through_reason), postData.reason)
                            tvReason.visibility = TextView.VISIBLE
                        }
                        initTitleBar(false)
                        initBottomBar(false)
                        initCountLabels(false)
                        initEditMode(true)
                    }
                }
            } else {
                // Non-owners always get the full interactive layout and a follow button reflecting
                // the local follow record.
                scTvFollow.visibility = View.VISIBLE
                updateFollowButton()
                scTvFollow.setOnClickListener { handleFollowClick(it as TextView) }
                initTitleBar()
                initBottomBar()
                initCountLabels()
                addCommentFragment()
                initEditMode()
            }
        }
    }

    /**
     * Passing true restores the share button. Passing false sets no icon and a no-op click, so the
     * title bar cannot start a share.
     */
    fun initTitleBar(isEnable: Boolean = true) {
        with(titleBar) {
            if (isEnable) {
                setRightButton(0, R.drawable.ic_share_black) { handleShare() }
            } else {
                setRightButton(0, 0) { }
            }
        }
    }

    /**
     * Passing false hides the bar completely. Otherwise the comment and praise counts are passed
     * as 0, and comments require login.
     */
    fun initBottomBar(isEnable: Boolean = true) {
        binding.scBbBottom.apply {
            if (isEnable) {
                visibility = BottomBar.VISIBLE
                showCollect(false)
                showShare(true)
                setCommentInfo(0, false, 0, postData.isOpenComment)
                setCommentNeedLogin(true)
                // The praise icon state comes from the local praiseDao record for this post: no
                // record gives 0, any record gives 1.
                setPraiseInfo(0, if (AppDataBase.getInstance(context).praiseDao().query(
                        3,
                        postData.id
                    ) == null
                ) {
                    0
                } else {
                    1
                }, 1)
                // Bar clicks then reach praiseClickListener, addCommentListener,
                // commentIconListener and share on this activity.
                setBottomClickListener(this@ScPostDetailActivity)
            } else {
                visibility = BottomBar.GONE
            }
        }
    }

    /**
     * The counters show the postData values at render time. Praising or sharing on this screen
     * does not update them.
     */
    fun initCountLabels(isEnable: Boolean = true) {
        with(binding) {
            if (isEnable) {
                groupScCommentContainer.visibility = View.VISIBLE
                groupScTvShare.text =
                    String.format(getString(R.string.sc_string_share_count), postData.shareCount)
                groupScTvComment.text =
                    String.format(getString(R.string.sc_string_comment_count), postData.commentCount)
                groupScTvPraise.text =
                    String.format(getString(R.string.sc_string_praise_count), postData.praiseCount)
            } else {
                groupScCommentContainer.visibility = View.GONE
            }
        }
    }

    /**
     * 添加评论的fragment
     */
    fun addCommentFragment() {
        // This guard prevents a second comment fragment when initAuditState runs again after
        // fetchPostDetail. The fragment is told comments are open only when isOpenComment equals
        // 1.
        if (currentFragment == null) {
            addFragment(
                R.id.sc_fragment_container,
                PostCommentFragment.createFragment(
                    postData.id,
                    true,
                    postData.isOpenComment == 1
                ),
                PostCommentFragment::class.simpleName
            )
        }
    }

    /**
     * 初始化编辑
     */
    fun initEditMode(isEnable: Boolean = false) {
        // Only owners in state 3 pass true; every other path hides the controls. Each call
        // registers new click handlers that replace the earlier ones.
        binding.apply {
            if (isEnable) {
                groupScEditContainer.visibility = View.VISIBLE
                // Delete asks for confirmation, then returns RESULT_CODE_DELETE with the current
                // postData to the caller and closes; this activity sends no delete request of its
                // own.
                groupScTvDelete.onClick {
                    MessageDialog.MessageDialogBuilder(this@ScPostDetailActivity)
                        .setCancelText(getString(R.string.cancel))
                        .setCancelTextSize(16)
                        .setCancelTextColor(R.color.black_40)
                        .setConfirmText(getString(R.string.confirm))
                        .setConfirmTextSize(16)
                        .setConfirmTextColor(R.color.color_theme_blue)
                        .setContent(getString(R.string.sc_string_post_delete_dialog_content))
                        .setContentTextSize(16)
                        .setContentPadding(dip(40), dip(25), dip(40), dip(25))
                        .setConfirmListener { _, _ ->
                            setResult(RESULT_CODE_DELETE, Intent().putExtra(KEY_POST_DATA, postData))
                            finish()
                        }
                        .build()
                        .show()
                }
                // Edit opens CreateDynamicsActivity with the post, the first topic name (empty
                // when there are no topics), a fixed hint and a fixed plate code. On RESULT_OK the
                // post is fetched again, which re-renders the screen and sets RESULT_CODE_EDIT.
                groupScTvEdit.onClick {
                    val topicIdAndName = postData.topicIdAndName
                    val topicName = if (topicIdAndName.isNullOrEmpty()) "" else topicIdAndName[0].topicName
                    startActivityForResult(Intent(this@ScPostDetailActivity, CreateDynamicsActivity::class.java).apply {
                        putExtra("EDIT_HINT", "发表看法")
                        putExtra("EDIT_POST_DATA", postData)
                        putExtra("TOPIC_NAME", topicName)
                        putExtra("PLATE_CODE", "shenbian")
                    }) { result ->
                        if (result.resultCode == Activity.RESULT_OK) {
                            fetchPostDetail()
                        }
                    }
                }
            } else {
                groupScEditContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Reads only the local follow record for postData.userId, not the server. No record shows the
     * follow style; a record shows the followed style.
     */
    fun updateFollowButton() {
        with(binding.scTvFollow) {
            val userFollow = AppDataBase.getInstance(context).followDao()
                .query(
                    1,
                    postData.userId
                )
            if (userFollow == null) {
                setText(R.string.follow)
                setBackgroundResource(R.drawable.sc_shape_follow)
                setTextColor(ContextCompat.getColor(context, R.color.black))
            } else {
                setText(R.string.followed)
                setBackgroundResource(R.drawable.sc_shape_followed)
                setTextColor(ContextCompat.getColor(context, R.color.black_p40))
            }
        }
    }

    /**
     * A user who is not logged in is sent to the phone login route and nothing is requested. No
     * local follow record means this click follows; a record means it unfollows.
     */
    private fun handleFollowClick(tv: TextView) {
        if (!UserSession.getInstance().hasUserId()) {
            AppNavigator.navigate("/me/loginByPhone")
            return
        }
        val isFollow =
            AppDataBase.getInstance(tv.context).followDao()
                .query(
                    1,
                    postData.userId
                ) == null
        postViewModel.attentionUser(postData.userId, isFollow)
            .observe(this) {
                // The button is redrawn from the local record after any emission, so its look
                // changes only if that record has changed by then.
                updateFollowButton()
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to UMShareAPI so the share SDK receives callbacks from the apps it
        // opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The listener is set on the shared ShareUtils instance before the dialog opens. Only onStart
     * acts: it calls addShareCount for the post and ignores the result.
     */
    fun handleShare() {
        ShareUtils.getInstance()
            .setShareListener(object : UMShareListener {
                override fun onStart(p0: SHARE_MEDIA?) {
                    postViewModel.addShareCount(postData.id).observe(this@ScPostDetailActivity) {
                    }
                }

                override fun onResult(p0: SHARE_MEDIA?) {
                }

                override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                }

                override fun onCancel(p0: SHARE_MEDIA?) {
                }
            })
        ShareUtils.getInstance()
            .showShareDialogWithFlags(
                activity, ShareInfo.getShareInfo(postData),
                false,
                false
            )
    }

    /**
     * Requests the post by postData.id. Only a Success that carries a non-null obj does anything,
     * so loading and failed responses leave the screen unchanged. On success the post is replaced,
     * ownership is recomputed, the whole screen is re-rendered and an edit result is set for the
     * caller.
     */
    fun fetchPostDetail() {
        postViewModel.getPostDetail(postData.id)
            .observe(this) {
                if (it is Resource.Success) {
                    val postDetail = it.data?.obj
                    if (postDetail != null) {
                        this.postData = postDetail
                        isOwner = TextUtils.equals(UserSession.getInstance().userId, postData.userId)
                        initBaseInfo()
                        initContent()
                        initAuditState()
                        finishWithResult(true)
                    }
                }
            }
    }

    /**
     * Login is required first, and isLongPress is ignored. No local praise record means this click
     * praises; a record means it removes the praise.
     */
    override fun praiseClickListener(isLongPress: Int) {
        if (!UserSession.getInstance().hasUserId()) {
            AppNavigator.startLogin(activity)
            return
        }
        val isPraise =
            AppDataBase.getInstance(context).praiseDao().query(
                3,
                postData.id
            ) == null
        postViewModel
            .praise(postData.id, isPraise)
            .observe(this) {
                // The state is set from the requested direction once the request succeeds, not
                // from the response data.
                if (it is Resource.Success) {
                    binding.scBbBottom.setPraiseInfo(0, if (isPraise) 1 else 0, 1)
                }
            }
    }

    /**
     * Null or empty text is dropped. Otherwise the comment is sent with postData.id and an empty
     * third argument, and the observer does nothing with the result.
     */
    override fun addCommentListener(content: String?) {
        if (TextUtils.isEmpty(content)) {
            return
        }
        commentViewModel.addContentComment(content ?: "", postData.id, "")
            .observe(this) {
            }
    }

    /**
     * Opens the full comment list with the post id and the open-comment flag. On RESULT_OK, if the
     * current fragment is a PostCommentFragment, the returned KEY_COMMENT_PRAISE_MAP is handed to
     * it through applyPraiseMap.
     */
    override fun commentIconListener() {
        val isOpenComment = postData.isOpenComment == 1
        val intent = Intent(this, PostCommentActivity::class.java).apply {
            putExtra(KEY_POST_ID, postData.id)
            putExtra("KEY_OPEN_COMMENT", isOpenComment)
        }
        startActivityForResult(intent) {
            if (it.resultCode == Activity.RESULT_OK && currentFragment is PostCommentFragment) {
                val map =
                    it.data?.getSerializableExtra("KEY_COMMENT_PRAISE_MAP") as HashMap<String, Long>
                (currentFragment as PostCommentFragment).applyPraiseMap(map)
            }
        }
    }

    /**
     * The bottom bar's share runs the same flow as the title share button.
     */
    override fun share() {
        handleShare()
    }

    /**
     * Only sets the result; the activity stays open. The caller gets the latest postData under
     * KEY_POST_DATA and isEdit under KEY_POST_CONTENT with RESULT_CODE_EDIT. A later delete
     * confirmation replaces this result.
     */
    fun finishWithResult(isEdit: Boolean) {
        val intent = Intent()
        intent.putExtra(KEY_POST_DATA, postData)
        intent.putExtra(KEY_POST_CONTENT, isEdit)
        setResult(RESULT_CODE_EDIT, intent)
    }

    override fun onBackPressed() {
        // When the player manager reports that it left window fullscreen, the press is consumed
        // and the activity stays open.
        if (AudioPlayerManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Records whether the shared manager is playing anything. It pauses only when the current play
     * tag belongs to this screen, so playback started elsewhere is not paused.
     */
    override fun onPause() {
        super.onPause()
        val manager = AudioPlayerManager.instance()
        wasPlayingBeforePause = manager.isPlaying()
        if (wasPlayingBeforePause && manager.playTag == getActivityTag()) {
            AudioPlayerManager.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes only when playback was running at pause time and the play tag still belongs to
        // this screen.
        if (wasPlayingBeforePause && AudioPlayerManager.instance().playTag == getActivityTag()) {
            AudioPlayerManager.onResume()
        }
    }

    /**
     * Releases videos only when this screen owns the current play tag.
     */
    override fun onDestroy() {
        super.onDestroy()
        val manager = AudioPlayerManager.instance()
        if (manager.playTag == getActivityTag()) {
            AudioPlayerManager.releaseAllVideos()
        }
    }

    override fun collectClickListener(i: Int) {
    }

    override fun skipToCommentList() {
    }

    /**
     * These extra keys and result codes are shared with callers. RESULT_CODE_EDIT comes from
     * finishWithResult and RESULT_CODE_DELETE from the delete confirmation.
     */
    companion object {
        const val KEY_POST_DATA = "KEY_POST_DATA"
        const val KEY_POST_ID = "KEY_POST_ID"
        const val KEY_POST_CONTENT = "KEY_POST_CONTENT"
        const val RESULT_CODE_EDIT = 67
        const val RESULT_CODE_DELETE = 66
    }
}
