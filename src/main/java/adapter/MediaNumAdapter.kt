/*
 * Binds SubscribeBean entries to rows showing the name and the logo. The ImageLoaderFacade builder
 * shows a default user image as the placeholder for the logo load.
 */
package adapter

import android.widget.TextView
import app.imageloader.ImageLoaderFacade
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean
import net.dravator.topics.R

class MediaNumAdapter :
        BaseQuickAdapter<SubscribeBean, BaseViewHolderKt>(R.layout.sc_item_media_num) {
    override fun convert(holder: BaseViewHolderKt, item: SubscribeBean) {
        holder.getView<TextView>(R.id.tv_name).text = item.name
        ImageLoaderFacade
            .newBuilder(context)
            .placeholder(R.drawable.ic_user_default)
            .load(item.logo)
            .into(holder.getView(R.id.iv_image))

    }
}
