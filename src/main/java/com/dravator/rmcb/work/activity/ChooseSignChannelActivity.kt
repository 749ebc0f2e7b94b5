/*
 * Shows the channels available for a content type, lets the user pick channels or columns under
 * them, and submits the picks as a sign-in for one news item. A channel without columns is toggled
 * straight from the list. A channel with columns loads its column tree, and the first parent
 * column's children open in ChooseSignColumnFragment. Picks are kept in two parallel forms:
 * selectColumnList is the request payload, and selectAdapter shows one summary row per channel.
 * addSignColumn and deleteSignColumn act on whichever channel onItemClick last stored in
 * selectedChannel, and they do nothing while none is stored.
 */
package com.dravator.rmcb.work.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import event.RefreshEvent2
import app.list.adapter.SelectChannelAdapter
import app.list.adapter.SignChannelAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.widget.dialog.ConfirmDialog
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.basic.dao.model.events.BroadcastEventBus
import com.dravator.rmcb.R
import com.dravator.rmcb.dao.model.response.work.ChannelBean
import com.dravator.rmcb.dao.model.response.work.ColumnBean
import com.dravator.rmcb.dao.model.response.work.SelectChannelBean
import com.dravator.rmcb.databinding.RmcbActivityChooseSignChannelBinding
import com.dravator.rmcb.work.fragment.ChooseSignColumnFragment
import com.dravator.rmcb.work.network.Result
import com.dravator.rmcb.work.network.params.SignChannelBean
import com.dravator.rmcb.work.network.viewmodel.CentralViewModel
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder
import kotlinx.coroutines.launch
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 签入-选择频道
 */
@Route(path = "/work/activity/ChooseSignChannelActivity")
class ChooseSignChannelActivity : BaseRecyclerViewActivity<RmcbActivityChooseSignChannelBinding>() {

    /**
     * Falls back to 0 when the extra is missing; it is passed unchanged to both list requests.
     */
    private val contentType by lazy { intent.getIntExtra("contentType", 0) }
    /**
     * May be null; it is sent as-is in the sign-in request.
     */
    private val newsId by lazy { intent.getStringExtra("newsId") }

    /**
     * Holds one entry per picked column, or one entry with empty column id and name per checked
     * channel that has no columns.
     */
    private val selectColumnList = arrayListOf<SignChannelBean>()
    /**
     * Holds the ids of picked columns so prepareChildColumns can restore check marks when the
     * column fragment is opened again; empty ids are never added.
     */
    private val selectColumnIds = arrayListOf<String>()
    private var selectedChannel: ChannelBean? = null

    private val centralViewModel: CentralViewModel by viewModels()
    /**
     * Assigned in initWidget; addSignColumn and deleteSignColumn use it and so must not run before
     * then.
     */
    private lateinit var selectAdapter: SelectChannelAdapter

    override fun getTitleText(): String {
        return getString(R.string.rmcb_select_channel)
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return SignChannelAdapter()
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return DividerDecorationBuilder.DividerBuilder(this)
            .sizeResId(R.dimen.dimen0_5)
            .colorResId(R.color.divider)
            .marginResId(R.dimen.dimen20)
            .showLastDivider().build()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // When the last fragment detaches, after back pops the column fragment, the title set by
        // addColumnFragment is switched back.
        callback = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                super.onFragmentDetached(fm, f)
                if (fm.fragments.isEmpty()) {
                    titleBar.setTitle(R.string.rmcb_select_channel)
                }
            }
        }
        // The true flag also reports fragments nested inside other fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(callback, true)

        loadChannelList()
    }

    /**
     * Unregistered in onDestroy, so it must have been set by initData before the activity is
     * destroyed.
     */
    private lateinit var callback: FragmentManager.FragmentLifecycleCallbacks

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)

        titleBar.apply {
            visibility = View.VISIBLE
            setLeftButton(0, R.mipmap.ic_back_black) {
                onBackPressed()
            }
        }

        initRecyclerAdapter()
        initSignButton()
    }

    private fun loadChannelList() {
        // Only Success or Error change the layout; any other Result leaves the loading view shown.
        emptyLayout.showLoading()
        centralViewModel.getAvailableChannelList(contentType).observe(this) {
            if (it is Result.Success) {
                emptyLayout.showContent()
                adapter.setList(it.data?.list)
            } else if (it is Result.Error) {
                emptyLayout.showError()
            }
        }
    }

    /**
     * Only the first parent column of the response is used, and its children fill the fragment; an
     * empty or failed response opens nothing and shows nothing.
     */
    fun getColumnByChannel(channelId: String, keyword: String) {
        //获取当前频道下的母栏目列表
        centralViewModel.getColumnList(channelId, contentType, keyword).observe(this) {
            if (it is Result.Success) {
                if (it.data != null && it.data!!.list != null && it.data!!.list.isNotEmpty()) {
                    addColumnFragment(it.data!!.list[0])

                }
            }
        }
    }

    /**
     * Marks each child checked only if its id was picked earlier, e.g. children c1 and c2 with
     * selectColumnIds [c2] mark only c2. The children list is changed in place.
     */
    private fun prepareChildColumns(col: ColumnBean): ArrayList<ColumnBean> {
        val list = col.children ?: arrayListOf()
        list.forEach {
            //判断是否选中
            it.setCheck(selectColumnIds.contains(it.id))
        }
        return list as ArrayList<ColumnBean>
    }

    override fun onDestroy() {
        super.onDestroy()
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(callback)
    }

    /**
     * For a channel without columns, the caller passes an empty ColumnBean, so the entry carries
     * the channel with an empty column id.
     */
    fun addSignColumn(column: ColumnBean) {
        if (selectedChannel == null) return
        selectColumnList.add(
            SignChannelBean(
                selectedChannel!!.getId(),
                selectedChannel!!.getType(),
                column.getId(),
                column.getName()
            )
        )

        if (!TextUtils.isEmpty(column.id)) {
            selectColumnIds.add(column.id)
        }

        viewBinding.clBottom.visibility = View.VISIBLE

        // Set when the channel already has a summary row; a columnless channel's row stays as is,
        // because it has no column list to extend.
        var added = false
        selectAdapter.data.forEachIndexed { index, selectChannelBean ->
            if (selectChannelBean.getChannelId() == selectedChannel!!.getId()) {
                //更新item
                if (selectedChannel!!.hasColumn()) {
                    selectChannelBean.columnList.add(column)
                    selectAdapter.notifyItemChanged(index)
                }
                added = true
            }
        }
        // The button count changes only here and on row removal, so it counts channels, not
        // columns: two columns under A plus channel B show "签入(2)".
        if (!added) {
            //加入selectAdapter
            val bean = SelectChannelBean()
            bean.setChannelId(selectedChannel!!.getId())
            bean.setChannelName(selectedChannel!!.getName())
            if (selectedChannel!!.hasColumn()) {
                bean.columnList = arrayListOf(column)
            }
            selectAdapter.addData(bean)
            updateSignButtonText()
        }
    }

    fun deleteSignColumn(column: ColumnBean) {
        if (selectedChannel == null) return

        val columnId = column.id
        // Removes every payload entry with this column id, whichever channel it was added under.
        if (!TextUtils.isEmpty(columnId)) {
            selectColumnIds.remove(columnId)
            selectColumnList.removeAll {
                it.columnId == columnId
            }
        } else {
            // Entries of channels without columns are rebuilt from the channels still checked,
            // leaving out the one being deselected.
            selectColumnList.removeAll { TextUtils.isEmpty(it.columnId) }
            adapter.data.filterIsInstance<ChannelBean>().forEach {
                // The identity check leaves out the clicked channel, whose isCheck is still true
                // here because onItemClick flips it only after this call.
                if (it !== selectedChannel && it.isCheck && !it.hasColumn()) {
                    selectColumnList.add(SignChannelBean(it.getId(), it.getType(), "", ""))
                }
            }
        }

        // At most one summary row, the selected channel's, is removed per call.
        var removePos = -1

        selectAdapter.data.forEachIndexed { index, selectChannelBean ->
            if (selectChannelBean.getChannelId() == selectedChannel!!.getId()) {
                if (selectedChannel!!.hasColumn()) {
                    selectChannelBean.columnList.removeAll {
                        it.id == columnId
                    }
                    if (selectChannelBean.columnList.isNotEmpty()) {
                        //该频道下仍有栏目，刷新item
                        selectAdapter.notifyItemChanged(index)
                    } else {
                        removePos = index
                    }
                } else {
                    // A columnless channel's row holds nothing else, so it is removed outright.
                    removePos = index
                }
            }
        }

        if (removePos >= 0) {
            selectAdapter.removeAt(removePos)
            updateSignButtonText()

            // Hides the bottom panel once no channel is picked.
            if (selectAdapter.data.isEmpty()) {
                viewBinding.clBottom.visibility = View.GONE
            }
        }
    }

    fun addColumnFragment(column: ColumnBean) {
        viewBinding.flContainer.visibility = View.VISIBLE
        // The fragment receives the children already marked by prepareChildColumns.
        addFragment(
            R.id.fl_container,
            ChooseSignColumnFragment.newInstance(
                contentType,
                prepareChildColumns(column)
            ),
            ChooseSignColumnFragment::class.simpleName
        )
        titleBar.setTitle(R.string.rmcb_select_column)
    }

    /**
     * A null fragment is ignored. Putting the add on the back stack lets back pop the fragment,
     * which fires the detach callback. commitAllowingStateLoss lets the commit go through even
     * after state has been saved.
     */
    override fun addFragment(aId: Int, fragment: Fragment?, tag: String?) {
        fragment ?: return
        supportFragmentManager.beginTransaction().apply {
            addToBackStack(tag)
            add(aId, fragment, tag)
            commitAllowingStateLoss()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        selectedChannel = adapter.getItem(position) as ChannelBean

        if (selectedChannel == null) return

        // Channels with columns load their columns by id with an empty keyword; their check state
        // is not toggled here.
        if (selectedChannel!!.hasColumn()) {
            getColumnByChannel(selectedChannel!!.getId(), "")
        } else {
            //没有栏目的，放一个空的ColumnBean
            val tmpColumn = ColumnBean().apply {
                id = ""
                name = ""
            }
            // isCheck is read before the flip below, which deleteSignColumn relies on.
            if (selectedChannel!!.isCheck) {
                //取消选中
                deleteSignColumn(tmpColumn)

            } else {
                addSignColumn(tmpColumn)
            }

            selectedChannel!!.setCheck(!selectedChannel!!.isCheck())

            // Notifies with a payload, so the adapter can update the row without a full rebind.
            adapter.notifyItemChanged(position, 222)
        }
    }

    private fun initRecyclerAdapter() {
        selectAdapter = SelectChannelAdapter()
        viewBinding.recyclerSelect.adapter = selectAdapter
    }

    /**
     * The button submits whatever selectColumnList holds when the user confirms.
     */
    private fun initSignButton() {
        viewBinding.btnSign.onClick {
            //签入弹窗
            ConfirmDialog(this@ChooseSignChannelActivity).apply {
                setColors(
                    R.color.color_017DFD,
                    R.color.color_017DFD,
                    R.color.rmcb_black_222,
                    R.color.rmcb_black_222
                )
                setContent(
                    "",
                    getString(R.string.rmcb_sign_tips),
                    "确定",
                    "取消"
                )
                setConfirmListener(object : ConfirmDialog.ConfirmListener {

                    // Cancelling changes nothing; the picks stay as they are.
                    override fun onCancel(dialog: ConfirmDialog?) {
                    }

                    override fun onSure(dialog: ConfirmDialog?, button: AppCompatButton?) {
                        centralViewModel.addContentToSignChannel(newsId, selectColumnList)
                            .observe(this@ChooseSignChannelActivity) {
                                // On success the caller gets RESULT_OK, the activity finishes, and
                                // a RefreshEvent2 is posted; on failure nothing happens.
                                if (it is Result.Success) {
                                    setResult(RESULT_OK)
                                    finish()
                                    lifecycleScope.launch {
                                        BroadcastEventBus.postEvent(RefreshEvent2())
                                    }
                                }
                            }
                    }
                })
            }.show()
        }
    }

    private fun updateSignButtonText() {
        // Uses the number of summary rows, i.e. picked channels.
        viewBinding.btnSign.text = "签入(${selectAdapter.data.size})"
    }
}
