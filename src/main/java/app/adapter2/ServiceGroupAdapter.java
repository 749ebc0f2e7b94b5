/*
 * Renders service groups, each as a header plus a nested four-column grid of services driven by a
 * new ServiceSecondAdapter on every bind. Outside edit mode a long group is shortened to seven
 * services plus a "more" cell, and tapping that cell shows the full list and sets expandedAll. In
 * edit mode, tapping a service whose add icon is visible appends it to the header list held by
 * ServiceManageActivity, up to a size limit. The adapter also tells a FlexibleDividerDecoration
 * how tall each divider is.
 */
package app.adapter2;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.ServiceManageActivity;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.FlexibleDividerDecoration;

import advert.EditionChecks;
import click.guard.ClickGuard;
import click.guard.DensityUtils;
import click.guard.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class ServiceGroupAdapter extends BaseQuickAdapter<ServiceGroupBean, XYBaseViewHolder> implements FlexibleDividerDecoration.SizeProvider {

    /**
     * Id given to the synthetic "more" cell. It equals ServiceSecondAdapter.tag, which is how that
     * adapter knows to draw the more icon and label.
     */
    public static final String MORE_ID = "more";
    /**
     * Shared by the whole adapter, not kept per group: once set, every group bound afterwards
     * shows its whole service list.
     */
    public boolean expandedAll = false;
    /**
     * Passed to each child adapter as its add mode, which makes it show add icons and requires the
     * host activity to be ServiceManageActivity.
     */
    public boolean editMode;

    public ServiceGroupAdapter(boolean editMode) {
        super(R.layout.item_service_first);
        this.editMode = editMode;
    }

    @Override
    public int dividerSize(int position, RecyclerView parent) {
        // No gap above the first group; every later group gets 5dp converted to pixels and
        // truncated to int.
        if (position == 0) {
            return 0;
        }
        return (int) DensityUtils.dp2px(getContext(), 5);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, ServiceGroupBean item) {
        RecyclerView listView = helper.getView(R.id.recyclerview_comment);
        // The child adapter is created with its own edit flag false, so it draws add icons rather
        // than delete icons.
        ServiceSecondAdapter serviceSecondAdapter = new ServiceSecondAdapter(editMode, false);
        GridLayoutManager horizontalLayoutManager
                = new GridLayoutManager(helper.getContext(), 4);
        // Works on a copy, so trimming and the added "more" cell never change the group's own
        // service list.
        List<ServiceBean> data = new ArrayList<>();
        if (item.getServiceList() != null) {
            data.addAll(item.getServiceList());
        }
        // 非编辑模式下超过 8 个时只显示 7 个加一个“更多”入口
        if (!editMode && data.size() > 8) {
            // For example, a group of 10 becomes services 0..6 plus the more cell, which is 8
            // cells or two grid rows of 4. A group of exactly 8 stays whole because the test is
            // strictly greater.
            if (serviceSecondAdapter.isEditMode()) {
                data = data.subList(0, 8);
            } else {
                data = data.subList(0, 7);
                // add on the subList view inserts into the backing copy at index 7, so the view
                // then holds exactly 8 cells.
                data.add(new ServiceBean(MORE_ID));
            }
        }
        listView.setLayoutManager(horizontalLayoutManager);
        listView.setAdapter(serviceSecondAdapter);
        listView.setNestedScrollingEnabled(false);
        // An empty group hides its grid entirely.
        if (data.isEmpty()) {
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
            // With expandedAll set, the group's own list is shown instead of the trimmed copy.
            if (expandedAll) {
                serviceSecondAdapter.setList(item.getServiceList());
            } else {
                serviceSecondAdapter.setList(data);
            }
        }
        // Groups without a name drop their header row.
        if (TextUtils.isEmpty(item.getGroupname())) {
            helper.getView(R.id.ll_header_view).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_header_view).setVisibility(View.VISIBLE);
            helper.setTextOrHide(R.id.tv_item_name, item.getGroupname());
        }

        // The listener is set again on each bind and captures this row's holder and group.
        serviceSecondAdapter.setOnItemClickListener((adapter, view, position) -> handleItemClick(helper, item, serviceSecondAdapter, adapter, view, position));
    }

    private void handleItemClick(XYBaseViewHolder helper, ServiceGroupBean item,
                                 ServiceSecondAdapter serviceSecondAdapter,
                                 BaseQuickAdapter adapter, View view, int position) {
        // Taps in quick succession are ignored.
        if (ClickGuard.isFastClick()) {
            return;
        }
        // In edit mode only cells whose add icon is visible can be added; ServiceSecondAdapter
        // hides that icon for services already in the header.
        if (editMode && view.findViewById(R.id.iv_add_img).getVisibility() == View.VISIBLE) {
            ServiceManageActivity activity = (ServiceManageActivity) helper.getActivity();
            List<ServiceBean> serviceBeans = activity.getHeaderData();
            // The header holds at most 8 services, or 12 in the extended edition. At the limit a
            // toast reports the maximum instead of adding.
            int maxHeaderSize = 8;
            if (EditionChecks.isExtendedEdition()) {
                maxHeaderSize = 12;
            }
            if (serviceBeans.size() < maxHeaderSize) {
                // The service is taken from the group's full list at the tapped position. The cell
                // is then redrawn so its add icon hides, and the activity's header list is stored
                // and refreshed.
                serviceBeans.add((ServiceBean) item.getServiceList().get(position));
                serviceSecondAdapter.notifyItemChanged(position);
                activity.setHeaderData(serviceBeans);
                activity.upDataHeaderAdapter();
            } else {
                ToastUtils2.show("最多只能添加" + maxHeaderSize + "个应用");
            }
        } else {
            ServiceBean serviceBean = (ServiceBean) adapter.getItem(position);
            // Outside the add path, the "more" cell expands this group's grid in place, and any
            // other cell opens the service through AppNavigator.
            if (serviceBean.getId().equals(MORE_ID)) {
                serviceSecondAdapter.setList(item.getServiceList());
                expandedAll = true;
            } else {
                AppNavigator.handleServiceClick(helper.getActivity(), serviceBean);
            }
        }
    }

}
