/*
 * Shows one photo in a plain ImageView scaled with FIT_CENTER. newInstance stores the path in the
 * arguments, and onCreateView reads it back and hands it to Glide.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide

/** One photo of a post's media preview, fitted to the screen. */
class PreviewPhotoFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val image = ImageView(inflater.context)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        // Glide.with(this) ties the image load to this fragment's lifecycle.
        Glide.with(this).load(arguments?.getString(MEDIA_PATH)).into(image)
        return image
    }

    companion object {
        const val MEDIA_PATH = "MEDIA_PATH"

        @JvmStatic
        fun newInstance(path: String) = PreviewPhotoFragment().apply {
            arguments = Bundle().apply { putString(MEDIA_PATH, path) }
        }
    }
}
