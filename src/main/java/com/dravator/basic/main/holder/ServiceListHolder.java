/*
 * Binds one service group as an optional header, holding the group name and a themed side line,
 * above a nested four-column grid of the group's services. Each bind builds a new
 * ServiceChildAdapter wrapped in an LRecyclerViewAdapter and fills it from the group. Tile taps go
 * through ClickGuard to AppNavigator. The recyclerView and adapter fields are overwritten on each
 * bind, so they point at the most recently bound group, while isFirst is shared by every bind this
 * object performs.
 */
package com.dravator.basic.main.holder;

import video.BaseVideoListAdapter;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.ServeFont;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;

import click.guard.ClickGuard;
import click.guard.ColorUtils2;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import app.adapter2.ServiceChildAdapter;
import app.adapter2.ServiceListAdapter;

public class ServiceListHolder extends BaseVideoListAdapter<ServiceListAdapter, XYBaseViewHolder, ServiceGroupBean> {
    public LRecyclerView recyclerView;
    public ServiceChildAdapter adapter;
    /**
     * Cleared by the first bind, which adds the spacing decoration; later binds skip adding
     * another, so decorations do not stack on a RecyclerView that is bound again.
     */
    public boolean isFirst = true;

    public ServiceListHolder(ServiceListAdapter mAdapter) {
        super(mAdapter);
    }


    /**
     * Colours view_line with a new rectangle GradientDrawable filled from the theme's serve
     * list-left-line value; when there is no serve style or the value is empty, the view keeps its
     * existing background.
     */
    private void setThemeColor(XYBaseViewHolder holder) {

        ServeFont serveFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getServe();
        if (serveFont != null) {
            if (!TextUtils.isEmpty(serveFont.getListLeftLine())) {
                GradientDrawable drawableUnselected = new GradientDrawable();
                drawableUnselected.setShape(GradientDrawable.RECTANGLE);
                drawableUnselected.setColor(ColorUtils2.parseColor(serveFont.getListLeftLine()));
                holder.getView(R.id.view_line).setBackground(drawableUnselected);
            }
        }
    }

    @Override
    public void bindData(final XYBaseViewHolder holder, ServiceGroupBean bean, int position) {
        recyclerView = holder.getView(R.id.recyclerview_comment);

        setThemeColor(holder);
        final GridLayoutManager manager = new GridLayoutManager(holder.getContext(), 4);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        //设置item分隔線
        if (isFirst) {
            RecyclerView.ItemDecoration mItemDecoration = new GridSpacingItemDecoration(3, 0, true);
            recyclerView.addItemDecoration(mItemDecoration);
            isFirst = false;
        }
        // A new child adapter on each bind means no services from a group bound earlier carry
        // over; pull-to-refresh and nested scrolling are turned off, so the inner grid handles
        // neither itself.
        adapter = new ServiceChildAdapter(holder.getContext());
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);

        adapter.setItemClickListener((position1, item, view) -> {
            // Rapid repeat taps are dropped before the item is cast to ServiceBean and passed to
            // AppNavigator with the hosting activity.
            if (ClickGuard.isFastClick()) {
                return;
            }
            ServiceBean serviceBean = (ServiceBean) item;
            AppNavigator.navigateToService(holder.getActivity(), serviceBean);
        });

        // An empty group hides the grid, and a non-empty one makes it visible again, which matters
        // when the row view was hidden by an earlier empty group.
        if (bean.getServiceList().isEmpty()) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.resetAndAddAll(true, bean.getServiceList());
        }
        // The cast needs the grid's parent to be a LinearLayout. Without a group name the header
        // is hidden and the grid gets a 10 dp top margin in its place; with a name the header
        // shows and the margin returns to 0.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        if (TextUtils.isEmpty(bean.getGroupname())) {
            holder.getView(R.id.ll_live_hood_view).setVisibility(View.GONE);
            layoutParams.topMargin = ScreenUtils.dip2px(holder.getContext(), 10f);
            recyclerView.setLayoutParams(layoutParams);
        } else {
            holder.getView(R.id.ll_live_hood_view).setVisibility(View.VISIBLE);
            layoutParams.topMargin = 0;
            recyclerView.setLayoutParams(layoutParams);
            holder.setTextOrHide(R.id.tv_item_name, bean.getGroupname());
        }
    }
}
