/*
 * Shows the departments passed in the depList extra as a divided list with pull-to-refresh and
 * load-more turned off, and hands the tapped one back to the caller. The base class receives the
 * divider and the adapter through the two create overrides. A tap puts the department under the
 * "department" extra with RESULT_OK and closes the screen.
 */
package com.dravator.rmcb.work.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.list.adapter.DepartmentAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.rmcb.R
import com.dravator.rmcb.work.network.response.DepartmentBean
import com.dravator.xinhuasdk.databinding.ActivityBaseRecyclerViewBinding
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder

@Route(path = "/work/activity/DepartmentSelectActivity")
class DepartmentSelectActivity :
    BaseRecyclerViewActivity<ActivityBaseRecyclerViewBinding>() {
    private val depList: ArrayList<DepartmentBean>? by lazy {
        intent.getParcelableArrayListExtra<DepartmentBean>("depList")
    }

    override fun getTitleText(): String =
        resources.getString(R.string.rmcb_work_department_select)


    /**
     * Same divider size, margin and colour as the channel list.
     */
    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return DividerDecorationBuilder.DividerBuilder(this)
            .sizeResId(R.dimen.rmcb_work_dp_0_5)
            .marginResId(R.dimen.dimen12).colorResId(R.color.divider).build()
    }

    override fun createAdapter(): BaseQuickAdapter<DepartmentBean, *> {
        return DepartmentAdapter(depList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list is fixed by the intent, so neither refresh nor load-more has anything to fetch.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)

        titleBar.visibility = View.VISIBLE
        titleBar.setLeftButton(0, R.mipmap.ic_back_black) {
            onBackClick(it)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Reads the tapped item from the adapter's own data, which was built from depList.
        val bean = adapter.data[i] as DepartmentBean
        val intent = Intent()
        intent.putExtra("department", bean)
        // The result is set before finish so that it is delivered when the screen closes.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
