/*
 * Shows service groups in a left list and the selected group's services in a right list, with the
 * group's name and banner image on top. initBundle reads the groups and the start index.
 * initWidget creates both adapters, shows the chosen group and wires the clicks. Selecting a group
 * refreshes the empty view, banner, service list and title from groupList at the new position, and
 * tapping a service passes that ServiceBean to AppNavigator.handleServiceClick. groupAdapter's
 * selected position is the index that every lookup uses.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.ActivityServiceThemeMoreBinding;

import click.guard.ImageLoader;
import click.guard.DeviceInfoUtils;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.ServiceThemeLeftAdapter;
import app.adapter2.ServiceThemeRightAdapter;

@Route(path = "/main/activity/ServiceThemeMoreActivity")
public class ServiceThemeMoreActivity extends BaseTitleActivity<ActivityServiceThemeMoreBinding> {

    public ServiceThemeLeftAdapter groupAdapter;
    public ServiceThemeRightAdapter programAdapter;
    public List<ServiceBean> serviceList = new ArrayList<>();
    public List<ServiceGroupBean> groupList = new ArrayList<>();
    public int selectedIndex = 0;

    @Override
    public boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            groupList = bundle.getParcelableArrayList("serviceGroupBeanList");
            // getInt gives 0 when "selectIdx" is absent, so the first group is selected by
            // default.
            selectedIndex = bundle.getInt("selectIdx");
        }
        return super.initBundle(bundle);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The adapter is created only once, so the index from the bundle is applied only on first
        // creation.
        if (groupAdapter == null) {
            groupAdapter = new ServiceThemeLeftAdapter();
            groupAdapter.setSelectedPosition(selectedIndex);
            groupAdapter.setList(groupList);
        }
        StatusBarUtils.setTransparent(this);
        DeviceInfoUtils.setupWindow(this);
        titleBar.setVisibility(View.GONE);
        // When no group list arrived, serviceList keeps its empty default and the empty view is
        // shown.
        if (groupList != null) {
            serviceList = groupList.get(groupAdapter.getSelectedPosition()).getServiceList();
        }

        if (programAdapter == null) {
            programAdapter = new ServiceThemeRightAdapter();
        }

        // Type 9 is used for an empty list and type 4 (hidden) for a non-empty one, as in onGroupSelected.
        if (serviceList.isEmpty()) {
            binding.emptyView.setErrorType(9);
        } else {
            binding.emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        programAdapter.setList(serviceList);
        // The left list of groups is recyclerView; the right list of services is
        // recyclerViewProgram.
        binding.recyclerView.setAdapter(groupAdapter);
        binding.recyclerViewProgram.setAdapter(programAdapter);
        if (groupList != null) {
            binding.tvTitle.setText(groupList.get(groupAdapter.getSelectedPosition()).getGroupname());
        }
        binding.ivBack.setOnClickListener(view -> onBackClicked(view));
        if (groupList != null) {
            // The banner is loaded from the selected group's top-background URL, with the same
            // drawable given for both fallback images.
            ImageLoader.loadImageWithPlaceholders(1, this, binding.ivTitleBg, groupList.get(groupAdapter.getSelectedPosition()).getTopBackUrl(),
                    R.drawable.ic_service_recommend_bg, R.drawable.ic_service_recommend_bg);
        }
        groupAdapter.setOnItemClickListener((adapter, view, position) -> onGroupSelected(adapter, view, position));
        programAdapter.setOnItemClickListener((adapter, view, position) -> onServiceClicked(adapter, view, position));
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Every lookup goes through getSelectedPosition after it is set, so all parts show the tapped
     * group. For example, tapping position 2 shows the services, title and banner of
     * groupList.get(2).
     */
    private void onGroupSelected(BaseQuickAdapter adapter, View view, int position) {
        groupAdapter.setSelectedPosition(position);
        if(groupList.get(groupAdapter.getSelectedPosition()).getServiceList().isEmpty()){
            binding.emptyView.setErrorType(9);
        }else {
            binding.emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        ImageLoader.loadImageWithPlaceholders(1, this, binding.ivTitleBg, groupList.get(groupAdapter.getSelectedPosition()).getTopBackUrl(),
                R.drawable.ic_service_recommend_bg, R.drawable.ic_service_recommend_bg);
        programAdapter.setList(groupList.get(groupAdapter.getSelectedPosition()).getServiceList());
        binding.tvTitle.setText(groupList.get(groupAdapter.getSelectedPosition()).getGroupname());
    }

    /**
     * The position indexes the selected group's service list, the same list that programAdapter
     * was given.
     */
    private void onServiceClicked(BaseQuickAdapter adapter, View view, int position) {
        AppNavigator.handleServiceClick(this, groupList.get(groupAdapter.getSelectedPosition()).getServiceList()
                .get(position));
    }
}
