/*
 * Shows the current user's questions as a paged, pull-to-refresh list. initData and the refresh
 * and load-more callbacks each ask the view model for page pageNum and observe the returned
 * LiveData. Every result goes through renderQuestions, which uses the base class's isRefresh flag
 * to decide whether to replace or append rows. It also switches the empty/error helper between
 * content, empty and error states.
 */
package net.dravator.live_train.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.basic.dao.model.response.live.UserQuestionListResult
import com.dravator.xinhuasdk.databinding.ActivityBaseRecyclerViewBinding
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import live.train.adapter.QuestionListAdapter
import net.dravator.live_train.R
import net.dravator.live_train.base.Result2
import net.dravator.live_train.viewmodel.UserQuestionModel

/**
 * 提问列表activity
 *
 */
@Route(path = "/live_train/activity/LiveTrainMineQuestionActivity")
class LiveTrainMineQuestionActivity :
    BaseRecyclerViewActivity<ActivityBaseRecyclerViewBinding>() {
    /**
     * Created lazily on first access and scoped to this activity, so the view model outlives
     * configuration changes.
     */
    private val viewModel by viewModels<UserQuestionModel>()

    fun getQuestionModel() = viewModel

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        // Draws a thin themed line with side margins between rows, and also after the last row.
        return DividerDecorationBuilder.DividerBuilder(context)
            .sizeResId(R.dimen.dimen0_5)
            .colorResId(R.color.theme_small_bg_color)
            .marginResId(R.dimen.dimen12)
            .showLastDivider()
            .build()
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return QuestionListAdapter()
    }

    override fun initData() {
        super.initData()
        getQuestionModel().let {
            // Any emission on this stream hides the loading indicator, whatever the outcome.
            it.completionLiveData.observe(this) {
                hideLoading()
            }
            // Loads the initial page; results arrive only while this activity's lifecycle is
            // active.
            it.getQuestionsByUser(pageNum).observe(this, ::renderQuestions)
        }

    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg))
        titleBar.run {
            visibility = View.VISIBLE
            setTitle(R.string.mine_question)
            setLeftButton(0, R.drawable.ic_back_black) {
                activity?.finish()
            }
        }
    }

    /**
     * Non-empty data replaces the adapter list on refresh and appends it otherwise. Empty data on
     * refresh clears the list and shows the placeholder. Empty data on load-more leaves the
     * current rows untouched.
     */
    fun renderQuestions(questionEvent: Result2<UserQuestionListResult>) {
        when (questionEvent) {
            is Result2.Success -> {
                emptyLoadHelper().showContent()
                val list = questionEvent.data?.list
                if (!list.isNullOrEmpty()) {
                    if (isRefresh) {
                        adapter.setList(list)
                    } else {
                        (adapter as QuestionListAdapter).addData(list)
                    }
                } else {
                    // For example, a load-more that returns zero items reaches this branch with
                    // isRefresh false and changes nothing.
                    if (isRefresh) {
                        (adapter as QuestionListAdapter).setList(arrayListOf())
                        if (adapter.itemCount == 0) {
                            emptyLoadHelper().showEmpty(
                                R.drawable.ic_no_data,
                                "暂无内容~"
                            )
                        }
                    }
                }
            }
            is Result2.Error -> {
                // Replaces the content view with an error view carrying the result's
                // displayMessage.
                emptyLoadHelper().showError(
                    R.drawable.ic_no_data,
                    questionEvent.displayMessage
                )
            }
            Result2.Loading -> {
                hideLoading()
            }
            else -> {}
        }
    }

    /**
     * 刷新加载更多
     */
    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        // super runs first, so the request uses the pageNum the base class holds after it has
        // handled the gesture.
        getQuestionModel().getQuestionsByUser(pageNum).observe(this, ::renderQuestions)
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        // Observes a fresh LiveData for the refreshed page; the isRefresh state read in
        // renderQuestions decides that rows are replaced.
        getQuestionModel().getQuestionsByUser(pageNum).observe(this, ::renderQuestions)
    }
}
