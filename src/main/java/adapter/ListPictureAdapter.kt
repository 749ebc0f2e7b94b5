package adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.rmcb.dao.model.response.work.FastFileData

import com.dravator.rmcb.R

/**
 * The picture slots of a fast manuscript: a filled slot shows its picture and a delete button, an
 * empty one the add placeholder. Taps on the picture and the delete button go to the item child
 * click listener.
 */
class ListPictureAdapter : BaseQuickAdapter<FastFileData, BaseViewHolderKt>(R.layout.item_list_picture) {

    init {
        addChildClickViewIds(R.id.iv_image, R.id.btn_del)
    }

    override fun convert(holder: BaseViewHolderKt, item: FastFileData) {
        val image = holder.getView<ImageView>(R.id.iv_image)
        if (item.url.isNullOrEmpty()) {
            Glide.with(context).clear(image)
            image.setImageResource(R.drawable.vc_default_image_1_1)
            holder.setGone(R.id.btn_del, true)
            holder.setGone(R.id.tv_add_picture, false)
        } else {
            Glide.with(context).load(item.url).placeholder(R.drawable.vc_default_image_1_1).into(image)
            holder.setGone(R.id.btn_del, false)
            holder.setGone(R.id.tv_add_picture, true)
        }
    }
}
