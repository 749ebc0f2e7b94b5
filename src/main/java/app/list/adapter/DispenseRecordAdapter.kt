/*
 * Renders dispense records as sign rows. A numeric status is mapped to a fixed label and joined
 * with the item name and optional column name to form the title. The creator and time make up the
 * time line.
 */
package app.list.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dravator.rmcb.R
import com.dravator.rmcb.dao.model.response.work.DispenseRecordBean
import com.dravator.rmcb.databinding.RmcbItemSignBinding
import com.dravator.rmcb.work.adapter.VBViewHolder

class DispenseRecordAdapter : ViewBindingAdapter<DispenseRecordBean, RmcbItemSignBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): RmcbItemSignBinding {
        return RmcbItemSignBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<RmcbItemSignBinding>, item: DispenseRecordBean) {

        // Statuses 0, 1 and 2 each map to their own label. Any other status yields an empty label,
        // so the title then begins with the separator.
        val title = when (item.status) {
            0 -> "签入成功"
            1 -> "签入失败"
            2 -> "撤稿"
            else -> ""
        }


        val binding = holder.vb
        binding.tvTime.text = item.creator + "   " + item.time
        // If columnName is null or empty, the "-column" suffix is dropped. For example, name A
        // with column B gives label：A-B, while name A with no column gives label：A.
        binding.tvItemTitle.text = if (TextUtils.isEmpty(item.columnName)) {
            "$title：${item.name}"
        } else {
            "$title：${item.name}-${item.columnName}"
        }

        // Only the row at layout position 0 gets the current-step tag; this method sets no icon
        // for any other row.
        if (holder.layoutPosition == 0) {
            binding.ivTag.setImageResource(R.drawable.rmcb_ic_pass_on_now)
        }
    }

}
