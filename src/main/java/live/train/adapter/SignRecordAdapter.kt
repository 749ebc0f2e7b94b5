/*
 * Binds sign-in records. Each row shows a fixed sign-in success status, the title wrapped in the
 * live_sign string and the sign time, and tapping the title opens the live detail screen.
 */
package live.train.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.live.UserSignItemBean
import click.guard.ClickGuard as FastClickGuard
import router.RouterHelper
import net.dravator.live_train.R

class SignRecordAdapter : BaseQuickAdapter<UserSignItemBean, BaseViewHolder>(R.layout.layout_item_sign_record) {
    override fun convert(holder: BaseViewHolder, item: UserSignItemBean) {
        holder.setText(R.id.tv_status, R.string.sign_in_suc)
        val string = context.getString(R.string.live_sign, item.title)
        holder.setText(R.id.tv_title, string)
        holder.setText(R.id.tv_time, item.signTime)
        holder.getView<TextView>(R.id.tv_title).setOnClickListener { view ->
            if (FastClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // Unlike QuestionListAdapter, this route also passes liveState 1 along with contentId,
            // once the fast-click guard lets the tap through.
            RouterHelper.getInstance().build("/live_train/activity/LiveTrainDetailActivity")
                .withString("contentId", item.liveId)
                .withString("detailJsonPath", "")
                .withInt("liveState", 1)
                .navigation()
        }
    }
}
