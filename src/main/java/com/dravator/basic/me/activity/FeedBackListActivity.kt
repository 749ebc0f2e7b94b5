/*
 * Shows the signed-in user's feedback entries as a paged list with pull-to-refresh and load-more.
 * initWidget sets up the title bar, puts a floating add button over the list and shows the loading
 * view. initData, onRefresh and onLoadMore all call loadFeedbackList, which asks for the current
 * page and then either replaces the rows or appends to them, depending on isRefresh. Whether the
 * request succeeds or fails, its doFinally hides the loader and switches to the empty view when no
 * rows are left. Tapping a row opens the detail screen with that entry. Tapping add opens the
 * editor and refreshes the list when the editor returns RESULT_OK.
 */
package com.dravator.basic.me.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.basic.core.base.startActivityForResult
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.dao.model.params.BaseListParam
import com.dravator.basic.dao.model.response.feedback.FeedbackResponse
import com.dravator.basic.me.R
import com.dravator.basic.me.adapter.FeedBackListAdapter
import com.dravator.xinhuasdk.databinding.ActivityBaseRecyclerViewBinding
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder
import reactive.ResultObserver
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.api.UserApi
import auth.UserSession
import advert.RxLifecycleUtils
import app.emptyload.EmptyLoadHelper
import io.reactivex.disposables.Disposable
import org.jetbrains.anko.sdk27.coroutines.onClick

@Route(path = "/me/FeedBackListActivity")
class FeedBackListActivity : BaseRecyclerViewActivity<ActivityBaseRecyclerViewBinding>() {
    /**
     * Thin dividers (dimen0_5) with 12-dimen side margins, also drawn below the last row.
     */
    override fun createItemDecoration(): RecyclerView.ItemDecoration? {

        return DividerDecorationBuilder.DividerBuilder(context)
            .sizeRes(R.dimen.dimen0_5)
            .colorRes(com.dravator.basic.me.R.color.theme_small_bg_color)
            .marginRes(R.dimen.dimen12).showLastDivider()
            .build()
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {

        return FeedBackListAdapter()
    }

    /**
     * First page load; its doFinally hides the loading view that initWidget puts up.
     */
    override fun initData() {
        super.initData()
        loadFeedbackList()
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        recyclerBinding.root.background =
            ContextCompat.getDrawable(context, R.color.login_register_bg)
        titleBar.visibility = View.VISIBLE
        titleBar.setLeftButton(
            0,
            R.drawable.ic_back_black
        ) {
            finish()
        }
        titleBar.setTitle(R.string.m_string_feedback)
        var addImageView = TextView(this) // the add button: its word (添加) on its picture
        addImageView.setBackgroundResource(R.drawable.ic_add_feedback)
        addImageView.setText(R.string.me_add_feedback)
        addImageView.setTextColor(Color.WHITE)
        addImageView.gravity = Gravity.CENTER
        // viewContent takes FrameLayout params, so the button floats over the list at the
        // bottom-end corner, 100dp up and 18dp in from the right.
        recyclerBinding.viewContent.addView(addImageView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM or Gravity.END
                bottomMargin = SizeUtils.dp2px(100f)
                rightMargin = SizeUtils.dp2px(18f)
            })
        addImageView.onClick {
            // Two gates in order: without a user id the login screen opens; with an id but failing
            // hasPhoneAndId the bind-phone screen opens; only when both pass does the editor open.
            if (UserSession.getInstance().hasUserId()) {
                if (UserSession.getInstance().hasPhoneAndId()) {
                    startActivityForResult(Intent(this@FeedBackListActivity, FeedBackActivity::class.java)) {
                        // Only RESULT_OK triggers a reload; any other result leaves the list as it
                        // is.
                        if (it.resultCode == RESULT_OK) {
                            onRefresh(refreshLayout)
                        }
                    }
                }else {
                    AppNavigator.openBindPhone()
                }

            } else {
                AppNavigator.openLogin(addImageView.context)
            }

        }
        // Stays on screen until a request's doFinally calls hide.
        emptyLoadHelper().showLoading()
    }

    fun loadFeedbackList() {
        val userApi = RetrofitManager.getInstance().create(
            UserApi::class.java
        )
        // Paging comes from the pageNum and pageSize current at call time; the request sends
        // params.map.
        var params = BaseListParam()
        params.pageNum = pageNum
        params.pageSize = pageSize
        // The request runs on the io scheduler and results come back on the main thread, so
        // adapter and refreshLayout are only touched on the UI thread.
        userApi.listFeedback(params.map)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindContext(context))
            .doFinally {
                // doFinally runs after either success or error, so the loader is always cleared;
                // the empty view appears only when the adapter is empty, e.g. a first page that
                // failed or returned no items.
                emptyLoadHelper().hide()
                if (adapter.itemCount == 0) {
                    emptyLoadHelper().showEmpty()
                }
            }
            .subscribe(object : ResultObserver<FeedbackResponse>() {
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    // Ends whichever indicator is running and passes false to mark it as failed;
                    // rows already loaded are kept.
                    if (isRefresh) {
                        refreshLayout.finishRefresh(false)
                    } else {
                        refreshLayout.finishLoadMore(false)
                    }
                    // Falls back to toString() when the exception has no message, so the toast
                    // always has text.
                    val message: CharSequence? = e.message ?: e.toString()
                    ToastUtils.showShort(message)
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: FeedbackResponse) {
                    // A null list changes nothing, and the refresh or load-more indicator is not
                    // finished here.
                    response.list?.let {
                        // Refresh replaces every row with this page; load-more appends, so two
                        // pages of size 10 leave 20 rows.
                        if (isRefresh) {
                            refreshLayout.finishRefresh()
                            adapter.setList(it)
                        } else {
                            refreshLayout.finishLoadMore()
                            (adapter as FeedBackListAdapter).addData(it)
                        }

                    }
                }
            })
    }

    override fun createEmptyLoadHelper(): EmptyLoadHelper {

        // Wraps layContent for the loading and empty states; its retry action calls reload().
        return EmptyLoadHelper.startBuilder()
                .setContentView(recyclerBinding.layContent)
                .setRetryListener { reload() }
                .build()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        var bundle = Bundle()
        // The tapped entry goes to the detail screen as a Parcelable under the key "feedback".
        bundle.putParcelable("feedback", (adapter as FeedBackListAdapter).getItem(position))
        AppNavigator.navigateTo("/me/FeedBackDetailActivity", bundle)
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        loadFeedbackList()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        loadFeedbackList()
    }
}
