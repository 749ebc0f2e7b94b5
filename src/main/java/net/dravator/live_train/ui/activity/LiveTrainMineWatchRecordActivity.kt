/*
 * Shows the user's watch records as a paged list, with a header row showing a total taken from the
 * launching intent. Each page request observes a LiveData from the view model and passes its
 * Result2 to renderWatchRecords. A successful page replaces the list when isRefresh is set and is
 * appended otherwise. An error shows the error view, whose retry calls reload. A separate
 * completion LiveData ends the loading state whatever the result.
 */
package net.dravator.live_train.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.basic.dao.model.response.live.UserWatchListResult
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder
import click.guard.DensityUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import live.train.adapter.WatchRecordAdapter
import app.emptyload.EmptyLoadHelper
import net.dravator.live_train.R
import net.dravator.live_train.base.Result2
import net.dravator.live_train.databinding.ActivityWatchRecordsBinding
import net.dravator.live_train.viewmodel.UserWatchRecordModel

/**
 * 观看记录
 */
@Route(path = "/live_train/activity/LiveTrainMineWatchRecordActivity")
class LiveTrainMineWatchRecordActivity : BaseRecyclerViewActivity<ActivityWatchRecordsBinding>() {

    /**
     * Scoped to this activity, so initData, onRefresh and onLoadMore all ask the same model
     * instance.
     */
    private val watchRecordModel: UserWatchRecordModel by viewModels()

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        // The adapter also acts as the divider size provider, so this cast holds only while
        // createAdapter returns a WatchRecordAdapter.
        return DividerDecorationBuilder.DividerBuilder(this)
            .colorResId(R.color.white).sizeProvider(adapter as WatchRecordAdapter).build()
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return WatchRecordAdapter()
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg))
        titleBar.visibility = View.VISIBLE
        titleBar.setTitle(R.string.mine_watch_record)
        titleBar.setLeftButton(0, R.drawable.ic_back_black) { activity?.finish() }
        val extras = intent.extras
        val textView = TextView(this)
        textView.layoutParams = android.view.ViewGroup.LayoutParams(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The total is read from the intent's watchCount extra as a String and placed after the
        // localized label.
        textView.text = "${textView.resources.getString(R.string.watch_time_sum)}: ${extras?.get("watchCount") as String?}"
        textView.background = ContextCompat.getDrawable(textView.context, R.color.record_btn_bg)
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.theme_black))
        // Padding is 16dp left, 12dp top and bottom and none on the right, converted to pixels.
        textView.setPadding(
            DensityUtils.dp2px(textView.context, 16f).toInt(),
            DensityUtils.dp2px(textView.context, 12f).toInt(),
            DensityUtils.dp2px(textView.context, 0f).toInt(),
            DensityUtils.dp2px(textView.context, 12f).toInt()
        )
        textView.paint.isFakeBoldText = true
        textView.textSize = 16f
        // As a header view, this row sits above the record items rather than in the adapter's data
        // list.
        adapter.addHeaderView(textView)
    }

    override fun createEmptyLoadHelper(): EmptyLoadHelper {
        // The retry action on the empty or error view calls reload.
        return EmptyLoadHelper.startBuilder().targetView(viewBinding.emptyViewContent).retryListener { reload() }.build()
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        super.onItemClick(adapter, view, position)
        adapter.getItem(position)
    }

    override fun initData() {
        super.initData()
        // Loading is ended here on every completion emission, apart from the Result2 handling
        // below.
        watchRecordModel.completionLiveData.observe(this) {
            finishLoading()
        }
        // Requests the page for the current pageNum and renders each result it emits.
        watchRecordModel.getViewRecordByUser(pageNum).observe(this) { result ->
            renderWatchRecords(result)
        }
    }

    private fun renderWatchRecords(result: Result2<UserWatchListResult?>?) {
        when (result) {
            is Result2.Success -> {
                // Content is shown before the data is checked, so an empty refresh result switches
                // to the empty view just after.
                emptyLoadHelper().showContent()
                val data = result.data?.list

                // An empty page during load-more changes nothing; only a refresh clears the list
                // and shows the empty view.
                if (data.isNullOrEmpty()) {
                    if (isRefresh) {
                        (adapter as WatchRecordAdapter).setList(ArrayList())
                        emptyLoadHelper().showEmpty(R.drawable.ic_no_data, "暂无内容~")
                    }
                } else {
                    if (isRefresh) {
                        // For example, a refresh that returns 10 records replaces the whole list,
                        // while a load-more that returns 10 records adds them after the rows
                        // already shown.
                        adapter.setList(data)
                    } else {
                        (adapter as WatchRecordAdapter).addData(data)
                    }
                }
            }
            is Result2.Loading -> {
                // A Loading result also ends the loading state.
                finishLoading()
            }
            is Result2.Error -> {
                // Shows the error text from the result with a retry option; the rows already in
                // the list stay in place.
                emptyLoadHelper().showError(R.drawable.ic_no_data, result.displayMessage)
            }
            else -> {
            }
        }
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        // Runs the same request-and-render path as initData, for the pageNum in effect after the
        // base refresh.
        watchRecordModel.getViewRecordByUser(pageNum).observe(this) { result ->
            renderWatchRecords(result)
        }
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        // Runs the same request-and-render path for the pageNum in effect after the base
        // load-more.
        watchRecordModel.getViewRecordByUser(pageNum).observe(this) { result ->
            renderWatchRecords(result)
        }
    }


}
