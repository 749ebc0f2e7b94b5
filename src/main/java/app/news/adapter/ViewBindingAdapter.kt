/*
 * Base adapter whose rows come from a ViewBinding instead of a layout id, so the id passed up is
 * 0. Each new holder wraps the binding that the subclass creates, with the binding's root as the
 * item view.
 */
package app.news.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.adapter.VBViewHolder

abstract class ViewBindingAdapter<T, VB: ViewBinding>(
    list: MutableList<T>? = null
): BaseQuickAdapter<T, VBViewHolder<VB>>(0, list) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = createBinding(inflater, parent)
        return VBViewHolder(binding, binding.root)
    }

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): VB
}
