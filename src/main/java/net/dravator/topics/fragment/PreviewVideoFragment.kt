/*
 * Shows one video in a VideoView centred in a full-size frame, with a MediaController for the
 * user. newInstance stores the path in the arguments, and onCreateView sets it as the video URI
 * and keeps the view. onResume starts that view, onPause pauses it, and onDestroyView stops and
 * drops it, so playback follows the page's visibility.
 */
package net.dravator.topics.fragment

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.VideoView
import androidx.fragment.app.Fragment

/** One video of a post's media preview: it plays while its page is shown and pauses when left. */
class PreviewVideoFragment : Fragment() {

    private var videoView: VideoView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frame = FrameLayout(inflater.context)
        val video = VideoView(inflater.context)
        frame.addView(video, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        video.setMediaController(MediaController(inflater.context))
        // Without a path argument no URI is set, and the view stays empty.
        arguments?.getString(MEDIA_PATH)?.let { video.setVideoURI(Uri.parse(it)) }
        videoView = video
        return frame
    }

    override fun onResume() {
        super.onResume()
        videoView?.start()
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        videoView?.stopPlayback()
        // Clearing the reference keeps the fragment from holding a destroyed view while it lives
        // on without one.
        videoView = null
    }

    companion object {
        const val MEDIA_PATH = "MEDIA_PATH"

        @JvmStatic
        fun newInstance(path: String) = PreviewVideoFragment().apply {
            arguments = Bundle().apply { putString(MEDIA_PATH, path) }
        }
    }
}
