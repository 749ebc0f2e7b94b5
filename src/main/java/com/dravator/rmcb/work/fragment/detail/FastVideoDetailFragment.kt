/*
 * Builds an XYVideoPlayer in code for the fast manuscript passed in its arguments, sized to the
 * screen width at 16:9, and ties it to GSYVideoManager: pausing the fragment pauses playback and
 * destroying it releases the videos.
 */
package com.dravator.rmcb.work.fragment.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.rmcb.R
import com.dravator.rmcb.work.network.response.FastManuscriptBean
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * The video of a fast manuscript in the detail screen: the player, ready to start, with the
 * manuscript's title; the fullscreen button plays it full screen.
 */
class FastVideoDetailFragment : Fragment() {

    /**
     * Null when the arguments lack "DETAIL"; the player then gets a null url and title.
     */
    private val detail: FastManuscriptBean? by lazy { arguments?.getParcelable("DETAIL") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val player = XYVideoPlayer(inflater.context)
        player.loadCoverImage(detail?.video?.url, R.drawable.rmcb_ic_video_cover_ver, false)
        player.setUpLazy(detail?.video?.url, true, null, null, detail?.title)
        player.backButton.visibility = View.GONE
        player.fullscreenButton.setOnClickListener { player.startWindowFullscreen(context, false, true) }
        // Turns off the player's touch gestures in this inline view.
        player.setIsTouchWiget(false)
        // Height is the width times 9 over 16 in integer math, e.g. 1080 px wide gives 607 px.
        player.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.displayMetrics.widthPixels * 9 / 16)
        return player
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every video the manager holds, not only this player's.
        GSYVideoManager.releaseAllVideos()
    }

    companion object {
        fun newInstance(detail: FastManuscriptBean): FastVideoDetailFragment {
            return FastVideoDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("DETAIL", detail)
                }
            }
        }
    }
}
