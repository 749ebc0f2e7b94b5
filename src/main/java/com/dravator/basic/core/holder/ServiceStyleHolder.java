/*
 * Binds a service card that holds a horizontally scrolling inner list of service items. The header
 * shows either a theme-coloured text label or the card's logo image. The show type picks a two-row
 * grid or a single-row list, and the matching item decoration. Each bind builds a new inner
 * adapter. The card's RecyclerView is kept so that setScrollHor can scroll it from outside.
 * Tapping an inner item opens that service, and tapping the card root opens the service list
 * screen.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import click.guard.ColorUtils2;

import java.util.List;

import decoration.GridItemDecoration;
import decoration.HorizontalItemDecoration;

import router.RouterHelper;

import app.news.adapter.NewsListAdapter2;
import app.news.adapter.NewsMultiItemAdapter;

public class ServiceStyleHolder extends NewsCardViewHolder {


    public ServiceStyleHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    /**
     * Inner list from the latest bind that got past the null check; null until then.
     */
    private RecyclerView recyclerView;

    /**
     * Scrolls the inner list horizontally by scrollX pixels; does nothing before the first
     * successful bind.
     */
    @Override
    public void setScrollHor(int scrollX) {
        if (recyclerView != null) {
            recyclerView.scrollBy(scrollX, 0);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        super.bindData(holder, newsItemBean, position);
        StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();
        // Without a card or a content list, only the base binding runs, and the recyclerView field
        // keeps its earlier value.
        if (styleCardBean == null || styleCardBean.getContentList() == null) {
            return;
        }
        String logo = styleCardBean.getLogo();
        // With no logo, a text label is shown on a rounded-rectangle drawable with a 4dp radius
        // built from the theme colour and transparency; otherwise the logo image replaces the
        // label.
        if (TextUtils.isEmpty(logo)) {
            holder.setViewVisible(R.id.tv_label, true);
            holder.setViewVisible(R.id.iv_service_more_logo, false);
            TextView serviceBtn = (TextView) holder.getView(R.id.tv_label);
            serviceBtn.setText(holder.getContext().getString(R.string.service));
            int theme = AppThemeInstance.getInstance().getThemeColorRes();
            Drawable drawable = ColorUtils2.createRoundRectDrawable(Color.TRANSPARENT, theme, theme, SizeUtils.dp2px(4.0F));
            serviceBtn.setBackground(drawable);
        } else {
            holder.setViewVisible(R.id.tv_label, false);
            holder.setViewVisible(R.id.iv_service_more_logo, true);
            holder.setImage(R.id.iv_service_more_logo, logo);
        }

        holder.setTextOrHide(R.id.tv_service_more_title, styleCardBean.getTitle());
        recyclerView = (RecyclerView) holder.getView(R.id.rv_service_content);
        NewsMultiItemAdapter adapter = new NewsMultiItemAdapter(holder.getContext());
        // Item type 5 and the show type tag configure how the inner adapter renders its rows.
        adapter.setItemType(5);
        adapter.setTag(styleCardBean.getShowType());
        List<NewsItemBean> serviceBeanList = styleCardBean.getContentList();
        // Show type "4" lays items out in a two-row horizontal grid; any other value, including
        // null, gives a single horizontal row.
        if (TextUtils.equals("4", styleCardBean.getShowType())) {
            GridLayoutManager layoutManager = new GridLayoutManager(holder.getContext(), 2, RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // The decorations are rebuilt only when the first one is not the kind this layout
            // needs. Rebinding a recycled view with the same layout therefore does not stack
            // decorations, while switching layouts clears all the old ones first.
            if (recyclerView.getItemDecorationCount() == 0
                    || !(recyclerView.getItemDecorationAt(0) instanceof GridItemDecoration)) {
                while (recyclerView.getItemDecorationCount() > 0) {
                    recyclerView.removeItemDecorationAt(0);
                }
                GridItemDecoration itemDecoration = new GridItemDecoration(holder.context);
                recyclerView.addItemDecoration(itemDecoration);
            }
            // Bottom padding is 12dp for the grid and 10dp for the single row.
            recyclerView.setPadding(0, 0, 0, SizeUtils.dp2px(12.0F));
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.getContext());
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            if (recyclerView.getItemDecorationCount() == 0
                    || !(recyclerView.getItemDecorationAt(0) instanceof HorizontalItemDecoration)) {
                while (recyclerView.getItemDecorationCount() > 0) {
                    recyclerView.removeItemDecorationAt(0);
                }
                HorizontalItemDecoration itemDecoration = new HorizontalItemDecoration(holder.context);
                recyclerView.addItemDecoration(itemDecoration);
            }
            recyclerView.setPadding(0, 0, 0, SizeUtils.dp2px(10.0F));
        }
        recyclerView.setAdapter(adapter);
        adapter.resetAndAddAll(true, serviceBeanList);
        // Only items that carry a ServiceBean react to a tap.
        adapter.setItemClickListener((index, item, view) -> {
            NewsItemBean item1 = (NewsItemBean) item;
            if (item1.getServiceBean() != null) {
                AppNavigator.handleServiceClick(holder.getActivity(), item1.getServiceBean());
            }
        });
        // A tap on the card root opens the service screen route, passing the whole news item and
        // an animation flag along with open and exit transitions.
        holder.getView(R.id.service_style_card_root).setOnClickListener(view -> {
            RouterHelper.getInstance()
                    .build("/main/activity/ServiceActivity")
                    .withParcelable("newsItemBean", newsItemBean)
                    .withBoolean("isAnimation", true)
                    .withTransition(R.anim.activity_open, R.anim.activity_un_anim)
                    .navigation(holder.getActivity());
        });
    }
}
