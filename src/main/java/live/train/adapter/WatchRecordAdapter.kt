/*
 * Binds watch-history rows and also acts as the SizeProvider for FlexibleDividerDecoration, so one
 * object supplies both the item content and the divider sizes.
 */
package live.train.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.live.UserWatchListBean
import com.dravator.xinhuasdk.smartrefresh.itemdivider.FlexibleDividerDecoration
import click.guard.DensityUtils
import click.guard.ClickGuard as FastClickGuard
import router.RouterHelper
import net.dravator.live_train.R

class WatchRecordAdapter : BaseQuickAdapter<UserWatchListBean, BaseViewHolder>(R.layout.layout_item_watch_record),
    FlexibleDividerDecoration.SizeProvider {
    override fun dividerSize(position: Int, parent: RecyclerView?): Int {
        // Only position 0 gets a size: 20dp converted to pixels and truncated to Int. Every other
        // position returns 0.
        return if (position == 0) DensityUtils.dpToPx(20f).toInt() else 0
    }

    override fun convert(holder: BaseViewHolder, item: UserWatchListBean) {
        holder.setText(R.id.tv_title, context.getString(R.string.live_sign, item.title))
        // joinTime and leaveTime are joined with a tilde, for example 10:00 and 10:45 give "10:00
        // ~ 10:45".
        holder.setText(R.id.tv_time, item.joinTime + " ~ " + item.leaveTime)
        val string = context.getString(R.string.live_watch_time, item.viewDurationStr)
        holder.setText(R.id.tv_video_time, string)

        holder.getView<TextView>(R.id.tv_title).setOnClickListener { view ->
            if (FastClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // Opens the same detail route as SignRecordAdapter, with the same contentId,
            // detailJsonPath and liveState 1 extras.
            RouterHelper.getInstance().build("/live_train/activity/LiveTrainDetailActivity")
                .withString("contentId", item.liveId)
                .withString("detailJsonPath", "")
                .withInt("liveState", 1)
                .navigation()
        }
    }
}
