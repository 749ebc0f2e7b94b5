/*
 * Binds each PostFileData of a post's image grid to one cell, loading its path with Glide over a
 * placeholder; the list passed in is copied into a mutable list that the base adapter owns.
 */
package adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.strait.PostFileData

import net.dravator.topics.R

class PostImageListAdapter(fileList: List<PostFileData>) :
    BaseQuickAdapter<PostFileData, BaseViewHolderKt>(R.layout.sc_item_post_image_list, fileList.toMutableList()) {

    override fun convert(holder: BaseViewHolderKt, item: PostFileData) {
        Glide.with(context).load(item.path).placeholder(R.drawable.vc_default_image_1_1).into(holder.getView<ImageView>(R.id.sc_image))
    }
}
