/*
 * Binds feed posts into four layouts chosen by itemType: 0 for text, 1 for a single image, 2 for
 * an image grid and 3 for video. A full bind runs convert, which always fills the shared header,
 * text, topics and counts through bindHeader and then binds the type's media. The payload overload
 * refreshes only the follow state, the praise, the share count or the text. Follow and praise
 * states are queried through AppDataBase DAOs on each bind rather than read from the post. Grid
 * image taps open a preview route.
 */
package adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.widget.ExpandableTextView
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.response.strait.PostData
import com.dravator.basic.dao.model.response.strait.PostFileData

import advert.DateUtils2
import router.RouterHelper
import auth.UserSession
import decoration.SpaceItemDecoration
import ktx.gone
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import audioplayer.AudioPlayerManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

import net.dravator.topics.R
import net.dravator.topics.widget.topic.ScTopicListView

/**
 * 信息流帖子列表Adapter
 * 支持多类型：纯文字(0)、单图(1)、多图(2)、视频(3)
 */
class PostListAdapter2(videoPlayerTag: String, private val followEnabled: Boolean = true) :
    BaseMultiItemQuickAdapter<PostData, BaseViewHolderKt>(null) {

    /**
     * Given to every video row's option builder, together with that row's position.
     */
    private val playTag: String = videoPlayerTag
    /**
     * Width for grids of two or four images, set once in init as two thirds of (screen width −
     * 28dp) with integer division. For example, a 1080px screen at 3x density gives (1080 − 84) /
     * 3 × 2 = 664px.
     */
    var itemWidth: Int = 0

    /**
     * Payload keys for partial refresh. The payload convert compares each payload with these
     * strings and ignores anything else.
     */
    companion object {
        const val PAYLOAD_ATTENTION = "PAYLOAD_ATTENTION"
        const val PAYLOAD_PRAISE = "PAYLOAD_PRAISE"
        const val PAYLOAD_SHARE = "PAYLOAD_SHARE"
        const val PAYLOAD_CONTENT = "PAYLOAD_CONTENT"
    }

    init {
        // Types 0 to 3 here pair with the branches in convert, so adding a type needs both a
        // layout and a branch.
        addItemType(0, R.layout.sc_item_post_list_text)
        addItemType(1, R.layout.sc_item_post_list_image_one)
        addItemType(2, R.layout.sc_item_post_list_image_multi)
        addItemType(3, R.layout.sc_item_post_list_video)

        // Taps on these views reach the adapter's child-click listener set by the host, not the
        // item click listener.
        addChildClickViewIds(
            R.id.group_sc_iv_avatar,
            R.id.sc_follow,
            R.id.sc_image,
            R.id.sc_share,
            R.id.sc_praise,
            R.id.sc_comment
        )

        // 多图模式宽度计算
        itemWidth =  (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(28.0f)) / 3 * 2
    }

    /**
     * Header binding runs first for every type. Type 0 adds nothing, and an itemType outside 0 to
     * 3 likewise gets only the header.
     */
    override fun convert(holder: BaseViewHolderKt, item: PostData) {
        // 头部信息
        bindHeader(holder, item)

        // 根据类型渲染内容
        when (item.itemType) {
            0 -> {}
            1 -> bindSingleImage(holder, item)
            2 -> holder.bindMultiImages(item)
            3 -> holder.bindVideo(item)
        }
    }

    /**
     * 局部刷新 payload 分发
     */
    override fun convert(holder: BaseViewHolderKt, item: PostData, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Payloads are handled one by one, so a single notify with several keys refreshes several
        // parts. Each branch repeats the matching code in bindHeader and must change along with
        // it.
        for (payload in payloads) {
            when (payload) {
                PAYLOAD_ATTENTION -> {
                    holder.getView<TextView>(R.id.sc_follow).apply {
                        // The button is hidden for the session user's own posts or when following
                        // is disabled. Otherwise the follow or followed styling depends on whether
                        // the follow query for the author returns a row.
                        if (TextUtils.equals(UserSession.getInstance().userId, item.userId) || !followEnabled) {
                            gone()
                        } else {
                            visibility = View.VISIBLE
                            if (AppDataBase.getInstance(context).followDao().query(1, item.userId) == null) {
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
                }
                PAYLOAD_PRAISE -> {
                    holder.getView<TextView>(R.id.sc_praise).apply {
                        text = item.praiseCount.toString()
                        // The praised icon is used when the praise query for this post returns a
                        // row.
                        val drawable = ContextCompat.getDrawable(context,
                            if (AppDataBase.getInstance(context).praiseDao().query(3, item.id) == null) R.drawable.sc_ic_praise_list
                            else R.drawable.sc_ic_praised_list
                        )
                        // setCompoundDrawables draws nothing without bounds, so the bounds are set
                        // to the drawable's minimum size. A null drawable leaves the left slot
                        // empty.
                        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        setCompoundDrawables(drawable, null, null, null)
                    }
                }
                PAYLOAD_SHARE -> {
                    holder.getView<TextView>(R.id.sc_share).text = item.shareCount.toString()
                }
                PAYLOAD_CONTENT -> {
                    holder.getView<ExpandableTextView>(R.id.sc_content).apply {
                        setText(item.content)
                        reset()
                        // Taps on the text are forwarded to the item click listener with the
                        // position from getHolderPosition, so tapping the text acts like tapping
                        // the row.
                        setViewClickListener { getOnItemClickListener()?.onItemClick(this@PostListAdapter2, this, holder.getHolderPosition()) }
                    }
                }
            }
        }
    }

    /**
     * 绑定头部（头像、昵称、时间、关注按钮、话题列表）
     */
    fun bindHeader(holder: BaseViewHolderKt, item: PostData) {
        com.bumptech.glide.Glide.with(context)
            .load(item.userImg)
            .placeholder(R.drawable.ic_user_default)
            .into(holder.getView<ImageView>(R.id.group_sc_iv_avatar))

        holder.getView<TextView>(R.id.group_sc_tv_name).text = item.userName
        holder.getView<TextView>(R.id.group_sc_tv_time).text = DateUtils2.formatTime(item.createtime)

        // 关注按钮
        holder.getView<TextView>(R.id.sc_follow).apply {
            // Uses the same rule and styling as the PAYLOAD_ATTENTION branch, applied on full
            // binds.
            if (TextUtils.equals(UserSession.getInstance().userId, item.userId) || !followEnabled) {
                gone()
            } else {
                visibility = View.VISIBLE
                if (AppDataBase.getInstance(context).followDao().query(1, item.userId) == null) {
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

        // 文字内容
        holder.getView<ExpandableTextView>(R.id.sc_content).apply {
            setText(item.content)
            reset()
            setViewClickListener { getOnItemClickListener()?.onItemClick(this@PostListAdapter2, this, holder.getHolderPosition()) }
        }

        // 话题标签
        holder.getView<ScTopicListView>(R.id.sc_view_topic_list).setTopicList(item.topicIdAndName)

        // 分享、评论、点赞数
        holder.getView<TextView>(R.id.sc_share).text = item.shareCount.toString()
        // The comment count has no payload key, so it only updates on a full bind.
        holder.getView<TextView>(R.id.sc_comment).text = item.commentCount.toString()
        holder.getView<TextView>(R.id.sc_praise).apply {
            text = item.praiseCount.toString()
            val drawable = ContextCompat.getDrawable(context,
                if (AppDataBase.getInstance(context).praiseDao().query(3, item.id) == null) R.drawable.sc_ic_praise_list
                else R.drawable.sc_ic_praised_list
            )
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            setCompoundDrawables(drawable, null, null, null)
        }
    }

    /**
     * 绑定单图
     */
    fun bindSingleImage(holder: BaseViewHolderKt, item: PostData) {
        // Only the first file is shown. With a null or empty list the method returns and leaves
        // the image view unchanged.
        val file = item.files?.getOrNull(0) ?: return
        com.bumptech.glide.Glide.with(context)
            .load(file.path)
            .placeholder(R.drawable.vc_default_image_4_3)
            .into(holder.getView<ImageView>(R.id.sc_image))
    }

    /**
     * 独立扩展函数：绑定多图（2/4 图→2列，其他→3列）
     */
    private fun BaseViewHolderKt.bindMultiImages(item: PostData) {
        val rvImages = getView<RecyclerView>(R.id.sc_images)
        // Type 2 posts must carry a non-null file list, because a null list throws here.
        val fileList = item.files!!

        // Two or four images get the narrower itemWidth and two columns, giving 2×1 or 2×2 grids.
        // Any other count fills the width in three columns, so five images lay out as 3 + 2.
        if (fileList.size == 2 || fileList.size == 4) {
            rvImages.layoutParams.width = itemWidth
        } else {
            rvImages.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Passing the same params object back requests a layout, so the changed width applies.
        rvImages.setLayoutParams(rvImages.layoutParams)

        val spanCount = if (fileList.size == 2 || fileList.size == 4) 2 else 3

        // This RecyclerView stays with its recycled row. The layout manager, spacing and adapter
        // are therefore created only the first time and updated afterwards, and the count check
        // keeps the 4dp spacing from being added on every bind.
        if (rvImages.layoutManager == null) {
            rvImages.setLayoutManager(GridLayoutManager(rvImages.context, spanCount))
        } else {
            (rvImages.layoutManager as GridLayoutManager).setSpanCount(spanCount)
        }

        if (rvImages.itemDecorationCount == 0) {
            rvImages.addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(4.0f)))
        }

        if (rvImages.adapter == null) {
            // From here on the adapter is always a PostImageListAdapter. Its click listener is set
            // again on each bind so that it uses this post's file list.
            rvImages.setAdapter(PostImageListAdapter(fileList))
        } else {
            (rvImages.adapter as PostImageListAdapter).setList(fileList)
        }

        (rvImages.adapter as PostImageListAdapter).setOnItemClickListener { adapter, view, position ->
            openMediaPreview(fileList, adapter, view, position)
        }
    }

    /**
     * 独立扩展函数：绑定视频
     */
    private fun BaseViewHolderKt.bindVideo(item: PostData) {
        // Only the first file is played, and a post without files returns before the player is
        // touched.
        val file = item.files?.getOrNull(0) ?: return
        val videoPlayer = getView<XYVideoPlayer>(R.id.sc_video)

        // A player that is already playing is left as it is, so rebinding the row does not
        // reconfigure it.
        if (videoPlayer.getCurrentPlayer().isInPlayingState) return

        val videoPath = file.path
        // The cover falls back to the video path when coverImg is empty.
        videoPlayer.loadImage(
            if (TextUtils.isEmpty(file.coverImg)) videoPath else file.coverImg,
            R.drawable.vc_default_image_16_9
        )

        // The player is configured with playTag and the row's layout position at bind time. A null
        // or empty path becomes an empty URL.
        GSYVideoOptionBuilder()
            .setUrl(if (TextUtils.isEmpty(videoPath)) "" else videoPath)
            .setVideoTitle("")
            .setPlayTag(playTag)
            .setPlayPosition(layoutPosition)
            .setCacheWithPlay(true)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                // Completion and playback errors both go through releasePlayer.
                override fun onAutoComplete(url: String, vararg objects: Any) {
                    super.onAutoComplete(url, *objects)
                    releasePlayer(videoPlayer)
                }

                override fun onPlayError(url: String, vararg objects: Any) {
                    super.onPlayError(url, *objects)
                    releasePlayer(videoPlayer)
                }
            }).build(videoPlayer)

        videoPlayer.backButton.gone()
        // The row hides its back button, and the fullscreen button opens a fullscreen window from
        // the adapter's context.
        videoPlayer.fullscreenButton.setOnClickListener {
            videoPlayer.startWindowFullscreen(context, false, true)
        }
    }

    /**
     * 释放播放器
     */
    private fun releasePlayer(player: GSYBaseVideoPlayer) {
        // Fullscreen is exited first, then AudioPlayerManager.release runs, a call that takes no
        // player argument.
        if (player.isIfCurrentIsFullscreen) {
            player.onBackFullscreen()
        }
        AudioPlayerManager.release()
    }

    /**
     * 打开图片预览
     */
    private fun openMediaPreview(fileList: List<PostFileData>, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Null paths are skipped, so the start index counts only the non-null paths before the
        // tapped position. For example, paths [a, null, c] tapped at 2 give the list [a, c] and
        // index 1.
        val imageList = ArrayList<String>()
        for (file in fileList) {
            file.path?.let { imageList.add(it) }
        }
        RouterHelper.getInstance()
            .build("/topics/MediaPreviewActivity")
            .withStringArrayList("MEDIA_LIST", imageList)
            .withInt("SELECT_INDEX", fileList.take(position).count { it.path != null })
            .navigation()
    }
}
