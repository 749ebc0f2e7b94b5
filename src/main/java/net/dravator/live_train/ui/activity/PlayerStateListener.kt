/*
 * Reacts to video player callbacks on the live train detail screen. When playback completes, it
 * leaves fullscreen and notifies AudioPlayerManager. On a start or play error, it shows the
 * activity's title as a scrolling marquee filled with liveBean's full title. A play error also
 * loads imageUrl into the player, using a default drawable.
 */
package net.dravator.live_train.ui.activity

import android.text.TextUtils
import android.view.View
import com.dravator.basic.core.widget.media.XYVideoPlayer
import audioplayer.AudioPlayerManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import net.dravator.live_train.R

class PlayerStateListener(
    private val player: XYVideoPlayer,
    private val activity: LiveTrainDetailActivity,
    private val imageUrl: String
) : GSYSampleCallBack() {
    override fun onAutoComplete(url: String?, vararg objects: Any) {
        super.onAutoComplete(url, *objects)
        //退出全屏
        if (player.isIfCurrentIsFullscreen()) {
            player.onBackFullscreen()
        }
        AudioPlayerManager.onPlaybackComplete()
    }

    override fun onClickStartError(url: String, vararg objects: Any) {
        // Without a title view this callback changes nothing, so unlike onPlayError it loads no
        // cover image.
        val title = activity.title ?: return
        title.isSelected = true
        title.isFocusable = true
        title.isSingleLine = true
        title.text = activity.liveBean.allTitle
        title.ellipsize = TextUtils.TruncateAt.MARQUEE
        // A limit of -1 repeats the marquee forever, and the isSelected set above is what lets a
        // marquee scroll.
        title.marqueeRepeatLimit = -1
        title.setHorizontallyScrolling(true)
        title.visibility = View.VISIBLE
    }

    override fun onPlayError(url: String, vararg objects: Any) {
        val title = activity.title
        if (title != null) {
            title.text = activity.liveBean.allTitle
            title.isFocusable = true
            title.ellipsize = TextUtils.TruncateAt.MARQUEE
            title.setHorizontallyScrolling(true)
            title.marqueeRepeatLimit = -1
            title.isSelected = true
            title.visibility = View.VISIBLE
        }
        // This runs even when the title view is null.
        player.loadImage(imageUrl, R.drawable.vc_default_image_2_1)
    }

}
