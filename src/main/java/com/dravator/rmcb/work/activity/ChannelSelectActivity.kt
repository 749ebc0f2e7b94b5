/*
 * Lets the user pick channels from a tree passed in through the intent, either opening a
 * manuscript library for one channel or collecting up to five channels for a later step, depending
 * on bizType. Tapping a row's more icon opens another instance of this screen on that row's
 * children, carrying the breadcrumb trail, the current picks and the same bizType. In bizType 2 to
 * 4 the picks live in the companion list checkChannels, which every nested page resets on create
 * and reloads in onResume, and which only the root page clears on destroy.
 */
package com.dravator.rmcb.work.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.rmcb.R
import com.dravator.rmcb.databinding.RmcbActivityChannelSelect2Binding
import com.dravator.rmcb.work.activity.operation.FinalReviewActivity
import com.dravator.rmcb.work.activity.operation.TransferReviewActivity
import com.dravator.rmcb.work.network.response.ChannelBean
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder
import app.list.adapter.ChannelAdapter
import app.list.adapter.ChannelCheckAdapter
import app.list.adapter.ChannelStepAdapter
import click.guard.ToastUtils2
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity

@Route(path = "/work/activity/ChannelSelectActivity")
class ChannelSelectActivity :  BaseTitleActivity<RmcbActivityChannelSelect2Binding>() {
    /**
     * Rows shown at this level; a nested page receives the tapped parent's children here.
     */
    private val channelList: ArrayList<ChannelBean>? by lazy {
        intent.getParcelableArrayListExtra("channelList")
    }
    /**
     * Picks handed over by the page that opened this one; they are copied into checkChannels on
     * create.
     */
    private val checkChannelList: ArrayList<ChannelBean>? by lazy {
        intent.getParcelableArrayListExtra("checkChannels")
    }
    /**
     * Ancestor trail, null only on the root page; it decides whether the step bar shows and
     * whether onDestroy clears the shared picks.
     */
    private val parentChannelList: ArrayList<ChannelBean>? by lazy {
        intent.getParcelableArrayListExtra("parentChannel")
    }

    private val bizType: Int by lazy {
        // A missing extra falls back to 1, the single-channel library flow.
        intent.getIntExtra("bizType",1)
    }

    /**
     * Created only for bizType 2 to 4, so it stays null in the other modes and the calls on it do
     * nothing.
     */
    private var checkChannelAdapter: ChannelCheckAdapter? = null

    private fun onChannelClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val bean = this.channelList?.get(i)
        bean?.let {
            // Non-root channels with checkedStatus 0 ignore taps; root channels (level 0) get past
            // this check but are turned away with a toast in the multi-select modes.
            if (bean.checkedStatus == 0 && bean.level != 0) return
            when {
                bizType == 1 -> startActivity<CentralManuscriptLibraryActivity>("channel" to bean)
                bizType == 2 || bizType == 3
                        || bizType == 4 -> {
                    if (bean.level == 0) {
                        ToastUtils2.show("当前频道不可选")
                        return
                    }
                    viewBinding.selectLayout.visibility = View.VISIBLE
                    //对频道个数，是否重复校验，
                    if ((this.checkChannelAdapter?.data?.size ?: 0) >= 5) {
                        ToastUtils2.show("频道最多选择五个~")
                        return
                    }
                    // Duplicates are found by id, so the same channel reached through another path
                    // is refused.
                    if (this.checkChannelAdapter?.data?.find { checked -> checked.id == bean.id } == null) {
                        this.checkChannelAdapter?.addData(bean)
                    } else {
                        ToastUtils2.show("频道已选择，请选择其他频道~")
                    }

                }
                bizType == 5 ->
                    startActivity<CloudManuscriptLibraryActivity>("channel" to bean)
            }
        }
    }

    private fun onChannelChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        when (view.id) {
            R.id.moreIv -> {
                val item = this.channelList!![i]
                // Drilling down stacks a new page; the current picks and bizType go with it, and
                // the trail gains the tapped item.
                startActivity<ChannelSelectActivity>(
                    "channelList" to item.children,
                    "checkChannels" to this.checkChannelAdapter?.data,
                    "parentChannel" to buildChannelTrail(item),
                    "bizType" to bizType
                )
            }
        }
    }

    private fun onCheckChannelChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        when (view.id) {
            // Removing a chip only changes the adapter's data; the bar stays visible even when it
            // empties until the next onResume.
            R.id.deleteIv -> this.checkChannelAdapter?.removeAt(i)
        }
    }

    /**
     * Returns the parent trail plus a copy of bean, so trail [A, B] and bean C give [A, B, C'],
     * where C' is built by copy from the five listed values passed by position.
     */
    private fun buildChannelTrail(bean: ChannelBean): List<ChannelBean> {
        val list: ArrayList<ChannelBean> = arrayListOf()
        val trailItem = bean.copy(
            bean.code,
            bean.id,
            bean.level,
            bean.name,
            bean.parentId
        )
        parentChannelList?.let { list.addAll(it) }
        list.add(trailItem)
        return list
    }


    private fun initChannelRecyclerView() {
        val adapter = ChannelAdapter(channelList)
        adapter.setOnItemClickListener { adapter, view, i -> onChannelClick(adapter, view, i) }
        adapter.setOnItemChildClickListener { adapter, view, i ->
            onChannelChildClick(
                adapter,
                view,
                i
            )
        }

        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ChannelSelectActivity)
            addItemDecoration(
                DividerDecorationBuilder.DividerBuilder(this@ChannelSelectActivity)
                    .sizeResId(R.dimen.rmcb_work_dp_0_5)
                    .marginResId(R.dimen.dimen12).colorResId(R.color.divider).build()
            )
            this.adapter = adapter
        }
    }

    private fun initCheckChannelRecyclerView() {
        if (2 == bizType || 3 == bizType
            || 4 == bizType
        ) {
            // Resets the shared list to the snapshot handed in, so a nested page starts from the
            // picks its opener passed; on the root page with no extra it ends up empty.
            checkChannels.clear()
            checkChannelList?.let { checkChannels.addAll(it) }

            viewBinding.selectLayout.visibility = View.VISIBLE
            // Confirm sends the shared list, not the adapter's data, to the screen for the current
            // bizType.
            viewBinding.confirmTv.onClick {
                if (2 == bizType) {
                    startActivity<ManuscriptInfoActivity>("channel" to checkChannels)
                } else if (3 == bizType) {
                    startActivity<TransferReviewActivity>("channel" to checkChannels)
                } else if (4 == bizType) {//终审
                    startActivity<FinalReviewActivity>("channel" to checkChannels)
                }
            }
            viewBinding.selectRecyclerView.apply {
                layoutManager = LinearLayoutManager(
                    this@ChannelSelectActivity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                checkChannelAdapter = ChannelCheckAdapter(checkChannels)
                checkChannelAdapter?.setOnItemChildClickListener { adapter, view, i ->
                    onCheckChannelChildClick(adapter, view, i)
                }
                adapter = checkChannelAdapter
            }
        }
    }

    override fun getTitleText(): String = resources.getString(R.string.rmcb_work_channel_select)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.visibility = View.VISIBLE
        titleBar.setLeftButton(0, R.mipmap.ic_back_black) {
            onBackClick(it)
        }
        initStepRecyclerView()
        initChannelRecyclerView()
        initCheckChannelRecyclerView()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun initStepRecyclerView() {
        // The step bar appears only on nested pages, which are the ones that receive a trail.
        viewBinding.stepRecyclerView.visibility = if (parentChannelList == null) View.GONE else View.VISIBLE
        parentChannelList?.let {
            viewBinding.stepRecyclerView.apply {
                layoutManager = LinearLayoutManager(
                    this@ChannelSelectActivity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                adapter = ChannelStepAdapter(parentChannelList)
            }
        }
    }

    companion object {
        // Checked channels shared by all nested channel selection pages
        @JvmStatic
        val checkChannels: MutableList<ChannelBean> = mutableListOf()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the root page clears the shared picks; nested pages leave them so the page below
        // still shows them when it resumes.
        if (parentChannelList == null) {
            checkChannels.clear()
        }
    }

    override fun onResume() {
        super.onResume()
        if (2 == bizType || 3 == bizType
            || 4 == bizType
        ) {
            // Runs after onCreate and again each time a nested page closes, hiding the bar when
            // nothing is picked and reloading the chips from the shared list.
            viewBinding.selectLayout.visibility =
                if (checkChannels.isNullOrEmpty()) View.GONE else View.VISIBLE
            checkChannelAdapter?.setList(checkChannels)
        }
    }
}
