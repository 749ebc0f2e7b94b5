/*
 * Binds PostData entries to rows showing a text, the createtime formatted by DateUtils2, and a
 * colored status label chosen from state.
 */
package adapter

import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import advert.DateUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.strait.PostData
import net.dravator.topics.R

class ReleaseAdapter : BaseQuickAdapter<PostData, BaseViewHolderKt>(R.layout.sc_item_release) {
    override fun convert(holder: BaseViewHolderKt, item: PostData) {
        // The title is preferred. Posts with an empty or null title show their content instead.
        if(TextUtils.isEmpty(item.title)){
            holder.getView<TextView>(R.id.tv_content).text = item.content
        }else{
            holder.getView<TextView>(R.id.tv_content).text = item.title
        }
        holder.getView<TextView>(R.id.tv_date).text = DateUtils2.format(item.createtime)
        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        // Only states 1, 2 and 3 set the label, each with its own string and color. Any other
        // value leaves the text and color that a recycled row already had.
        when (item.state) {
            1 -> {
                tvStatus.text = context.getString(R.string.sc_string_to_audit)
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_FF9122))
            }
            2 -> {
                tvStatus.text = context.getString(R.string.sc_string_audited)
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_007EFF))
            }
            3 -> {
                tvStatus.text = context.getString(R.string.sc_string_audit_fail)
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_ff3827))
            }
        }
    }

}
