/*
 * Lets the starter offer a list of values and hands the tapped one back to it. The title and the
 * values arrive as intent extras. createAdapter gives each value a one-line row showing its name,
 * and onCreate fills that adapter once. onItemClick reads the row's value, sets the result and
 * closes the screen.
 */
package net.dravator.gyqmp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.basic.dao.model.response.gyqmp.GyQmpValueData
import com.dravator.xinhuasdk.databinding.ActivityBaseRecyclerViewBinding

/**
 * Picks one value of a list ("KEY_LIST", titled "KEY_TITLE"): a tap returns its "KEY_NAME" and
 * "KEY_ID" with RESULT_OK.
 */
class GyQmpSelectValueActivity : BaseRecyclerViewActivity<ActivityBaseRecyclerViewBinding>() {

    /**
     * A missing title extra gives an empty title, not null.
     */
    override fun getTitleText(): String = intent.getStringExtra("KEY_TITLE").orEmpty()

    override fun createAdapter(): BaseQuickAdapter<*, *> =
        object : BaseQuickAdapter<GyQmpValueData, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            override fun convert(holder: BaseViewHolder, item: GyQmpValueData) {
                holder.setText(android.R.id.text1, item.name)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The values come in whole with the intent, so the list has nothing to refresh or page in.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        // The cast checks only that the extra is a List, not its element type, so a missing extra
        // or one of another type gives null here.
        @Suppress("UNCHECKED_CAST")
        val values = intent.getSerializableExtra("KEY_LIST") as? List<GyQmpValueData>
        (adapter as BaseQuickAdapter<GyQmpValueData, *>).setList(values)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val value = adapter.getItem(position) as GyQmpValueData
        // Backing out without a tap leaves Android's default RESULT_CANCELED, so the caller gets a
        // name and id only after a real choice.
        setResult(Activity.RESULT_OK, Intent().putExtra("KEY_NAME", value.name).putExtra("KEY_ID", value.id))
        finish()
    }
}
