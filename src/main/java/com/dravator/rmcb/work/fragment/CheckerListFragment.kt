/*
 * Shows the people passed in the fragment arguments as a list the user can tick, and returns the
 * ticked ones to the host activity. In select mode (type 1) the ticked people also appear in a
 * horizontal avatar strip; in list mode (type 2) their names are joined into one line of text. The
 * confirm button then sets the activity result and finishes the activity. initWidget must call
 * setupSelectView before setupRecyclerView, because restoring the ticks refreshes the strip
 * through selectAdapter, which setupSelectView creates.
 */
package com.dravator.rmcb.work.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.list.adapter.CheckerAdapter
import app.list.adapter.CheckerAvatarAdapter
import com.dravator.basic.core.base.BaseTitleFragment
import com.dravator.rmcb.R
import com.dravator.rmcb.databinding.RmcbFragmentCheckerList2Binding
import com.dravator.rmcb.work.network.response.CheckerBean
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder
import org.jetbrains.anko.sdk27.coroutines.onClick

class CheckerListFragment : BaseTitleFragment<RmcbFragmentCheckerList2Binding>() {

    companion object {
        const val TYPE_KEY = "type"
        const val TYPE_SELECT = 1 //选择模式
        const val TYPE_LIST = 2 //仅显示列表
        const val DATA_LIST_KEY = "dataList" //数据集合
        const val CHECKER_IDS_KEY = "checkerIds" //默认选中的人员id

        @JvmStatic
        fun createInstance( type: Int,checker: List<CheckerBean>,checkerIds: String? = "") = CheckerListFragment().apply {
            arguments = Bundle().also {
                it.putInt(TYPE_KEY, type)
                // 确保数据被复制成新的 ArrayList，并且 CheckerBean 必须实现 Parcelable
                // 最终传递的是这个新的、独立的列表
                it.putParcelableArrayList(DATA_LIST_KEY, ArrayList(checker))
                it.putString(CHECKER_IDS_KEY, checkerIds)
            }
        }
    }

    /**
     * Read once from the arguments. If the arguments are missing this is null, and every loop over
     * it simply does nothing.
     */
    private val dataList by lazy {
        arguments?.getParcelableArrayList<CheckerBean>(DATA_LIST_KEY)
    }

    private val checkerIds:String? by lazy {
        arguments?.getString(CHECKER_IDS_KEY)
    }

    //Fragment模式
    //1 选人   2 列表
    private val checkType: Int? by lazy {
        // The default of 1 means a missing type key acts as select mode; the value is null only
        // when there are no arguments at all.
        arguments?.getInt(TYPE_KEY,1)
    }

    var selectAdapter: CheckerAvatarAdapter? =null

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleBar.visibility = View.GONE

        setupSelectView()
        setupRecyclerView()

        viewBinding.confirmTv.onClick {

            //选择确认后结果
            dataList?.filter { it.checked }?.let { result->
                val resultIds = result.joinToString(separator = ",") { it.id }
                val resultNames = result.joinToString(";") { it.name }

                val intent = Intent()
                intent.putExtra("ids",resultIds)
                intent.putExtra("names",resultNames)
                intent.putExtra("type",  checkType)
                activity?.setResult(Activity.RESULT_OK,intent)
                activity?.finish()
            }
        }

    }

    /** 恢复选择状态 */
    private fun restoreChecked() {

        //恢复选中状态
        if (checkType==TYPE_SELECT) {
            //数据恢复勾选
            checkerIds?.split(",")?.forEach { id->
                dataList?.forEach { checker->
                    if (id == checker.id) {
                        checker.checked = true
                    }
                }
            }

            updateSelectedList()
        }

    }


    private fun setupRecyclerView() {

        // The ticks are restored before the adapter is built, so the first rows drawn already show
        // them.
        restoreChecked()

        //填充列表
        val checkerAdapter = CheckerAdapter(dataList).apply {
            headVisible = checkType == TYPE_SELECT
            // Each click flips that row's tick and redraws only that row, then refreshes the
            // summary that matches the mode.
            setOnItemChildClickListener { _, _, position ->
                val checkerBean = data[position]
                checkerBean.checked = !checkerBean.checked
                notifyItemChanged(position)

                if (checkType != TYPE_SELECT) {
                    updateSelectedNames()
                } else {
                    updateSelectedList()
                }
            }
        }

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding.recyclerView.addItemDecoration(DividerDecorationBuilder.DividerBuilder(context)
            .size(R.dimen.rmcb_work_dp_0_5)
            .margin(R.dimen.dimen12, R.dimen.dimen12)
            .color(R.color.divider)
            .build())
        viewBinding.recyclerView.adapter = checkerAdapter

    }

    /** 设置选中显示状态 */
    private fun setupSelectView() {

        // In list mode the names text inside scrollView is used; in select mode the avatar strip
        // is used.
        if (checkType != TYPE_SELECT) {
            viewBinding.scrollView.visibility = View.VISIBLE
        } else {
            viewBinding.selectRecyclerView.visibility = View.VISIBLE
            viewBinding.selectRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            selectAdapter = CheckerAvatarAdapter()
            viewBinding.selectRecyclerView.adapter = selectAdapter
        }

    }

    /** 更新选中名称 */
    private fun updateSelectedNames() {

        // A "、" follows every name and the last one is cut off, so "A、B、" becomes "A、B". count
        // fills the number in the confirm label.
        var count = 0
        val builder = StringBuilder()

        dataList?.forEach {
            if (it.checked) {
                builder.append(it.name)
                builder.append("、")
                count++
            }
        }

        viewBinding.confirmTv.text = getString(R.string.rmcb_confirm_check, count)

        // An empty builder means nothing is ticked, so the summary area is hidden.
        if (builder.isEmpty()) {
            viewBinding.deptLayout.visibility = View.GONE
        } else {
            viewBinding.deptLayout.visibility = View.VISIBLE
            viewBinding.selectNameTv.text = builder.substring(0, builder.length - 1)
        }

    }

    /** 更新选中列表 */
    private fun updateSelectedList() {

        val checkedList = arrayListOf<CheckerBean>()
        var count = 0
        dataList?.forEach {
            if (it.checked) {
                checkedList.add(it)
                count++
            }
        }
        // selectAdapter is only created in select mode, so in list mode this call does nothing.
        selectAdapter?.setList(checkedList)


        if (checkedList.isEmpty()) {
            viewBinding.deptLayout.visibility = View.GONE
        } else {
            viewBinding.deptLayout.visibility = View.VISIBLE
        }

        // count always equals checkedList.size here.
        viewBinding.confirmTv.text = getString(R.string.rmcb_confirm_check, count)

    }

}
