/*
 * Builds a plain white list of the columns passed in its arguments and reports each pick or drop
 * to the hosting ChooseSignChannelActivity, which also opens child columns. The check state lives
 * on each ColumnBean itself, so the host and the list read the same flag.
 */
package com.dravator.rmcb.work.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.adapter.ChooseColumnAdapter
import com.dravator.rmcb.R
import com.dravator.rmcb.dao.model.response.work.ColumnBean
import com.dravator.rmcb.work.activity.ChooseSignChannelActivity

/**
 * The columns of the picked channel (or of a parent column) in the sign-in screen: a tap picks or
 * drops a column in the activity's selection; the arrow opens the column's own children.
 */
class ChooseSignColumnFragment : Fragment() {

    /**
     * Missing or mistyped arguments give an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    private val columns by lazy { (arguments?.getSerializable("columns") as? ArrayList<ColumnBean>) ?: arrayListOf() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adapter = ChooseColumnAdapter()
        adapter.setList(columns)
        // Throws if the fragment is hosted by any other activity.
        val host = activity as ChooseSignChannelActivity
        adapter.setOnItemClickListener { _, _, position ->
            val column = adapter.data[position]
            // Disabled columns ignore taps and keep their state.
            if (!column.isChkDisabled) {
                // The flag is flipped first, so the branch below sees the new state: an unchecked
                // column becomes checked and is added to the host.
                column.setCheck(!column.isCheck)
                if (column.isCheck) host.addSignColumn(column) else host.deleteSignColumn(column)
                // The payload asks the adapter for a partial rebind of this row only.
                adapter.notifyItemChanged(position, ChooseColumnAdapter.CHECK_PAYLOAD)
            }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_arrow) host.addColumnFragment(adapter.data[position])
        }
        return RecyclerView(inflater.context).apply {
            setBackgroundColor(Color.WHITE)
            layoutManager = LinearLayoutManager(inflater.context)
            this.adapter = adapter
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(contentType: Int, columns: ArrayList<ColumnBean>) = ChooseSignColumnFragment().apply {
            arguments = bundleOf("contentType" to contentType, "columns" to columns)
        }
    }
}
