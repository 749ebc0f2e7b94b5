package adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.politics.AttachBean

import com.dravator.basic.core.R

/**
 * The pictures attached to a feedback, one cell each; a tap goes to the item click listener.
 */
class FeedbackAttachAdapter : BaseQuickAdapter<AttachBean, BaseViewHolderKt>(R.layout.item_feedback_attach) {

    override fun convert(holder: BaseViewHolderKt, item: AttachBean) {
        Glide.with(context).load(item.path).placeholder(R.drawable.vc_default_image_1_1).into(holder.getView<ImageView>(R.id.iv_attach))
    }
}
