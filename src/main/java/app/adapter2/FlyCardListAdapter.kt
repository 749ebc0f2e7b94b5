/*
 * Binds news items as article cards (type 1, with a cover image) or video cards (type 4, with an
 * inline player), choosing the type from isVideo. After binding, the title and description are
 * sized to the text container in chained posted steps: first the container height, then the
 * title's line count, then the description's lines from what is left. A video card is set up only
 * while its player is not playing. Finishing or failing playback leaves fullscreen and notifies
 * AudioPlayerManager. The fullscreen button hands a playing player to onFullScreen, and a
 * VIDEO_PAYLOAD partial update starts playback.
 */
package app.adapter2

import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import android.util.SparseIntArray
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.core.widget.media.XYVideoPlayer as SwitchVideo
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.main.R
import click.guard.DensityUtil2 as DensityUtil
import audioplayer.AudioPlayerManager
import player.VideoPlayerHelper
import ui.ViewHelper
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

class FlyCardListAdapter(private val videoPlayerTag: String,
                         private val onFullScreen: (SwitchVideo, String) -> Unit)
    : BaseQuickAdapter<NewsItemBean, BaseViewHolderKt>(0) {

    companion object {
        /**
         * Shared by the onAutoComplete and onPlayError callbacks set in bindVideoItem.
         */
        fun onVideoFinished(adapter: FlyCardListAdapter, gsyBaseVideoPlayer: GSYBaseVideoPlayer) {
            adapter.releaseFullscreen(gsyBaseVideoPlayer)
        }

        fun measureTitleLines(
            llTextContainer: LinearLayout,
            tvTitle: TextView,
            tvDesc: TextView
        ) {
            // Reserves 8dp of the container height. For example, a 300px container at 3x density
            // (24px) leaves 276px for title and description.
            val height = llTextContainer.height - DensityUtil.dp2px(8f)
            // Posted so the title's measurements are current before its line count is derived.
            tvTitle.post {
                applyTitleMaxLines(tvTitle, height, tvTitle, tvDesc)
            }
        }

        fun applyTitleMaxLines(
            tvTitle: TextView,
            height: Int,
            tv_title: TextView,
            tv_desc: TextView
        ) {
            // On API 28 and later, one line's height is the first-baseline-to-top plus
            // last-baseline-to-bottom distance. Older versions use lineHeight times the spacing
            // multiplier plus the extra spacing, e.g. 40 × 1.2 + 4 = 52.
            val lineHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                tvTitle.firstBaselineToTopHeight + tvTitle.lastBaselineToBottomHeight
            } else {
                (tvTitle.lineHeight * tvTitle.lineSpacingMultiplier
                        + tvTitle.lineSpacingExtra).toInt()
            }
            //行高至少为1，避免除以0
            val title_maxLines = Math.floorDiv(height, lineHeight.coerceAtLeast(1))

            // For example, 276px over a 52px line gives floorDiv 5, so the title gets maxLines 5;
            // exactly one line switches the title to single-line mode.
            if (title_maxLines == 1) {
                tvTitle.setSingleLine(true)
            } else {
                tvTitle.setSingleLine(false)
                tvTitle.maxLines = title_maxLines
            }
            // Posted so tv_title's height reflects its new line limit before the description takes
            // the remaining space.
            tv_title.post {
                applyDescMaxLines(tv_desc, height, tv_title)
            }
        }

        fun applyDescMaxLines(tvDesc: TextView, height: Int, tvTitle: TextView) {
            val descLineHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                tvDesc.firstBaselineToTopHeight + tvDesc.lastBaselineToBottomHeight
            } else {
                (tvDesc.lineHeight * tvDesc.lineSpacingMultiplier
                        + tvDesc.lineSpacingExtra).toInt()
            }
            // The description gets what the title leaves. For example, (276 − 104) / 48 floors to
            // 3 lines; a remainder smaller than one line gives 0 or less.
            val desc_maxLines = Math.floorDiv(height - tvTitle.height, descLineHeight.coerceAtLeast(1))
            if (desc_maxLines > 0) {
                if (desc_maxLines == 1) {
                    tvDesc.setSingleLine(true)
                } else {
                    tvDesc.setSingleLine(false)
                    tvDesc.maxLines = desc_maxLines
                }

                tvDesc.visibility = View.VISIBLE
            } else {
                // Hidden entirely when not even one description line fits.
                tvDesc.visibility = View.GONE
            }
        }

        private fun onFullscreenClick(
            player: SwitchVideo,
            adapter: FlyCardListAdapter,
            playUrl: String,
            v: View
        ) {
            player.apply {
                // Only a player that is playing goes fullscreen; otherwise the tap does nothing.
                // The order is: stop other players, register this one as the manager's last
                // listener, then pass the player and its URL to the callback.
                if (isInPlayingState) {
                    VideoPlayerHelper.stopAll(player)
                    gsyVideoManager.setLastListener(player)

                    adapter.onFullScreen.invoke(player, playUrl)

                }
            }
        }

        /**
         * Partial-update payload that convert with payloads answers by starting the row's video.
         */
        const val VIDEO_PAYLOAD = 999
    }

    // NewsItemBean carries no item type of its own, so the layouts of the view types are kept here.
    private val layouts = SparseIntArray()

    /**
     * Maps a view type to its layout; onCreateDefViewHolder looks the layout up by viewType.
     */
    private fun addItemType(type: Int, layoutResId: Int) = layouts.put(type, layoutResId)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKt =
        createBaseViewHolder(parent, layouts.get(viewType))

    init {
        // Types 1 and 4 must match the values returned by getDefItemViewType.
        addItemType(1, R.layout.item_flycard_article)
        addItemType(4, R.layout.item_flycard_video)
    }

    override fun getDefItemViewType(position: Int): Int {
        return getItem(position).run {
            if (isVideo) 4 else 1
        }
    }

    override fun convert(helper: BaseViewHolderKt, item: NewsItemBean) {
        // The type is derived again from the holder's position rather than from the item passed
        // in.
        when (getDefItemViewType(helper.holderPosition)) {
            4 -> {
                bindVideoItem(helper, item)
            }
            1 -> {
                Glide.with(context)
                    .load(item.mCoverImg_s)
                    .placeholder(R.drawable.vc_default_image_4_3)
                    .into(helper.getView<ImageView>(R.id.ivCover))
            }
        }
        val tvTitle = helper.getView<TextView>(R.id.tvTitle)
        tvTitle.text = item.title
        val tvDesc = helper.getView<TextView>(R.id.tvDesc)
        tvDesc.text = item.summary
        val llTextContainer = helper.getView<LinearLayout>(R.id.ll_txt_container)
        // Posted so the container has been laid out and reports a real height.
        llTextContainer.post {
            measureTitleLines(llTextContainer, tvTitle, tvDesc)
        }
    }

    override fun convert(helper: BaseViewHolderKt, item: NewsItemBean, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        payloads.forEach {
            when (it as Int) {
                VIDEO_PAYLOAD -> {
                    // Starts this row's player without rebinding the rest of the card.
                    helper.getView<SwitchVideo>(R.id.videoPlayer).startPlayLogic()
                }
            }
        }
    }

    private fun bindVideoItem(helper: BaseViewHolderKt, item: NewsItemBean) {
        val videoPlayer = helper.getView<SwitchVideo>(R.id.videoPlayer)
        // A player that is already playing is left as it is, so rebinding the row does not restart
        // or reconfigure it.
        if (!videoPlayer.currentPlayer.isInPlayingState) {
            videoPlayer.ivPlayThumb.setImageResource(R.drawable.ic_video_play_red)
            videoPlayer.loadCoverImage(item.mCoverImg_s, R.drawable.vc_default_image_16_9, false)
            // A null or empty playUrl reaches the builder as an empty string.
            val url = item.playUrl
            // The play tag and layout position are given to the player to tie it to this adapter
            // and row.
            GSYVideoOptionBuilder()
                .setUrl(if (TextUtils.isEmpty(url)) "" else url)
                .setVideoTitle(null)
                .setPlayTag(videoPlayerTag)
                .setPlayPosition(helper.layoutPosition)
                .setCacheWithPlay(true)
                .setThumbPlay(true)
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onAutoComplete(url: String, vararg objects: Any) {
                        super.onAutoComplete(url, *objects)
                        onVideoFinished(this@FlyCardListAdapter, videoPlayer)
                    }

                    override fun onPlayError(url: String, vararg objects: Any) {
                        super.onPlayError(url, *objects)
                        onVideoFinished(this@FlyCardListAdapter, videoPlayer)
                    }
                })
                .build(videoPlayer)
            VideoPlayerHelper.setUp(videoPlayer, url, true, null)
            ViewHelper.applyDefault(videoPlayer.backButton)
            videoPlayer.fullscreenButton.setOnClickListener {
                // Passes the URL captured at bind time.
                onFullscreenClick(videoPlayer, this, url, it)
            }
        }
    }

    private fun releaseFullscreen(gsyBaseVideoPlayer: GSYBaseVideoPlayer) {
        // Leaves fullscreen only when in it; AudioPlayerManager is notified either way.
        if (gsyBaseVideoPlayer.isIfCurrentIsFullscreen) {
            gsyBaseVideoPlayer.onBackFullscreen()
        }
        AudioPlayerManager.onVideoStopped()
    }


}
