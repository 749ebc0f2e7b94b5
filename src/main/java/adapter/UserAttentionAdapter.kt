/*
 * Binds UserInfoBean entries to rows showing the username, the fan count formatted by
 * fans_num_format, and the headimg avatar. A default user image is the placeholder while the
 * avatar loads.
 */
package adapter

import android.widget.TextView
import app.imageloader.ImageLoaderFacade
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.user.UserInfoBean
import net.dravator.topics.R

class UserAttentionAdapter :
        BaseQuickAdapter<UserInfoBean, BaseViewHolderKt>(R.layout.sc_item_attention_user) {
    override fun convert(holder: BaseViewHolderKt, item: UserInfoBean) {
        holder.getView<TextView>(R.id.tv_fans_num).text =
                context.getString(R.string.fans_num_format, item.fansNum)
        ImageLoaderFacade
            .newBuilder(context)
            .placeholder(R.drawable.ic_user_default)
            .load(item.headimg)
            .into(holder.getView(R.id.iv_image))
        holder.getView<TextView>(R.id.tv_name).text = item.username
    }
}
