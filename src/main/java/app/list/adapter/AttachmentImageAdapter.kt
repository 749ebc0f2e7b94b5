/*
 * Shows a manuscript's attachments as a list of thumbnail images. The base adapter inflates one
 * picture item per entry through createBinding. For each row, convert sizes the image view through
 * the shared helper and then loads the attachment's thumbnail path into it with Glide.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.dravator.basic.core.utils.ImageLoadHelper
import com.dravator.rmcb.databinding.RmcbLayoutPictureItem2Binding
import com.dravator.rmcb.work.adapter.VBViewHolder
import com.dravator.rmcb.work.network.response.ManuscriptAttaches

class AttachmentImageAdapter(
    val dataList: MutableList<ManuscriptAttaches>
) :
    ViewBindingAdapter<ManuscriptAttaches, RmcbLayoutPictureItem2Binding>(dataList) {
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RmcbLayoutPictureItem2Binding {
        return RmcbLayoutPictureItem2Binding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: VBViewHolder<RmcbLayoutPictureItem2Binding>,
        item: ManuscriptAttaches
    ) {
        // Sizes the image view with the arguments 3, "1:1" and 0 before loading, so a reused row
        // is sized again on every bind.
        ImageLoadHelper.getInstance().setViewSize(context, holder.binding.imageView, 3, "1:1", 0)

        Glide.with(context).load(item.thumbnailPath).into(holder.binding.imageView);
    }
}
