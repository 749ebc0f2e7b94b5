/*
 * Lists departments by name in a shared common item layout, inflated in createBinding and filled
 * in convert.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravator.rmcb.databinding.RmcbLayoutCommonItem2Binding
import com.dravator.rmcb.work.adapter.VBViewHolder
import com.dravator.rmcb.work.network.response.DepartmentBean

class DepartmentAdapter(
    var departments: MutableList<DepartmentBean>?
) : ViewBindingAdapter<DepartmentBean, RmcbLayoutCommonItem2Binding>(departments) {
    override fun convert(holder: VBViewHolder<RmcbLayoutCommonItem2Binding>, item: DepartmentBean) {
        holder.binding.nameTv.text = item.name
        // The common layout's more icon is hidden on every row, so department rows never show it,
        // even on a reused view.
        holder.binding.moreIv.visibility = View.GONE
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RmcbLayoutCommonItem2Binding {
        return RmcbLayoutCommonItem2Binding.inflate(inflater, parent, false)
    }
}
