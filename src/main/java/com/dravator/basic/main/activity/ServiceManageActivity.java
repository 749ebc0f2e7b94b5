/*
 * Edits the user's list of common services. A header grid shows the services saved in the local
 * database, which can be reordered by dragging or removed by tapping, above a list of all service
 * groups taken from the bundle. initBundle reads the groups, and initData drops empty groups,
 * fills the list adapter and adds the header once. createHeaderView loads the saved services into
 * serviceList, the list that the header adapter, the drag callback and the save step all share.
 * Saving replaces every stored service row with serviceList in its current order and returns
 * RESULT_OK with "isChange" true.
 */
package com.dravator.basic.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravator.basic.core.base.BaseRecyclerViewActivity;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.ServiceData;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.databinding.ActivityBaseRecyclerViewBinding;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.FlexibleDividerDecoration;

import com.dravator.basic.dao.db.ServiceDao;

import click.guard.SpUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.adapter2.ServiceGroupAdapter;
import app.adapter2.ServiceSecondAdapter;

@Route(path = "/main/ServiceManageActivity")
public class ServiceManageActivity extends BaseRecyclerViewActivity<ActivityBaseRecyclerViewBinding> {

    public List<ServiceGroupBean> groupList = new ArrayList<>();
    public List<ServiceBean> serviceList = new ArrayList<>();
    public ServiceSecondAdapter headerAdapter;
    public ServiceGroupAdapter listAdapter;

    @Override
    public boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            // getParcelableArrayList gives null when the key is absent, and initData checks for
            // that.
            groupList = bundle.getParcelableArrayList("serviceGroupList");
        }
        return super.initBundle(bundle);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // listAdapter is passed as the size provider, so each divider's size comes from that
        // adapter.
        return new DividerDecorationBuilder.DividerBuilder(this).colorResId(R.color.color_f5).sizeProvider(listAdapter).build();

    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // Always returns the same adapter instance, which initData later fills.
        if (listAdapter == null) {
            listAdapter = new ServiceGroupAdapter(true);
        }
        return listAdapter;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // With no group list in the bundle, nothing is listed and no header is added.
        if(null==groupList){
            return;
        }
        // Groups with a null or empty service list are removed through the iterator, so removing
        // inside the loop is allowed. For example, groups with 3, 0 and null services leave only
        // the first.
        Iterator<ServiceGroupBean> serviceGroupBeanIterator = groupList.iterator();
        while (serviceGroupBeanIterator.hasNext()) {
            ServiceGroupBean bean = serviceGroupBeanIterator.next();
            if (bean.getServiceList() == null || bean.getServiceList().isEmpty()) {
                serviceGroupBeanIterator.remove();
            }
        }
        listAdapter.setList(groupList);
        // The header is added only when none exists, so repeated calls neither stack headers nor
        // append the database rows to serviceList a second time.
        if(listAdapter.getHeaderLayout()==null) {
            listAdapter.addHeaderView(createHeaderView());
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
         // Refresh and load-more are turned off and the drag rate is zero, so the refresh layout
         // does not react to pulling.
         titleBar.setVisibility(View.VISIBLE);
        titleBar.setLeftBtnOnlyText(R.string.cancel);
        titleBar.setLeftBtnTextColor(R.color.alpha_60_black);
        titleBar.setLeftBtnOnClickListen(view -> onCancelClicked(view));
        titleBar.setRightBtnOnlyText(R.string.string_save);
        titleBar.setRightBtnOnClickListen(view -> onSaveClicked(view));
        titleBar.setRightBtnTextColor(ContextCompat.getColor(this,R.color.lj_blue));
        titleBar.setTitle(R.string.moreApp);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        rootView.setBackgroundColor(ContextCompat.getColor(this,R.color.login_register_bg));
        refreshLayout.setDragRate(0f);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Closes without saving; nothing is written to the database or to preferences.
     */
    private void onCancelClicked(View view) {
        Intent intent = new Intent();
        intent.putExtra("isChange", false);
        finish();
    }

    private void onSaveClicked(View view) {
        // deleteAll runs before insertAll, so the table ends up holding exactly the beans in
        // serviceList, inserted in list order and each keyed by its bean id. An empty serviceList
        // leaves the table empty. Afterwards the "common_service_key" preference is set to true.
        ServiceDao dao = AppDataBase.getInstance(this).serviceDao();
        dao.deleteAll();
        List<ServiceData> list = new ArrayList<>();
        for (ServiceBean s : serviceList) {
            ServiceData temp = new ServiceData();
            temp.setId(s.getId());
            temp.setServiceBean(s);
            list.add(temp);
        }
        dao.insertAll(list);
        SpUtils.put(context, "common_service_key", true);
        Intent intent = new Intent();
        intent.putExtra("isChange", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Appends the database rows to serviceList, which is why it must run only once, and keeps
     * serviceList unchanged if the DAO is null. It then inflates the header, binds a four-column
     * grid to headerAdapter and attaches drag support.
     */
    public final View createHeaderView() {
        ServiceDao dao = AppDataBase.getInstance(this).serviceDao();
        if (dao != null) {
            List<ServiceData> list = dao.getAll();
            for (ServiceData s : list) {
                serviceList.add(s.getServiceBean());
            }
        }
        View view = LayoutInflater.from(this).inflate(R.layout.item_service_head_view, null);
        headerAdapter = new ServiceSecondAdapter(true, true);
        headerAdapter.setOnItemClickListener((adapter, view1, position) -> onItemRemoved(adapter, view1, position));
        // Only dragging is supported: swipe flags are 0 and onSwiped does nothing.
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int dragFlags = 0;
                // Grid, flexbox and staggered managers allow dragging in all four directions,
                // while a linear list allows only up and down. The header uses a
                // GridLayoutManager, so all four directions apply.
                if (layoutManager instanceof FlexboxLayoutManager || layoutManager instanceof GridLayoutManager ||
                        layoutManager instanceof StaggeredGridLayoutManager) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                            ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                } else {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }

                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder viewHolder1) {
                int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                int toPosition = viewHolder1.getAdapterPosition();//得到目标ViewHolder的position
                // Keeps serviceList in step with the drag. Dragging from 0 to 2 in [A,B,C,D]
                // removes A and inserts it at 2, giving [B,C,A,D]. The adapter is then told about
                // the move, and returning true applies each step of a longer drag.
                ServiceBean bean = serviceList.get(fromPosition);
                //交换位置
                serviceList.remove(fromPosition);
                serviceList.add(toPosition, bean);
                headerAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }

        });
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_comment);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(headerAdapter);
        // Loads serviceList into headerAdapter once the adapter is attached.
        upDataHeaderAdapter();
        // Nested scrolling is off, so the header grid does not pass scroll gestures to the outer
        // list.
        mRecyclerView.setNestedScrollingEnabled(false);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        TextView textView = (TextView) view.findViewById(R.id.tv_manager);
        textView.setVisibility(View.VISIBLE);
        textView.setText("按住拖动调整顺序");
        textView.setTextColor(ContextCompat.getColor(this,R.color.percent40translucentBlack));
        textView.setTextSize(12);
        view.setBackgroundColor(ContextCompat.getColor(this,R.color.color_f5));
        return view;
    }

    /**
     * Returns the live list rather than a copy.
     */
    public List<ServiceBean> getHeaderData() {
        return serviceList;
    }

    /**
     * Replaces the list, but the header does not show it until upDataHeaderAdapter is called.
     */
    public void setHeaderData(List<ServiceBean> data) {
        this.serviceList = data;
    }

    public void upDataHeaderAdapter() {
        headerAdapter.setList(serviceList);
    }

    /**
     * Removes the tapped service from serviceList and reloads the header grid. It also sets
     * groupList on listAdapter again, so the group list is rebound.
     */
    private void onItemRemoved(BaseQuickAdapter adapter, View view, int position) {
        headerAdapter.notifyItemRemoved(position);
        serviceList.remove(position);
        upDataHeaderAdapter();
        listAdapter.setList(groupList);
    }
}
