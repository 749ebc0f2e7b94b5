/*
 * Shows a manuscript's description and an audio player for its first attachment, reading the
 * detail from the arguments that newInstance sets. PlayerFactory and CacheFactory are
 * process-wide, so setup first records their current managers and then switches them to Exo2
 * playback with proxy caching before the player is configured. onPause pauses global playback.
 * onDestroy releases all videos and then puts the recorded managers back.
 */
package com.dravator.rmcb.work.fragment.detail

import android.os.Bundle
import android.view.View
import com.dravator.basic.core.base.BaseViewBindingFragment
import com.dravator.rmcb.databinding.RmcbFragmentAudioDetail2Binding
import com.dravator.rmcb.work.network.response.ManuscriptDetailResult
import org.jetbrains.anko.sdk27.coroutines.onClick
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.cache.ICacheManager
import com.shuyu.gsyvideoplayer.player.IPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class AudioDetailFragment : BaseViewBindingFragment<RmcbFragmentAudioDetail2Binding>() {

    /**
     * Manager in effect before this fragment switched the factory. releasePlayers reads it to
     * restore the factory; it is not used for playback here.
     */
    var player: IPlayerManager? = null
    var helper: ICacheManager? = null

    /**
     * Read once, on first access, from the "DETAIL" argument. It is null when the fragment was
     * built without newInstance.
     */
    private val detail: ManuscriptDetailResult? by lazy { arguments?.getParcelable("DETAIL") }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // Runs before the player view is configured, so the factory switch comes before any use of
        // the audio player.
        initPlayers()
        detail?.let {
            if (it.manus.description.isNotEmpty()) {
                viewBinding.descTv.visibility = View.VISIBLE
                viewBinding.descTv.text = it.manus.description
            } else {
                // An empty description hides the view rather than leaving a blank gap.
                viewBinding.descTv.visibility = View.GONE
            }
            initAudioPlayer()
        }
    }

    private fun initPlayers() {
        // Capture the current global choices before overriding them, so onDestroy can hand them
        // back to the rest of the app.
        player = PlayerFactory.getPlayManager()
        helper = CacheFactory.getCacheManager()
        /*配置播放器*/
        PlayerFactory.setPlayManager(
            Exo2PlayerManager::class.java
        )
        CacheFactory.setCacheManager(com.shuyu.gsyvideoplayer.cache.ProxyCacheManager::class.java)
    }

    private fun initAudioPlayer() {
        // Only the first attachment is played. A null or empty list leaves the player
        // unconfigured.
        detail?.manus?.manuscriptAttachesList?.let {
            if (it.isNotEmpty()) {
                val audio = it[0]
                // A nonzero duration from the server is shown directly. Zero falls back to the
                // overload that takes the media path.
                if (audio.duration != 0) { // 服务端传的时间
                    viewBinding.audioPlayer.setTotalTime(audio.duration)
                } else {
                    viewBinding.audioPlayer.setTotalTime(audio.path)
                }
                viewBinding.audioPlayer.setAudioTitle(audio.name)
                // The custom start icon forwards taps to the player's own start button, so both go
                // through the same start logic.
                viewBinding.audioPlayer.ivStart.onClick {
                    viewBinding.audioPlayer.startButton.performClick()
                }
                viewBinding.audioPlayer.setUpLazy(audio.path, true, null, null, null)
            }
        }
    }

    /**
     * 恢复配置
     */
    private fun releasePlayers() {
        val p: IPlayerManager? = player
        val h: ICacheManager? = helper
        // Restores only when both managers were captured. Otherwise the factories keep Exo2 and
        // proxy caching after this screen closes.
        if (p != null && h != null) {
            PlayerFactory.setPlayManager(p.javaClass)
            CacheFactory.setCacheManager(h.javaClass)
        }
    }

    companion object {
        fun newInstance(detail: ManuscriptDetailResult): AudioDetailFragment {
            return AudioDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("DETAIL", detail)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Videos are released while the Exo2 manager is still selected, and only then is the
        // previous factory choice restored.
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos()
        releasePlayers()
    }

    override fun onPause() {
        super.onPause()
        com.shuyu.gsyvideoplayer.GSYVideoManager.onPause()
    }
}
