/*
 * Binds a news-list card that shows a header and a horizontal row of recommendation items.
 * bindData fills the header with either a themed text label or a logo image. It then attaches a
 * new CloudRctAdapter holding the card's items to a horizontal RecyclerView. Tapping an item opens
 * a detail page in a mini-app with the item's id, and tapping the card root opens that mini-app.
 * The last bound RecyclerView is kept in a field so setScrollHor can scroll it sideways.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.news.adapter.CloudRctAdapter;
import app.news.adapter.NewsListAdapter2;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CloudRctBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import click.guard.ColorUtils2;

import uniapp.UniAppLauncher;

import java.util.List;

import decoration.SpaceItemDecoration2;

public class CloudRctStyleHolder extends NewsCardViewHolder {

    private RecyclerView recyclerView;

    public CloudRctStyleHolder(NewsListAdapter2 newsListAdapter2) {
        super(newsListAdapter2);
    }

    @Override
    public void setScrollHor(int dx) {
        if (recyclerView != null)
            recyclerView.scrollBy(dx, 0);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean entity, int pos) {
        super.bindData(holder, entity, pos);
        StyleCardBean beans = entity.getStyleCardBean();
        // Returns before any view is touched, so a row with no card or no content list keeps
        // whatever its recycled views last showed.
        if (beans == null || beans.getContentList() == null)
            return;

        String logo = beans.getLogo();
        // With no logo URL the text label is shown instead, over a rounded rectangle built from
        // the app theme color with a 4dp corner radius.
        if (TextUtils.isEmpty(logo)) {
            holder.setViewVisible(R.id.tv_label, true);
            holder.setViewVisible(R.id.iv_service_more_logo, false);
            TextView textView = holder.getView(R.id.tv_label);
            textView.setText(holder.getContext().getString(R.string.cloud_rct));
            int color = AppThemeInstance.getInstance().getThemeColorRes();
            textView.setBackground(ColorUtils2.createRoundRectDrawable(Color.TRANSPARENT, color, color, SizeUtils.dp2px(4.0F)));
        } else {
            holder.setViewVisible(R.id.tv_label, false);
            holder.setViewVisible(R.id.iv_service_more_logo, true);
            holder.setImage(R.id.iv_service_more_logo, logo);
        }
        holder.setText(R.id.tv_service_more_title, beans.getTitle());
        this.recyclerView = holder.getView(R.id.rv_service_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.context, LinearLayoutManager.HORIZONTAL, false));
        // Decorations accumulate on a recycled RecyclerView, so spacing is added only on its first
        // bind; without the check every rebind would widen the gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration2(holder.context));
        }
        BaseQuickAdapter adapter = new CloudRctAdapter();
        List<CloudRctBean> beanList = beans.getCloudRctmentBeans();
        recyclerView.setAdapter(adapter);
        adapter.setList(beanList);
        // The lambda captures this bind's beanList, so position indexes the same list the adapter
        // has just received.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            UniAppLauncher.getInstance().openUniPage(holder.getContext(), "__UNI__7BC1D14", "pages/jobsContent/jobsDetail/jobsDetail?id=" + beanList.get(position).getId());
        });

        holder.getView(R.id.service_style_card_root).setOnClickListener(v -> {
            UniAppLauncher.getInstance().openUniApp(holder.getContext(), "__UNI__7BC1D14");
        });
    }
}
