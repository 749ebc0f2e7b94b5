/*
 * Shows the first service group as a white header with a horizontal strip of its services, and
 * every later group as a row of the list. The groups arrive under the "serviceList" argument.
 * initData sets groupName from the first group before createGroupHeader reads it for the title, so
 * that order matters. Clicks on header items open the service through AppNavigator.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.base.BaseRecyclerFragment;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.ServiceHeaderAdapter;
import app.adapter2.ServiceThemeAdapter;

import router.RouterHelper;

@Route(path = "/main/ServiceThemeFragment")
public class ServiceThemeFragment extends BaseRecyclerFragment<FragmentBaseRecyclerViewBinding> {

    /**
     * Replaced by the "serviceList" argument, so it can become null; initData checks for that.
     */
    public List<ServiceGroupBean> serviceGroups = new ArrayList<>();
    /**
     * Set in initData and read by createGroupHeader as the header title.
     */
    public String groupName = "";

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (null != getArguments()) {
            serviceGroups = getArguments().getParcelableArrayList("serviceList");
        }
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Dividers are zero-sized and transparent, so rows sit flush against each other.
        return new DividerDecorationBuilder.DividerBuilder(context)
                .sizeResId(R.dimen.dimen0)
                .colorResId(R.color.trans)
                .showLastDivider()
                .build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        // Reuses an existing adapter, so repeated calls return the same instance.
        if (null == adapter) {
            adapter = new ServiceThemeAdapter();
        }
        return adapter;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setHeaderMaxDragRate(0.0F);
        viewBinding.getRoot().setBackgroundColor(ContextCompat.getColor(context, R.color.color_0A38365A));
        if (null != serviceGroups && serviceGroups.size() > 0) {
            ServiceGroupBean serviceGroupBean = serviceGroups.get(0);
            List<ServiceBean> services = serviceGroupBean.getServiceList();
            groupName = serviceGroupBean.getGroupname();
            // A header is added only when none exists, so a repeated initData does not stack
            // headers.
            if (null == adapter.getHeaderLayout()) {
                adapter.addHeaderView(createGroupHeader(services));
            }
            // Four groups give one header and three list rows; a single group gives the header
            // only.
            if (serviceGroups.size() > 1) {
                adapter.setList(serviceGroups.subList(1, serviceGroups.size()));
            }
        }
    }

    public final View createGroupHeader(List<ServiceBean> services) {
        View headView = LayoutInflater.from(context).inflate(R.layout.item_service_theme, null);
        View moreView = headView.findViewById(R.id.tv_more);
        moreView.setVisibility(View.GONE);
        headView.setPadding(0, 0, 0, SizeUtils.dp2px(20));
        headView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        TextView themeTitle = headView.findViewById(R.id.tv_title);
        themeTitle.setPadding(0, SizeUtils.dp2px(9), 0, 0);
        // An empty service list hides cl_root; services must not be null, since size() is called
        // on it.
        if (services.size() == 0) {
            headView.findViewById(R.id.cl_root).setVisibility(View.GONE);
        }
        themeTitle.setText(groupName);
        ServiceHeaderAdapter mServiceHeaderAdapter = new ServiceHeaderAdapter();
        RecyclerView mRecyclerHm = headView.findViewById(R.id.recycler_four);
        mRecyclerHm.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mRecyclerHm.setAdapter(mServiceHeaderAdapter);
        mServiceHeaderAdapter.setList(services);
        mRecyclerHm.setNestedScrollingEnabled(false);
        // The lambda captures this services list, so a click at position 2 opens the third service
        // of the first group.
        mServiceHeaderAdapter.setOnItemClickListener((adapter, view, position) -> onThemeItemClick(services, adapter, view, position));
        return headView;
    }


    private void onThemeItemClick(List services, BaseQuickAdapter adapter, View view, int position) {
        AppNavigator.handleServiceClick(context, (ServiceBean) services.get(position));
    }

    public static ServiceThemeFragment newInstance(ArrayList<ServiceGroupBean> serviceList) {
        return (ServiceThemeFragment) RouterHelper.getInstance().build("/main/ServiceThemeFragment")
                .withParcelableArrayList("serviceList", serviceList)
                .navigation();
    }

}
