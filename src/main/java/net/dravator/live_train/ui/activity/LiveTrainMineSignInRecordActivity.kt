/*
 * Shows the user's sign-in records as a paged, refreshable list, with a header line showing the
 * sign-in count passed in the launching intent. Each first load, refresh or load-more asks
 * UserSignRecordModel for the page in pageNum and observes the returned LiveData. Every result
 * goes through handleSignRecordResult, which either replaces or appends rows, or switches the
 * empty/error view. The record list and the page state (pageNum, isRefresh) come from
 * BaseRecyclerViewActivity.
 */
package net.dravator.live_train.ui.activity

import live.train.adapter.SignRecordAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.basic.dao.model.response.live.UserSignListResult
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder
import app.emptyload.EmptyLoadHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import net.dravator.live_train.R
import net.dravator.live_train.base.Result2
import net.dravator.live_train.databinding.ActivityWatchRecordsBinding
import net.dravator.live_train.viewmodel.UserSignRecordModel
import click.guard.DensityUtils

@Route(path = "/live_train/activity/LiveTrainMineSignInRecordActivity")
class LiveTrainMineSignInRecordActivity :
    BaseRecyclerViewActivity<ActivityWatchRecordsBinding>() {

    /**
     * Lazily created through the activity's viewModels delegate and read only through
     * getSignRecordModel, so the model is built on first use.
     */
    private val viewModelDelegate: Lazy<UserSignRecordModel> = viewModels()

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return DividerDecorationBuilder.DividerBuilder(context)
            .sizeRes(R.dimen.dimen0_5)
            .colorResId(R.color.theme_small_bg_color)
            .marginRes(R.dimen.dimen12)
            .showLastDivider()
            .build()
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)

        recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg))

        val titleBar = titleBar
        titleBar.visibility = View.VISIBLE
        titleBar.setTitle(R.string.mine_sign_record)
        titleBar.setLeftButton(
            0,
            R.drawable.ic_back_black
        ) { activity?.finish() }

        val bundle = intent.extras
        val header = TextView(this)
        header.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The count comes from the "signCount" extra; with no extras, null is passed into the
        // format string.
        header.text = header.resources.getString(R.string.sign_in_count1, bundle?.get("signCount"))
        header.background = ContextCompat.getDrawable(header.context, R.color.record_btn_bg)
        header.setTextColor(ContextCompat.getColor(header.context, R.color.theme_black))
        // Padding is 16dp at the start, 12dp top and bottom, and none at the end, each converted
        // to pixels for the current screen.
        header.setPadding(
            DensityUtils.dp2px(header.context, 16f).toInt(),
            DensityUtils.dp2px(header.context, 12f).toInt(),
            DensityUtils.dp2px(header.context, 0f).toInt(),
            DensityUtils.dp2px(header.context, 12f).toInt()
        )
        header.paint.isFakeBoldText = true
        header.textSize = 16f
        // Added as an adapter header, so it sits above the first record and stays there when the
        // list data is replaced.
        adapter.addHeaderView(header)
    }


    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return SignRecordAdapter()
    }

    override fun createEmptyLoadHelper(): EmptyLoadHelper {
        // Retry calls reload, letting the user request the list again from the error state.
        return EmptyLoadHelper.startBuilder().setTargetView(viewBinding.emptyViewContent)
            .setOnRetryClickListener { reload() }.build()
    }

    override fun initData() {
        super.initData()
        getSignRecordModel().apply {
            // Observed once here; hideLoading runs on every completion signal, whichever request
            // produced it.
            completionLiveData.observe(this@LiveTrainMineSignInRecordActivity) {
                hideLoading()
            }

            // First page request; later pages come from onLoadMore and onRefresh with the same
            // handler.
            getSignRecordByUser(pageNum)
                .observe(this@LiveTrainMineSignInRecordActivity) { handleSignRecordResult(it) }
        }
    }

    fun getSignRecordModel() = viewModelDelegate.value

    fun handleSignRecordResult(
        result: Result2<UserSignListResult>
    ) {
        if (result !is Result2.Success) {
            when (result) {
                is Result2.Error -> {
                    emptyLoadHelper().showError(R.drawable.ic_no_data, result.displayMessage)
                }
                // A Loading result hides the loading indicator rather than showing it; any other
                // non-Success result is ignored.
                Result2.Loading -> {
                    hideLoading()
                }
                else -> {}
            }
        } else {
            emptyLoadHelper().showContent()
            val listData = result.data?.list
            if (!listData.isNullOrEmpty()) {
                // A refresh replaces all rows, while a load-more appends, so page 2 rows follow
                // page 1 rows.
                if (isRefresh) {
                    adapter.setList(listData)
                } else {
                    (adapter as SignRecordAdapter).addData(listData)
                }
            } else if (isRefresh) {
                (adapter as SignRecordAdapter).setList(ArrayList())
                // Only shown on refresh; an empty load-more page leaves the current rows and view
                // unchanged.
                emptyLoadHelper().showEmpty(R.drawable.ic_no_data, "暂无内容~")
            }
        }
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        // The super call runs before pageNum is read, so any page change it makes is used by this
        // request.
        getSignRecordModel().getSignRecordByUser(pageNum)
            .observe(this) { handleSignRecordResult(it) }
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        // Appended results depend on isRefresh being false at this point, which the handler
        // checks.
        getSignRecordModel().getSignRecordByUser(pageNum)
            .observe(this) { handleSignRecordResult(it) }
    }

}
