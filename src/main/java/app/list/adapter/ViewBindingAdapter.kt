package app.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.rmcb.work.adapter.VBViewHolder

/**
 * A BaseQuickAdapter whose rows are ViewBindings: a subclass inflates its binding in
 * createBinding and fills it in convert. A mutable list given here stays the adapter's own data,
 * so the caller's later changes show after a notify.
 */
abstract class ViewBindingAdapter<T, VB : ViewBinding>(data: List<T>? = null) :
    BaseQuickAdapter<T, VBViewHolder<VB>>(0, (data as? MutableList<T>) ?: data?.toMutableList()) {

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB> {
        val binding = createBinding(LayoutInflater.from(parent.context), parent)
        return VBViewHolder(binding, binding.root)
    }
}
