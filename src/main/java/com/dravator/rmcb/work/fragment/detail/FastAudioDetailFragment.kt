package com.dravator.rmcb.work.fragment.detail

import android.os.Bundle
import com.dravator.basic.core.base.BaseViewBindingFragment
import com.dravator.rmcb.databinding.RmcbFragmentFastAudioDetailBinding
import com.dravator.rmcb.work.network.response.FastManuscriptBean
import org.jetbrains.anko.sdk27.coroutines.onClick
import app.media.TimeFormatter
import pa.a_2
import pa.b_2
import ta.c
import ta.e_2
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class FastAudioDetailFragment : BaseViewBindingFragment<RmcbFragmentFastAudioDetailBinding>() {

    var player: c? = null
    var helper: b_2? = null

    private val detail: FastManuscriptBean? by lazy { arguments?.getParcelable("DETAIL") }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        initPlayers()
        bindDetail()
        initAudioPlayer()
    }

    private fun initPlayers() {
        player = e_2.a()
        helper = a_2.a()
        /*配置播放器*/
        e_2.b(
            Exo2PlayerManager::class.java
        )
        a_2.b(pa.c::class.java)
    }

    private fun initAudioPlayer() {
        detail?.let {
            val fb = it.video!!
            if (fb.duration != 0) { // 服务端传的时间
                viewBinding.audioPlayer.setTotalTime(fb.duration)
            }
            viewBinding.audioPlayer.setAudioTitle(fb.filename)
            viewBinding.audioPlayer.ivStart.onClick {
                viewBinding.audioPlayer.startButton.performClick()
            }
            viewBinding.audioPlayer.setUpLazy(fb.path, true, null, null, null)
        }
    }

    private fun bindDetail() {
        detail?.let {
            viewBinding.titleTv.text = it.title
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
        val p: c? = player
        val h: b_2? = helper
        if (p != null && h != null) {
            e_2.b(p.javaClass)
            a_2.b(h.javaClass)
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
        com.shuyu.gsyvideoplayer.c.I()
        releasePlayers()
    }

    override fun onPause() {
        super.onPause()
        com.shuyu.gsyvideoplayer.c.F()
    }
}
