package com.dravator.rmcb.work.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Carries the typed binding next to the item view that BaseViewHolder wraps.
 */
class VBViewHolder<VB : ViewBinding>(val binding: VB, view: View) : BaseViewHolder(view) {
    /** The adapters read the binding under this shorter name too. */
    val vb: VB get() = binding
}
