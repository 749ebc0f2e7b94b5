/*
 * Shows a paged list of manuscripts for one channel, filtered by content type, and lets the user
 * multi-select rows to submit them for first review or delete them. Each load sends channelId,
 * contentType, state and the base class's pageNum to CentralViewModel and handles the returned
 * Result in getUserManuscriptList. Changing the type filter or receiving a MineEvent reloads the
 * list from the top through scrollListToTop, and a successful submit or delete refreshes it
 * through onRefresh. setOperateMode keeps the bottom operate bar, the adapter's selection flag and
 * the host activity's right button in step, and clears all checks when selection mode is turned
 * off.
 */
package com.dravator.rmcb.work.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.ManuscriptListAdapter
import app.list.adapter.ManuscriptTypeAdapter2
import click.guard.ToastUtils2
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.widget.dialog.ConfirmDialog
import com.dravator.basic.core.base.BaseRecyclerFragment
import com.dravator.basic.dao.model.events.BroadcastEventBus
import com.dravator.rmcb.R
import com.dravator.rmcb.dao.model.ManuscriptTypeBean
import com.dravator.rmcb.databinding.RmcbFragmentManuscriptList2Binding
import com.dravator.rmcb.work.activity.CentralManuscriptLibraryActivity
import com.dravator.rmcb.work.activity.ManuscriptDetailActivity
import com.dravator.rmcb.work.network.Result
import com.dravator.rmcb.work.network.params.SubNewsParams
import com.dravator.rmcb.work.network.response.ManuscriptBean
import com.dravator.rmcb.work.network.viewmodel.CentralViewModel
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDividerDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import decoration.SpaceItemDecoration
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import app.emptyload.EmptyLoadHelper
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.support.v4.startActivity
import kotlin.jvm.JvmStatic

/**
 * 稿件列表界面
 */
class ManuscriptListFragment : BaseRecyclerFragment<RmcbFragmentManuscriptList2Binding>() {
    /**
     * Falls back to "0" when the key is missing, but is null if there is no arguments bundle at
     * all; getUserManuscriptList reads it with !!, so the fragment needs the bundle that
     * newInstance supplies.
     */
    private val state by lazy { arguments?.getString("state","0") }
    private val firstChannelId by lazy { arguments?.getString("channelId", "") }
    /**
     * Starts empty, is set from firstChannelId in initWidget, and is replaced by every MineEvent.
     */
    private var channelId=""
    /**
     * Holds one of the codes built in initTypeList, such as "0" for all types or "2,3" for two
     * types at once.
     */
    private var contentType = "0" // 筛选类型
    private val viewModel: CentralViewModel by viewModels()
    override fun getRecyclerAdapter(): BaseQuickAdapter<ManuscriptBean, *> {
        return ManuscriptListAdapter().apply {
            // A long press turns on selection mode only when state is "0". Returning true consumes
            // the long press.
            setOnItemLongClickListener { adapter, view, position ->
                if ("0" == state) setOperateMode(true)
                return@setOnItemLongClickListener true
            }
        }
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return ItemDividerDecoration.Builder(context).sizeResId(R.dimen.dimen0_5)
            .colorResId(R.color.theme_small_bg_color).marginResId(R.dimen.dimen16).showLastDivider().build()
    }

    override fun getEmptyLoadX(): EmptyLoadHelper? {
        // The reload action on the empty or error view goes to onClickEmptyLayout in the base
        // class.
        return EmptyLoadHelper.builder().attach(viewBinding.refreshLayout).setOnReloadListener { onClickEmptyLayout() }.build()
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        initTypeList()
        getUserManuscriptList()
        // 监听全局广播事件
        lifecycleScope.launch {
            // Each broadcast switches the list to the event's channel and reloads it from the top.
            // Flow.collect(FlowCollector) is internal in coroutines 1.5.
            @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class) BroadcastEventBus.events.filterIsInstance<BroadcastEventBus.MineEvent>().collect(object :FlowCollector<BroadcastEventBus.MineEvent>{
                override suspend fun emit(value: BroadcastEventBus.MineEvent) {
                    // Only the channel changes here; the chosen content type stays, so the reload
                    // keeps the current type filter.
                    channelId = value.channelId
                    scrollListToTop()
                }

            })
        }


    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_bg_ff_1d1d1e))
        // An empty string is used when no channelId argument was given.
        channelId=firstChannelId?:""
        // 编辑状态下-提交按钮
        viewBinding.submitTv.onClick {
            // Checked flags live on the beans themselves, so rows that are scrolled out of view
            // are still collected.
            val selectedList = arrayListOf<ManuscriptBean>()
            adapter.data.forEach {
                if((it as ManuscriptBean).checked) selectedList.add(it)
            }
            if(selectedList.isNullOrEmpty()) {
                ToastUtils2.show("请选择稿件")
                return@onClick
            }
            val dialog = ConfirmDialog(context)
            dialog.messageView().textSize = 18f;
            dialog.setTexts(
                "",
                "确认提交当前稿件至一审稿件库？",
                "确定",
                "取消"
            )
            dialog.setConfirmClickListener(object : ConfirmDialog.ConfirmClickListener {
                override fun confirm() {
                    dialog.dismiss()
                    // submit reads the checked rows from adapter.data again, so it does not use
                    // selectedList.
                    submit()
                }

                override fun cancel() {
                    dialog.dismiss()
                }

            })
            dialog.show()
        }
        // 编辑状态下-删除按钮
        viewBinding.cancelTv.onClick {
            val selectedList = arrayListOf<ManuscriptBean>()
            adapter.data.forEach {
                if((it as ManuscriptBean).checked) selectedList.add(it)
            }
            if(selectedList.isNullOrEmpty()) {
                ToastUtils2.show("请选择稿件")
                return@onClick
            }
            val dialog = ConfirmDialog(context)
            dialog.setTextColors(R.color.color_017DFD,R.color.color_017DFD, R.color.rmcb_black_222,R.color.rmcb_black_222)
            dialog.setTexts(
                "",
                getString(R.string.rmcb_dialog_msg,selectedList.size),
                "确定",
                "取消"
            )
            dialog.setConfirmClickListener(object : ConfirmDialog.ConfirmClickListener {
                override fun confirm() {
                    dialog.dismiss()
                    // One delete request is sent per selected item. Each success shows its own
                    // toast, refreshes the list and leaves selection mode, so deleting 3 items
                    // gives 3 toasts and 3 refreshes.
                    selectedList.forEach { deleteManuscript(it.contentId) }
                }

                override fun cancel() {
                    dialog.dismiss()
                }

            })
            dialog.show()

        }
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        // Uses the same loader as refresh; isRefresh, read inside it, decides whether the results
        // are appended or replace the list.
        getUserManuscriptList()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        getUserManuscriptList()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter is ManuscriptListAdapter) {
            val item = adapter.data[position]
            // Toggling only flips the bean's flag, and notifyItemChanged redraws that one row.
            if (adapter.selectionMode) {// 多选模式
                item.checked = item.checked.not()
                adapter.notifyItemChanged(position)
            } else {// 跳转到详情
                // The detail screen gets item.id, while delete and submit use contentId.
                startActivity<ManuscriptDetailActivity>("id" to item.id)
            }
        }
    }

    private fun getUserManuscriptList() {
        viewModel.getManuscriptList(channelId,contentType,state!!,pageNum).observe(this){ result ->
            when(result){
                is Result.Success-> {
                    val body = result.data!!
                    // Called first on every success, so the refresh or load-more indicator is
                    // always finished, even when the list is empty.
                    updateLoadState(body.pages)
                    emptyLoad.showSuccess()
                    val list = body.list
                    // An empty page during load-more changes nothing but the footer state, while
                    // an empty first page clears the list.
                    if (list.isEmpty()) { // 加载结果为空处理
                        if (isRefresh) {
                            adapter.setList(arrayListOf<Any>())
                            // The empty view appears only if the adapter has no items left after
                            // the clear.
                            if(adapter.itemCount==0) emptyLoad.showEmpty(R.drawable.ic_no_data,"当前暂无内容呢~")
                        }
                    } else {
                        if (isRefresh) adapter.setList(list) else (adapter as ManuscriptListAdapter).addData(list)
                    }
                }
                is Result.Error-> {
                    // A failed first page replaces the content with the error view. A failed later
                    // page only shows a toast, so the rows already loaded stay.
                    if (isRefresh) {
                        viewBinding.refreshLayout.finishRefresh(false)
                        emptyLoad.showError(R.drawable.ic_no_data,result.msg)
                    } else {
                        viewBinding.refreshLayout.finishLoadMore(false)
                        ToastUtils2.show(result.msg)
                    }
                }
            }
        }
    }

    /* 多选模式 */
    fun setOperateMode(operateMode: Boolean) {
        if (operateMode.not()) { // 取消多选模式-重置所有列表勾选状态
            // Only ManuscriptBean rows are reset.
            adapter.data.forEach { if(it is ManuscriptBean) it.checked=false }
        }
        viewBinding.operateLayout.visibility = if (operateMode) View.VISIBLE else View.GONE
        (adapter as ManuscriptListAdapter).selectionMode=operateMode
        (activity as CentralManuscriptLibraryActivity).showOrHideRightBtn(operateMode)
        // Every row is redrawn so that each one shows or hides its selection state together.
        adapter.notifyItemRangeChanged(0, adapter.data.size)
    }

    /**
     * 初始化分类-栏目类型
     */
    private fun initTypeList() {
        val dataList = arrayListOf<ManuscriptTypeBean>()
        // Each entry pairs a label with the contentType code sent to the server. Only "全部" starts
        // checked, which matches the initial contentType of "0".
        dataList.add(ManuscriptTypeBean("全部","0",true))
        dataList.add(ManuscriptTypeBean("音频","5",false))
        dataList.add(ManuscriptTypeBean("视频","4",false))
        dataList.add(ManuscriptTypeBean("图集","2,3",false))
        dataList.add(ManuscriptTypeBean("图文","1",false))

        // Five columns for five types keep all filters on one row.
        viewBinding.typeRecyclerView.layoutManager=GridLayoutManager(context,5)
        // The check stops a second spacing decoration from being added if this runs again on the
        // same view.
        if (viewBinding.typeRecyclerView.itemDecorationCount==0) viewBinding.typeRecyclerView.addItemDecoration(
            SpaceItemDecoration(SizeUtils.dp2px(6f),SizeUtils.dp2px(8f))
        )
        val typeAdapter= ManuscriptTypeAdapter2(dataList)
        viewBinding.typeRecyclerView.adapter = typeAdapter
        typeAdapter.setOnItemClickListener { adapter, view, position ->
            typeAdapter.dataList.forEach { it.setCheck(false) }
            typeAdapter.dataList[position].setCheck(true)
            typeAdapter.notifyItemRangeChanged(0,typeAdapter.dataList.size)
            contentType=typeAdapter.dataList[position].contentType
            // The list is reloaded from the top with the new contentType.
            scrollListToTop()
        }
    }

    /**
     * 滚动主列表到顶部，并延迟触发刷新
     */
    fun scrollListToTop() {
        with(viewBinding.recyclerView) {
            scrollToPosition(0)
            // post runs autoRefresh after the scroll request has been queued on the view. The
            // refreshLayout here is the fragment's, not a member of RecyclerView.
            post { refreshLayout.autoRefresh() } // 延迟
        }
    }
    private fun deleteManuscript(id:String){
        viewModel.deleteManuscript(id).observe(this){ result ->
            when(result){
                is Result.Success-> {
                    ToastUtils2.show(result.data?.msg)
                    // Calls onRefresh directly with the fragment's refreshLayout instead of going
                    // through the pull gesture.
                    onRefresh(refreshLayout)
                    setOperateMode(false)
                }
                is Result.Error-> ToastUtils2.show(result.msg)
            }
        }
    }

    private fun submit() {
        // Checked contentIds are joined with commas, so two checked rows with ids a and b give
        // "a,b".
        val contentId = adapter.data.filter { (it as ManuscriptBean).checked }
            .joinToString(separator = ",") { (it as ManuscriptBean).contentId }
        viewModel.submitNewsCheck(SubNewsParams(contentId,1)).observe(this){
            when(it){
                is Result.Success -> {
                    ToastUtils2.show("提交成功")
                    onRefresh(refreshLayout)
                    setOperateMode(false)
                }
                is Result.Error -> {
                    ToastUtils2.show(it.msg)
                }
            }
        }
    }

    private fun updateLoadState(pages: Int){
        // Example: pageNum 1 with pages 1 ends the refresh with no more data, and pageNum 2 with
        // pages 3 ends the load-more so that further pages can still load.
        if (pageNum == 1){
            if (pages == pageNum) {
                viewBinding.refreshLayout.finishRefreshWithNoMoreData()
            } else {
                viewBinding.refreshLayout.finishRefresh()
            }
        }else if (pages == pageNum){
            viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        }else{
            viewBinding.refreshLayout.finishLoadMore()
        }
    }

    companion object FragmentFactory {

        @JvmStatic
        fun newInstance(state: String,cid: String): ManuscriptListFragment {
            val f = ManuscriptListFragment()
            val b = Bundle()
            b.putString("state", state)
            b.putString("channelId", cid)
            f.arguments = b
            return f
        }
    }
}
