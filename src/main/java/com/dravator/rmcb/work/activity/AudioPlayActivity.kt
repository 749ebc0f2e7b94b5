/*
 * Sets up an audio player from the launching intent. The title bar and the player title both show
 * "audioName", and the player is prepared with "audioUrl". The screen's own start icon forwards
 * taps to the player's start button. Playback is paused through GSYVideoManager in onPause, and
 * all players are released in onDestroy.
 */
package com.dravator.rmcb.work.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.rmcb.databinding.RmcbFragmentAudioDetail2Binding
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * Plays one audio file ("audioUrl", named "audioName") in the audio player, ready to start.
 */
@Route(path = "/work/AudioPlayActivity")
class AudioPlayActivity : BaseTitleActivity<RmcbFragmentAudioDetail2Binding>() {

    override fun getTitleText(): String = intent.getStringExtra("audioName").orEmpty()

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        val url = intent.getStringExtra("audioUrl").orEmpty()
        val player = viewBinding.audioPlayer
        player.setAudioTitle(intent.getStringExtra("audioName").orEmpty())
        player.setTotalTime(url)
        // The custom start icon only triggers the player's own start button, so both follow the
        // same start path.
        player.ivStart.setOnClickListener { player.startButton.performClick() }
        player.setUpLazy(url, true, null, null, null)
        // The description text is cleared, so no stale text from the layout is shown.
        viewBinding.descTv.text = ""
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }
}
