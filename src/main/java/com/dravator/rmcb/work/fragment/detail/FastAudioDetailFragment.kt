/*
 * Plays the audio of a FastManuscriptBean and shows its title, a metadata line and its
 * description. It uses the same global player switch as the manuscript audio screen: initPlayers
 * records the current PlayerFactory and CacheFactory managers and installs Exo2 with proxy
 * caching. initWidget then binds the text and configures the player, in that order. onDestroy
 * releases all videos before restoring the recorded managers, and onPause pauses global playback.
 */
package com.dravator.rmcb.work.fragment.detail

import android.os.Bundle
import com.dravator.basic.core.base.BaseViewBindingFragment
import com.dravator.rmcb.databinding.RmcbFragmentFastAudioDetailBinding
import com.dravator.rmcb.work.network.response.FastManuscriptBean
import org.jetbrains.anko.sdk27.coroutines.onClick
import app.media.TimeFormatter
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.cache.ICacheManager
import com.shuyu.gsyvideoplayer.player.IPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class FastAudioDetailFragment : BaseViewBindingFragment<RmcbFragmentFastAudioDetailBinding>() {

    /**
     * Manager in effect before the switch. It is kept only so releasePlayers can restore it.
     */
    var player: IPlayerManager? = null
    var helper: ICacheManager? = null

    /**
     * Lazily read from the "DETAIL" argument; it is null when the fragment is created without
     * newInstance.
     */
    private val detail: FastManuscriptBean? by lazy { arguments?.getParcelable("DETAIL") }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // Must precede initAudioPlayer so the player is configured under the Exo2 and proxy-cache
        // factories.
        initPlayers()
        bindDetail()
        initAudioPlayer()
    }

    private fun initPlayers() {
        player = PlayerFactory.getPlayManager()
        helper = CacheFactory.getCacheManager()
        /*配置播放器*/
        PlayerFactory.setPlayManager(
            Exo2PlayerManager::class.java
        )
        CacheFactory.setCacheManager(com.shuyu.gsyvideoplayer.cache.ProxyCacheManager::class.java)
    }

    private fun initAudioPlayer() {
        detail?.let {
            // When a detail is present, its video must be set; !! throws otherwise.
            val audio = it.video!!
            // A zero duration leaves the total time unset. Unlike the manuscript audio screen,
            // there is no path-based fallback.
            if (audio.duration != 0) { // 服务端传的时间
                viewBinding.audioPlayer.setTotalTime(audio.duration)
            }
            viewBinding.audioPlayer.setAudioTitle(audio.filename)
            // Taps on the custom icon are routed through the player's built-in start button.
            viewBinding.audioPlayer.ivStart.onClick {
                viewBinding.audioPlayer.startButton.performClick()
            }
            viewBinding.audioPlayer.setUpLazy(audio.path, true, null, null, null)
        }
    }

    private fun bindDetail() {
        detail?.let {
            viewBinding.titleTv.text = it.title
            // Builds "tally | time | 频道：channel | user". For example, tally A, channel B and user
            // C give "A | time | 频道：B | C". With an empty channel name the segment and its
            // separator are skipped, giving "A | time | C".
            viewBinding.channelTv.text = StringBuilder().apply {
                append(it.tally)
                append(" | ")
                append(TimeFormatter.format(it.createtime))
                append(" | ")
                if (it.channelName.isNotEmpty()) {
                    append(String.format("频道：%s", it.channelName))
                    append(" | ")
                }
                append(it.userName)
            }.toString()
            viewBinding.descTv.text = it.description
        }
    }

    /**
     * 恢复配置
     */
    private fun releasePlayers() {
        val p: IPlayerManager? = player
        val h: ICacheManager? = helper
        // If either manager was not captured, nothing is restored and Exo2 with proxy caching
        // stays in effect.
        if (p != null && h != null) {
            PlayerFactory.setPlayManager(p.javaClass)
            CacheFactory.setCacheManager(h.javaClass)
        }
    }

    companion object {
        fun newInstance(detail: FastManuscriptBean): FastAudioDetailFragment {
            return FastAudioDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("DETAIL", detail)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release happens before the restore, so the videos are released while this fragment's
        // managers are active.
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos()
        releasePlayers()
    }

    override fun onPause() {
        super.onPause()
        com.shuyu.gsyvideoplayer.GSYVideoManager.onPause()
    }
}
