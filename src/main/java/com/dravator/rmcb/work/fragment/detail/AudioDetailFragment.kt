package com.dravator.rmcb.work.fragment.detail

import android.os.Bundle
import android.view.View
import com.dravator.basic.core.base.BaseViewBindingFragment
import com.dravator.rmcb.databinding.RmcbFragmentAudioDetail2Binding
import com.dravator.rmcb.work.network.response.ManuscriptDetailResult
import org.jetbrains.anko.sdk27.coroutines.onClick
import pa.a_2
import pa.b_2
import ta.c
import ta.e_2
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class AudioDetailFragment : BaseViewBindingFragment<RmcbFragmentAudioDetail2Binding>() {

    var player: c? = null
    var helper: b_2? = null

    private val detail: ManuscriptDetailResult? by lazy { arguments?.getParcelable("DETAIL") }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        initPlayers()
        detail?.let {
            if (it.manus.description.isNotEmpty()) {
                viewBinding.descTv.visibility = View.VISIBLE
                viewBinding.descTv.text = it.manus.description
            } else {
                viewBinding.descTv.visibility = View.GONE
            }
            initAudioPlayer()
        }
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
        detail?.manus?.manuscriptAttachesList?.let {
            if (it.isNotEmpty()) {
                val fb = it[0]
                if (fb.duration != 0) { // 服务端传的时间
                    viewBinding.audioPlayer.setTotalTime(fb.duration)
                } else {
                    viewBinding.audioPlayer.setTotalTime(fb.path)
                }
                viewBinding.audioPlayer.setAudioTitle(fb.name)
                viewBinding.audioPlayer.ivStart.onClick {
                    viewBinding.audioPlayer.startButton.performClick()
                }
                viewBinding.audioPlayer.setUpLazy(fb.path, true, null, null, null)
            }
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
        com.shuyu.gsyvideoplayer.c.I()
        releasePlayers()
    }

    override fun onPause() {
        super.onPause()
        com.shuyu.gsyvideoplayer.c.F()
    }
}
