/*
 * Binds each connection record to a list row, showing its creation time and a status label for
 * states 1 and 3 only. Row taps go to the item-click listener and delete-button taps go to the
 * child-click listener.
 */
package com.dravator.reporter.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.reporter.ReporterConnectionBean
import com.dravator.reporter.R
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 通话记录列表适配器。
 *
 * 负责渲染单条记录的展示信息（时间、状态），并统一处理点击事件转发给外部回调。
 * 逻辑：点击整行由根布局的首个子布局转发，删除按钮通过子控件点击事件处理。
 */
class ReporterConnectionAdapter :
    BaseQuickAdapter<ReporterConnectionBean, BaseViewHolder>(R.layout.reporter_connection_recycler_item_record) {

    init {
        // Registering tv_delete sends its taps to the adapter's child-click listener instead of
        // the item-click listener.
        addChildClickViewIds(R.id.tv_delete)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ReporterConnectionBean
    ) {
        // The cast throws unless the row's root view is a ViewGroup, and the first child is
        // expected to exist.
        val root = holder.itemView as ViewGroup
        val child = root.getChildAt(0)
        // The listener is set again on every bind, so a recycled row reports its current
        // layoutPosition and passes root as the clicked view.
        child.onClick {
            getOnItemClickListener()?.onItemClick(this@ReporterConnectionAdapter, root, holder.layoutPosition)
        }
        holder.setText(R.id.tv_time, item.createTime)
        val mTvStatus = holder.getView<TextView>(R.id.tv_status)
        val state = item.state
        // For example, state 1 shows the not-answered text and 3 shows refused. Any other value,
        // such as 2, hides the label so a recycled row keeps no old text.
        if (state == 1) {
            mTvStatus.visibility = View.VISIBLE
            mTvStatus.text = mTvStatus.context.getString(R.string.reporter_connection_not_answer)
        } else if (state == 3) {
            mTvStatus.visibility = View.VISIBLE
            mTvStatus.text = mTvStatus.context.getString(R.string.reporter_connection_refused)
        } else {
            mTvStatus.visibility = View.GONE
        }
    }

}
