/*
 * Binds each LiveItemBean to the live item row layout, reading every field from its nested data
 * object: the title, an optional lecturer name, a formatted start time, a cover image and a state
 * icon.
 */
package live.train.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.imageloader.ImageLoaderFacade
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.live.LiveItemBean
import net.dravator.live_train.R

class LiveItemAdapter : BaseQuickAdapter<LiveItemBean, BaseViewHolder>(R.layout.layout_item_live) {

    override fun convert(holder: BaseViewHolder, item: LiveItemBean) {
        val newsLiveBean = item.data
        holder.setText(R.id.tv_title, newsLiveBean.title)
        val tvName = holder.getView<TextView>(R.id.tv_user_name)
        // When the lecturer name is null or empty the view is set to GONE, so the layout closes
        // the gap instead of keeping blank space.
        if (!TextUtils.isEmpty(newsLiveBean.lecturerName)) {
            tvName.visibility = View.VISIBLE
            tvName.text = newsLiveBean.lecturerName
        } else {
            tvName.visibility = View.GONE
        }
        // begintime is passed as the format argument to the live_time_format string resource.
        holder.setText(R.id.tv_time, context.getString(R.string.live_time_format, newsLiveBean.begintime))
        ImageLoaderFacade.newBuilder(context).placeholder(R.drawable.vc_default_image_16_9)
            .load(newsLiveBean.mCoverImg).into(holder.getView(R.id.iv_img))
        val ivLiveState = holder.getView<ImageView>(R.id.iv_live_state)
        // Only states 1, 2 and 3 pick an icon here; other values set no image.
        when (newsLiveBean.state) {
            2 -> ivLiveState.setImageResource(R.drawable.ic_live_living2)
            3 -> ivLiveState.setImageResource(R.drawable.ic_live_record)
            1 -> ivLiveState.setImageResource(R.drawable.ic_live_notice)
        }
    }
}
