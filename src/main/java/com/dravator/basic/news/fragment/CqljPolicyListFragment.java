/*
 * Shows one paged, pull-to-refresh list of policy entries for a single label. getInstance puts the
 * label in the arguments; initData reads it back and starts a refresh. Refresh and load-more both
 * ask the presenter for the current page of that label. handleList then replaces or appends rows
 * according to isRefresh, while handleError ends both spinners and shows the message. Tapping a
 * row opens a web page built from the item's id and its creation date.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.base.BaseSmartRefreshFragment;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.UrlParamUtils;
import com.dravator.basic.dao.model.response.news.CqljPolicyBean;
import com.dravator.basic.dao.presenter.main.CqljPolicyPresenter;
import com.dravator.basic.dao.wrapper.main.CqljPolicyWrapper;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder;

import click.guard.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.news.adapter.PolicyListAdapter;

public class CqljPolicyListFragment extends BaseSmartRefreshFragment<CqljPolicyPresenter> implements CqljPolicyWrapper.View {

    /**
     * Holds "" until initData replaces it with the argument; getString gives null if that argument
     * is absent.
     */
    public String label = "";

    public static CqljPolicyListFragment getInstance(String label) {
        CqljPolicyListFragment fragment = new CqljPolicyListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("label", label);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        label = getArguments().getString("label");
        // The first page loads here rather than waiting for a user pull.
        onRefresh();
    }

    @Override
    public void setPresenter(CqljPolicyWrapper.Presenter presenter) {
        this.presenter = (CqljPolicyPresenter) presenter;
    }

    @Override
    public void handleError(boolean isNetworkError, String requestName, int errorCode, String errorMsg) {
        // Both are ended because the same error path serves refresh and load-more.
        refreshHelper.finishRefresh();
        refreshHelper.finishLoadMore();
        ToastUtils2.show(errorMsg);
    }

    @Override
    public void handleList(List<CqljPolicyBean> items) {
        refreshHelper.finishRefresh();
        refreshHelper.finishLoadMore();
        hideEmptyLayout();
        // For non-empty results, a refresh replaces all rows and a load-more appends after the
        // current ones.
        if (items != null && !items.isEmpty()) {
            if (isRefresh) {
                adapter.setList(items);
            } else {
                adapter.addData(items);
            }
        } else if (isRefresh) {
            adapter.setList(new ArrayList<>());
            if (adapter.getItemCount() == 0) {
                showNoContent();
            }
        }
    }

    @Override
    public void handleLabel(List items) {
        CqljPolicyWrapper.View.super.handleLabel(items);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Divider 0.5dp thick, with side margins from dimen20.
        return new DividerDecorationBuilder.DividerBuilder(getContext())
                .marginResId(R.dimen.dimen20)
                .colorResId(R.color.theme_small_bg_color)
                .sizeResId(R.dimen.dimen0_5)
                .build();
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new PolicyListAdapter();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        CqljPolicyBean item = (CqljPolicyBean) adapter.getData().get(position);
        // The item's time string is parsed and rewritten as yyyy/MM/dd for the page's time
        // parameter.
        String time = TimeUtils.date2String(TimeUtils.string2Date(item.getCreateTime()), "yyyy/MM/dd");
        Map<String, Object> params = new HashMap<>();
        params.put("id", item.getId());
        params.put("time", time);
        // id and time are appended as query parameters by UrlParamUtils before the page is opened.
        String url = UrlParamUtils.appendParams("https://h5.news.example/statics/h5-lemma/index.html#/pages/policy/policy", params);
        AppNavigator.openAdvertUrl(requireContext(), url);
    }

    @Override
    public void onRefresh() {
        // super runs first, so the request sends pageNum as the base class leaves it; onLoadMore
        // follows the same order.
        super.onRefresh();
        presenter.requestList(pageNum, label);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        presenter.requestList(pageNum, label);
    }
}
