/*
 * Plays one video in a GSYVideoPlayer view under a title bar, taking the stream URL and the cover
 * image URL from intent extras. onCreate configures the player with a lazy setup, then starts
 * playback by clicking its start button when a URL is present. Pause, resume and release are
 * forwarded to GSYVideoManager from the activity lifecycle, and a back press first leaves window
 * fullscreen before closing.
 */
package com.dravator.rmcb.work.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.rmcb.R
import com.dravator.rmcb.databinding.RmcbActivityVideoSingleBinding

@Route(path = "/work/videoSingleDetail")
class VideoSingleActivity : BaseTitleActivity<RmcbActivityVideoSingleBinding>() {

    /**
     * Read on first use and null when the extra is missing, which makes onCreate skip autoplay.
     */
    private val videoUrl by lazy {
        intent?.getStringExtra("videoUrl")
    }
    private val videoImg by lazy {
        intent?.getStringExtra("videoImg")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.setVisibility(View.VISIBLE)
        titleBar.setLeftBtn(0, R.mipmap.ic_back_black) { onBackClick(it) }
        setupPlayer()
        if (!TextUtils.isEmpty(videoUrl)) {
            // The simulated start-button click begins playback from the lazy setup, so it must
            // come after setupPlayer.
            viewBinding.player.startButton.performClick()
        }
    }

    private fun setupPlayer() {
        viewBinding.player.loadCoverImage(videoImg, R.drawable.rmcb_ic_image_loading, false)
        // loadCoverImage runs even with no URL; for a null or empty one, this line then replaces
        // the cover with a bundled placeholder.
        if (TextUtils.isEmpty(videoImg)) {
            viewBinding.player.getmCoverImage().setImageResource(R.drawable.rmcb_ic_video_cover_ver)
        }
        viewBinding.player.setUpLazy(videoUrl, true, null, null, null)
        viewBinding.player.backButton.visibility = View.GONE
        viewBinding.player.fullscreenButton.setOnClickListener { onFullscreenClick(it) }
        viewBinding.player.setAutoFullWithSize(true)
        viewBinding.player.setReleaseWhenLossAudio(false)
        viewBinding.player.setShowFullAnimation(true)
        viewBinding.player.setIsTouchWiget(false)
    }

    private fun onFullscreenClick(view: View) {
        viewBinding.player.startWindowFullscreen(context, false, true)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun onBackPressed() {
        // When the player is in window fullscreen, this call backs out of it and the press stops
        // here. Only a press in normal mode releases the videos and closes the activity.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        GSYVideoManager.releaseAllVideos()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing again here covers leaving through the title-bar back button, which only calls
        // finish and skips onBackPressed.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }
}
