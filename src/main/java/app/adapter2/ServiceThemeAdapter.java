/*
 * Renders each service group as a card holding a three-column grid of child groups, plus a title
 * and a more link. Tapping a grid cell and tapping the more link both open
 * ServiceThemeMoreActivity with the group's full child list. The two differ only in the selected
 * index they pass along.
 */
package app.adapter2;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceThemeAdapter extends BaseQuickAdapter<ServiceGroupBean, XYBaseViewHolder> {

    public ServiceThemeAdapter() {
        super(R.layout.item_service_theme);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder holder, ServiceGroupBean serviceGroupBean) {

        RecyclerView fourRecycler = holder.getView(R.id.recycler_four);
        // A new layout manager and child adapter are created on every bind, so a recycled card
        // never keeps the previous group's grid.
        fourRecycler.setLayoutManager(new GridLayoutManager(holder.getContext(), 3, RecyclerView.VERTICAL, false));
        // Nested scrolling is off so the grid moves with the outer list instead of scrolling on
        // its own.
        fourRecycler.setNestedScrollingEnabled(false);
        ServiceGroupAdapter2 fourAdapter = new ServiceGroupAdapter2();


        if (serviceGroupBean.getChildGroupList() == null || serviceGroupBean.getChildGroupList().isEmpty()) {
            // A null or empty child list hides the whole card, and the empty child adapter is
            // still attached below.
            holder.getView(R.id.cl_root).setVisibility(View.GONE);
        } else {
            // at most six child groups are shown here
            holder.getView(R.id.cl_root).setVisibility(View.VISIBLE);
            // For example, ten children show the first six, and four children show all four.
            List<ServiceGroupBean> serviceGroupBeans = serviceGroupBean.getChildGroupList().subList(0, Math.min(serviceGroupBean.getChildGroupList().size(), 6));
            fourAdapter.setList(serviceGroupBeans);
        }
        fourRecycler.setAdapter(fourAdapter);

        if (serviceGroupBean.getGroupname() != null) {
            holder.getTextView(R.id.tv_title).setText(serviceGroupBean.getGroupname());
        }

        fourAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped position indexes the first six entries of the same child list, so it also
            // points at that child in the full list sent to the next screen.
            openThemeMoreAt(serviceGroupBean, adapter, view, position);
        });

        holder.getTextView(R.id.tv_more).setOnClickListener(v -> openThemeMore(serviceGroupBean, v));
    }

    public static void openThemeMoreAt(ServiceGroupBean serviceGroupBean, BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("serviceGroupBeanList", (ArrayList<? extends Parcelable>) serviceGroupBean.getChildGroupList());
        bundle.putInt("selectIdx", position);
        AppNavigator.navigateTo("/main/activity/ServiceThemeMoreActivity", bundle);
    }

    public static void openThemeMore(ServiceGroupBean serviceGroupBean, View v) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("serviceGroupBeanList", (ArrayList<? extends Parcelable>) serviceGroupBean.getChildGroupList());
        bundle.putInt("selectIdx", 0);
        AppNavigator.navigateTo("/main/activity/ServiceThemeMoreActivity", bundle);
    }
}
