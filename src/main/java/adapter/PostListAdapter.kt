/*
 * Renders a mixed feed of posts where each PostData's itemType picks a layout: text only, one
 * image, an image grid or a video. Every type first goes through bindCommonInfo for the shared
 * header, content, topics, address and counters, then through a type-specific binder. Image grids
 * are nested RecyclerViews backed by PostImageListAdapter, and tapping a cell opens a media
 * preview through the router. Video rows configure an XYVideoPlayer under videoPlayerTag and
 * release it when playback ends or fails. A PAYLOAD_PRAISE payload redraws just the praise
 * counter.
 */
package adapter

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.widget.ExpandableTextView
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.response.strait.PostData
import com.dravator.basic.dao.model.response.strait.PostFileData

import decoration.SpaceItemDecoration

import ext.hide

import net.dravator.topics.R
import net.dravator.topics.widget.topic.PostTopicListView

import audioplayer.AudioPlayerManager

import router.RouterHelper

/**
 * Desc 列表适配器
 */
class PostListAdapter(private val videoPlayerTag: String) : BaseMultiItemQuickAdapter<PostData, BaseViewHolderKt>(null) {
    /**
     * Width of the 2-column grid used for two or four images. It is two thirds of (ScreenUtils.getScreenWidth() −
     * SizeUtils.dp2px(28f)). Integer division comes first: 996 / 3 = 332, then × 2 = 664.
     */
    var imageWidth: Int = 0

    /**
     * String payloads for partial refreshes; the payload convert acts on PAYLOAD_PRAISE and skips
     * any other value.
     */
    companion object {
        const val PAYLOAD_PRAISE = "PAYLOAD_PRAISE"
        const val PAYLOAD_ATTENTION = "PAYLOAD_ATTENTION"
        const val PAYLOAD_SHARE = "PAYLOAD_SHARE"
    }

    /**
     * Item types 0–3 map to the text, single-image, image-grid and video layouts, matched against
     * PostData.itemType in convert.
     */
    init {
        addItemType(0, R.layout.topic_item_post_list_text)
        addItemType(1, R.layout.topic_item_post_list_image_one)
        addItemType(2, R.layout.topic_item_post_list_image_multi)
        addItemType(3, R.layout.topic_item_post_list_video)
        addChildClickViewIds(R.id.lj_praise, R.id.lj_comment, R.id.lj_image)
        imageWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(28.0f)) / 3 * 2
    }

    override fun convert(holder: BaseViewHolderKt, item: PostData) {
        bindCommonInfo(holder, item)
        // Type 0 needs nothing beyond the common info, so it has no branch here.
        when (item.itemType) {
            1 -> bindImage1(holder, item)

            2 -> bindImageList(holder, item)

            3 -> bindVideo(holder, item)
        }
    }

    /**
     * Redraws only the praise text and icon. Unlike bindCommonInfo, it prints praiseCount as is,
     * without turning values of 0 or below into "0".
     */
    override fun convert(holder: BaseViewHolderKt, item: PostData, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        for (payload in payloads) {
            when {
                payload is String -> when {
                    payload == PAYLOAD_PRAISE -> {
                        val view = holder.getView<TextView>(R.id.lj_praise)
                        view.text = item.praiseCount.toString()
                        val praiseDrawable: Drawable?
                        praiseDrawable = if (AppDataBase.getInstance(view.context).praiseDao().query(3, item.id) == null) {
                            ContextCompat.getDrawable(view.context, R.drawable.topic_ic_topic_no_praise)
                        } else {
                            ContextCompat.getDrawable(view.context, R.drawable.topic__ic_praise)
                        }
                        if (null != praiseDrawable) {
                            // setCompoundDrawables draws nothing for a drawable without bounds, so
                            // bounds are set to its minimum size first; a null drawable just
                            // clears the left icon.
                            praiseDrawable.setBounds(0, 0, praiseDrawable.minimumWidth, praiseDrawable.minimumHeight)
                        }
                        view.setCompoundDrawables(praiseDrawable, null, null, null)
                    }
                }
            }
        }
    }

    fun bindCommonInfo(holder: BaseViewHolderKt, item: PostData) {
        // 标题
        holder.getView<TextView>(R.id.group_lj_tv_title).text = item.title

        // 头像
        val userAvatar = holder.getView<ImageView>(R.id.group_lj_iv_avatar)
        Glide.with(context).load(item.userImg).placeholder(R.drawable.ic_user_default).into(userAvatar)

        // 名称
        holder.getView<TextView>(R.id.group_lj_tv_name).text = item.userName
        // 内容
        val contentTv: ExpandableTextView = holder.getView(R.id.lj_content)
        contentTv.text = item.content
        // Rows are recycled, so the expandable text's state is reset to keep one post's expanded
        // state off the next.
        contentTv.resetState()
        // Content taps are forwarded as item clicks, with the position shifted by the header
        // count. For example, holder position 3 with one header reports 2.
        contentTv.setViewClickListener { _ ->
            getOnItemClickListener()?.onItemClick(this@PostListAdapter, contentTv, holder.getHolderPosition() - headerLayoutCount)
        }

        //话题标签
        holder.getView<PostTopicListView>(R.id.lj_tag).setTopicList(item.topicIdAndName)

        //地理位置
        if (StringUtils.isEmpty(item.address)) {
            // INVISIBLE rather than GONE keeps the address line's space, so rows with and without
            // an address keep the same layout.
            holder.getView<TextView>(R.id.lj_address).visibility = View.INVISIBLE
        } else {
            holder.getView<TextView>(R.id.lj_address).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.lj_address).text = item.address
        }

        //评论数量
        holder.getView<TextView>(R.id.lj_comment).text = item.commentCount.toString()

        //点赞数量
        val praiseTv = holder.getView<TextView>(R.id.lj_praise)
        praiseTv.text = if (item.praiseCount > 0) "${item.praiseCount}" else "0"
        val praiseDrawable: Drawable?
        praiseDrawable = if (AppDataBase.getInstance(praiseTv.context).praiseDao().query(3, item.id) == null) {
            ContextCompat.getDrawable(praiseTv.context, R.drawable.topic_ic_topic_no_praise)
        } else {
            ContextCompat.getDrawable(praiseTv.context, R.drawable.topic__ic_praise)
        }
        if (null != praiseDrawable) {
            praiseDrawable.setBounds(0, 0, praiseDrawable.minimumWidth, praiseDrawable.minimumHeight)
        }
        praiseTv.setCompoundDrawables(praiseDrawable, null, null, null)
    }

    fun bindImage1(holder: BaseViewHolderKt, item: PostData) {
        val files = item.files
        // Posts without files keep whatever image the recycled view last held.
        if (files.isNullOrEmpty()) return
        val file = files[0]
        val imageIV = holder.getView<ImageView>(R.id.lj_image)
        Glide.with(context).load(file.path).placeholder(R.drawable.vc_default_image_4_3).into(imageIV)
    }

    private fun bindImageList(kt: BaseViewHolderKt, data: PostData) {
        val list = kt.getView<RecyclerView>(R.id.lj_images)
        val files = data.files!!
        // Two or four images use a 2-column grid at imageWidth, e.g. four images form a 2×2 block
        // 664 px wide. Any other count fills the width in 3 columns.
        if (files.size == 2 || files.size == 4) {
            list.layoutParams.width = imageWidth
        } else {
            list.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Reassigning the same params object goes through setLayoutParams, which requests a new
        // layout so the changed width takes effect.
        list.layoutParams = list.layoutParams
        val spanCount = if (files.size == 2 || files.size == 4) 2 else 3
        // The layout manager, decoration and adapter stay on the recycled nested list. They are
        // created once and updated later, and the decoration is added only when none exists, so
        // the 4 dp spacing does not pile up on each rebind.
        if (list.layoutManager == null) {
            list.layoutManager = GridLayoutManager(list.context, spanCount)
        } else {
            (list.layoutManager as GridLayoutManager).spanCount = spanCount
        }
        if (list.itemDecorationCount == 0) {
            list.addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(4.0f)))
        }
        if (list.adapter == null) {
            list.adapter = PostImageListAdapter(files)
        } else {
            (list.adapter as PostImageListAdapter).setList(files)
        }
        (list.adapter as PostImageListAdapter).setOnItemClickListener { adapter, view, position ->
            openMediaPreview(files, adapter, view, position)
        }
    }

    private fun bindVideo(kt: BaseViewHolderKt, data: PostData) {
        val files = data.files
        if (files.isNullOrEmpty()) return
        val file = files[0]
        val videoPlayer = kt.getView<XYVideoPlayer>(R.id.lj_video)
        // A player that is already playing is left alone, so rebinding its row does not reset the
        // video in progress.
        if (videoPlayer.currentPlayer.isInPlayingState) return
        val videoPath = file.path
        // An empty cover image falls back to the video path as the thumbnail source.
        val coverPath = if (TextUtils.isEmpty(file.coverImg)) videoPath else file.coverImg
        videoPlayer.loadImage(coverPath, R.drawable.vc_default_image_16_9)

        val gsyVideoOption = GSYVideoOptionBuilder()
        gsyVideoOption.setUrl(if (TextUtils.isEmpty(videoPath)) "" else videoPath)
            .setVideoTitle("")
            .setPlayTag(videoPlayerTag)
            .setPlayPosition(kt.layoutPosition)
            .setCacheWithPlay(true)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onAutoComplete(url: String, vararg objects: Any) {
                    super.onAutoComplete(url, *objects)
                    releaseVideoPlayer(videoPlayer)
                }

                override fun onPlayError(url: String, vararg objects: Any) {
                    super.onPlayError(url, *objects)
                    releaseVideoPlayer(videoPlayer)
                }
            })
            .build(videoPlayer)
        videoPlayer.backButton.hide()
        // 横竖屏切换
        videoPlayer.fullscreenButton.setOnClickListener {
            videoPlayer.startWindowFullscreen(context, false, true)
        }
    }

    /**
     * Leaves fullscreen first if the player is in it, then calls AudioPlayerManager.release().
     */
    private fun releaseVideoPlayer(videoPlayer: GSYBaseVideoPlayer) {
        if (videoPlayer.isIfCurrentIsFullscreen) {
            videoPlayer.onBackFullscreen()
        }
        AudioPlayerManager.release()
    }

    /**
     * The preview receives only non-null paths, so the start index counts non-null paths before
     * the tapped position. For example, paths [a, null, c] tapped at 2 give list [a, c] and index
     * 1, which is c.
     */
    private fun openMediaPreview(list: List<PostFileData>, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val mediaList = arrayListOf<String>()
        for (fileData in list) {
            fileData.path?.let { mediaList.add(it) }
        }
        RouterHelper.getInstance().build("/topics/MediaPreviewActivity")
                .withStringArrayList("MEDIA_LIST", mediaList)
                .withInt("SELECT_INDEX", list.take(position).count { it.path != null })
                .navigation()
    }
}
