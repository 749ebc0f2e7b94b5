/*
 * Binds recommended users: the name, the avatar loaded through the image loader facade with a
 * default placeholder, and a follow button whose text, color and background come from isAttention.
 */
package adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.strait.StraitFriendData

import app.imageloader.ImageLoaderFacade

import net.dravator.topics.R

class RecommendFriendAdapter :
    BaseQuickAdapter<StraitFriendData, BaseViewHolderKt>(R.layout.sc_item_recommend_strait_friend) {

    override fun convert(holder: BaseViewHolderKt, item: StraitFriendData) {
        // A null username shows as empty text instead of keeping a recycled row's name.
        holder.setText(R.id.tv_name, if (item.username == null) "" else item.username)
        ImageLoaderFacade.newBuilder(context)
            .placeholder(R.drawable.ic_user_default)
            .load(item.headimg)
            .into(holder.getView<ImageView>(R.id.iv_image))

        holder.getView<TextView>(R.id.tv_attention).let {
            // Only a flag of exactly 1 counts as followed, and any other value shows the follow
            // style. Both branches set the text, color and background, so a recycled view never
            // keeps the other state.
            if (item.isAttention == 1) {
                it.setText(R.string.followed)
                it.setTextColor(ContextCompat.getColor(context, R.color.theme_second_text_color))
                it.setBackgroundResource(R.drawable.shape_corner_3_gray_bg)
            } else {
                it.setText(R.string.follow)
                it.setTextColor(ContextCompat.getColor(context, R.color.white))
                it.setBackgroundResource(R.drawable.item_community_public_plate_select_blue)
            }
        }
    }

}
