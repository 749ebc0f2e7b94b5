/*
 * Binds a recommendation card made of a header and a horizontal strip of short videos. The header
 * shows the card title and either the card's logo image or a theme-coloured text label, and
 * tapping it routes to "/main/styleCardMoreActivity" with the whole card parcelled. The strip is a
 * nested RecyclerView filled with the card's content list through a fresh NewsMultiItemAdapter on
 * each bind. Tapping an entry opens the short-video detail with the full list and the tapped
 * index. The recyclerView field is assigned only in bindData, so setScrollHor has an effect only
 * after the first bind.
 */
package com.dravator.basic.core.holder;

import router.RouterHelper;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import click.guard.AppContext;
import click.guard.ColorUtils2;

import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.NewsListAdapter2;
import app.news.adapter.NewsMultiItemAdapter;

import java.util.ArrayList;
import java.util.List;

import decoration.SpaceItemDecoration2;

public class NewsRecommendVerticalVideoHolder extends NewsCardViewHolder {

    public RecyclerView recyclerView;

    public NewsRecommendVerticalVideoHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }
    /**
     * Scrolls the nested strip horizontally by l pixels, where a positive value moves toward later
     * items. Before any bind the field is null and the call is ignored.
     */
    @Override
    public void setScrollHor(int l){
        if(recyclerView != null){
            recyclerView.scrollBy(l,0);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int pos) {
        super.bindData(holder, data, pos);
        final StyleCardBean styleCard = data.getStyleCardBean();
        // A new adapter and layout manager are built on every bind and replace the ones attached
        // by the previous bind.
        NewsMultiItemAdapter adapter = new NewsMultiItemAdapter(holder.getContext());
        holder.setTextOrHide(R.id.tv_title,data.getStyleCardBean().getTitle());
        final String logo = styleCard.getLogo();
        // A non-empty logo hides the text label and loads the logo image. Otherwise the label
        // shows R.string.small_video on a rounded drawable that uses the theme colour in both
        // colour arguments, with a 4 dp size argument converted to pixels.
        if (!TextUtils.isEmpty(logo)) {
            holder.setViewVisibility(R.id.tv_label, View.GONE);
            holder.setViewVisibility(R.id.iv_subscribe_logo, View.VISIBLE);
            holder.setImage(R.id.iv_subscribe_logo, logo);
        } else {
            holder.setViewVisibility(R.id.tv_label, View.VISIBLE);
            holder.setViewVisibility(R.id.iv_subscribe_logo, View.GONE);
            int themeColorRes = AppThemeInstance.getInstance().getThemeColorRes();
            TextView labelView = (TextView) holder.getView(R.id.tv_label);
            labelView.setText(holder.getContext().getString(R.string.small_video));
            labelView.setBackground(ColorUtils2.createRoundRectDrawable(0, themeColorRes, themeColorRes, SizeUtils.dp2px(4)));
        }
        // The listener is replaced on every bind and captures this bind's card, so a tap always
        // routes with the card currently shown.
        holder.getView(R.id.ll_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (styleCard != null) {
                    RouterHelper.getInstance()
                            .build("/main/styleCardMoreActivity")
                            .withParcelable("styleCardBean", styleCard)
                            .navigation();
                }
            }
        });

        recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        List<NewsItemBean> mDatas = data.getStyleCardBean().getContentList();
        // Item decorations accumulate on a RecyclerView, and this view is reused across binds. The
        // count check adds the spacing only once instead of stacking it on every rebind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration2(holder.context));
        }
        adapter.setItemType(2);
        adapter.resetAndAddAll(true, mDatas);
        adapter.setItemClickListener(new BaseNewsAdapter.ItemClickListener() {
            @Override
            public void itemClick(int pos, Object item, View view) {

                // pos is the index in the nested adapter, which was filled from the same
                // getContentList call. The cast needs that list to be an ArrayList at runtime, or
                // the tap throws ClassCastException.
                AppNavigator.openShortVideoDetail((ArrayList<NewsItemBean>) styleCard.getContentList(), pos, styleCard.getChannelId(), styleCard.getFromChannelName(), false, 10, 1, 4, styleCard.getId());
            }
        });


    }
}
