/*
 * Binds a style card that scrolls a row of items sideways. The header shows either the card's logo
 * image or, when there is no logo, a themed text label whose wording depends on the edition.
 * Tapping an item opens a uni-app detail page with that item's id, and tapping the card root
 * launches the uni-app itself. The RecyclerView from the latest bind is kept in a field so
 * setScrollHor can scroll it from outside.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.MinshengBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import click.guard.ColorUtils2;

import uniapp.UniAppLauncher;

import java.util.List;

import decoration.SpaceItemDecoration2;

import advert.EditionChecks;

import app.news.adapter.MinshengExpressAdapter;
import app.news.adapter.NewsListAdapter2;

public class MinshengExpressStyleHolder extends NewsCardViewHolder {
    /**
     * The row from the most recent bind. It is null before the first bind, and each bind replaces
     * it.
     */
    private RecyclerView recyclerView;

    public MinshengExpressStyleHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void setScrollHor(int dx) {
        // Scrolls the row horizontally by dx pixels. Before the first bind there is no row, and
        // the call does nothing.
        if (recyclerView != null) {
            recyclerView.scrollBy(dx, 0);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        super.bindData(holder, newsItemBean, position);
        StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();
        // Without a style card or its content list, only the base card binding from super applies.
        if (styleCardBean == null || styleCardBean.getContentList() == null) {
            return;
        }
        String logo = styleCardBean.getLogo();
        // With no logo, the text label is shown and the logo view is hidden. With a logo, the
        // reverse happens and the image is loaded from the logo URL.
        if (TextUtils.isEmpty(logo)) {
            holder.setViewVisible(R.id.tv_label, true);
            holder.setViewVisible(R.id.iv_service_more_logo, false);
            TextView tvLable = holder.getView(R.id.tv_label);
            int themeColorRes = AppThemeInstance.getInstance().getThemeColorRes();
            // The label background is built from a transparent colour, the theme colour given
            // twice, and a 4 dp corner radius.
            tvLable.setBackground(ColorUtils2.createRoundRectDrawable(Color.TRANSPARENT, themeColorRes, themeColorRes, SizeUtils.dp2px(4.0F)));
            if (EditionChecks.isEditionHOrG()) {
                tvLable.setText(holder.getContext().getString(R.string.focusing));
            } else {
                tvLable.setText(holder.getContext().getString(R.string.minsheng_express));
            }
        } else {
            holder.setViewVisible(R.id.tv_label, false);
            holder.setViewVisible(R.id.iv_service_more_logo, true);
            holder.setImage(R.id.iv_service_more_logo, logo);
        }
        holder.setTextOrHide(R.id.tv_service_more_title, styleCardBean.getTitle());
        recyclerView = holder.getView(R.id.rv_service_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.context, RecyclerView.HORIZONTAL, false));
        // The same RecyclerView is reused when the view is recycled. Adding the spacing decoration
        // only once stops the gaps from growing with each bind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration2(holder.context));
        }
        final MinshengExpressAdapter minshengExpressAdapter = new MinshengExpressAdapter();
        final List<MinshengBean> minshengBeans = styleCardBean.getMinshengBeans();
        recyclerView.setAdapter(minshengExpressAdapter);
        minshengExpressAdapter.setList(minshengBeans);

        minshengExpressAdapter.setOnItemClickListener((adapter, view, position1) -> {
            // position1 indexes minshengBeans, which is the same list given to the adapter. The
            // item's id goes into the page path as its id query parameter.
            UniAppLauncher.getInstance().openPage(holder.getContext(), "YOUR_UNI_APP_ID", "pages/publishDetail/publishDetail?id=" + minshengBeans.get(position1).getId());
        });
        holder.getView(R.id.service_style_card_root).setOnClickListener(v -> {
            UniAppLauncher.getInstance().launchApp(holder.getContext(), "YOUR_UNI_APP_ID");

        });
    }
}
