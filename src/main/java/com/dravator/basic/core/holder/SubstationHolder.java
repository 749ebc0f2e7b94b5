/*
 * Binds a substation card in the news list: a text label or a logo, a title, a "more" link, and a
 * horizontal strip of sub-channels. bindData runs on every bind of a recycled holder. For that
 * reason the strip's decoration, layout manager, adapter and item click handler are set up only
 * the first time and then reused. Each later bind only pushes a rebuilt list into that adapter.
 * The sub-channel that matches the logged-in user's bound street is moved to the front of the
 * list.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.user.BindRankModularData;

import app.local.LocalDataManager;

import auth.UserSession;

import click.guard.DensityUtils;
import click.guard.ColorUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import decoration.SpaceItemDecoration2;

import app.news.adapter.ChannelSubstationAdapter;
import app.news.adapter.NewsListAdapter2;

public class SubstationHolder extends NewsCardViewHolder {

    public SubstationHolder(NewsListAdapter2 adapter2) {
        super(adapter2);
    }

    @Override
    public void bindData(XYBaseViewHolder xyBaseViewHolder, NewsItemBean data, int position) {
        StyleCardBean styleCardBean = data.getStyleCardBean();
        // The content list is only null-checked here. The strip itself is fed from getChannelBeans
        // further down.
        if (styleCardBean == null || styleCardBean.getContentList() == null) {
            return;
        }
        String logoUrl = styleCardBean.getLogo();
        // An empty logo URL falls back to a text label on a rounded background whose fill and
        // stroke use the theme colour. Otherwise the logo image replaces the label.
        if (TextUtils.isEmpty(logoUrl)) {
            xyBaseViewHolder.setViewVisible(R.id.tv_label, true);
            xyBaseViewHolder.setViewVisible(R.id.iv_service_more_logo, false);
            TextView tvLabel = xyBaseViewHolder.getView(R.id.tv_label);
            tvLabel.setText(xyBaseViewHolder.getContext().getString(R.string.substation));
            int themeColor = AppThemeInstance.getInstance().getThemeColorRes();
            Drawable roundedDrawable = ColorUtils2.createRoundRectDrawable(Color.TRANSPARENT, themeColor, themeColor, SizeUtils.dp2px(4.0F));
            tvLabel.setBackground(roundedDrawable);
        } else {
            xyBaseViewHolder.setViewVisible(R.id.tv_label, false);
            xyBaseViewHolder.setViewVisible(R.id.iv_service_more_logo, true);

            xyBaseViewHolder.setImage(R.id.iv_service_more_logo, logoUrl);
        }
        xyBaseViewHolder.setTextOrHide(R.id.tv_service_more_title, styleCardBean.getTitle());
        TextView tvMore = xyBaseViewHolder.getTextView(R.id.tv_more);
        // The click handler reads the card's fields when the tap happens, not when the card is
        // bound.
        tvMore.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("photo_detail_imgsrc", styleCardBean.getHeadImg());
            bundle.putString("channelCode", styleCardBean.getChannelCode());
            bundle.putParcelableArrayList("KEY_DATA", (ArrayList<? extends Parcelable>) styleCardBean.getChannelBeans());
            AppNavigator.navigateTo("/main/SubstationActivity", bundle);
        });
        RecyclerView rvList = xyBaseViewHolder.getView(R.id.rv_service_content);

        // The RecyclerView is reused across binds, so without this count check the 5dp spacing
        // would be added again on every bind.
        if (rvList.getItemDecorationCount() == 0) {
            rvList.addItemDecoration(new SpaceItemDecoration2((int) DensityUtils.dpToPx(5.0F), 0, 0, 0, 0, (int) DensityUtils.dpToPx(5.0F)));
        }
        List<ChannelBean> list = styleCardBean.getChannelBeans();
        // This returns before the adapter is touched, so a strip that was already populated keeps
        // its old items but stays hidden.
        if (list == null || list.isEmpty()) {
            rvList.setVisibility(View.GONE);
            return;
        }
        rvList.setVisibility(View.VISIBLE);
        if (rvList.getLayoutManager() == null) {
            LinearLayoutManager manager = new LinearLayoutManager(xyBaseViewHolder.getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvList.setLayoutManager(manager);
        }
        if (rvList.getAdapter() == null) {
            ChannelSubstationAdapter adapter = new ChannelSubstationAdapter();
            // The listener reads the tapped item from the adapter's current data, so it stays
            // correct after later binds replace the list. Channel type 5 opens through
            // openChannel. Every other type goes to the substation detail screen with the channel
            // passed as a parcelable.
            adapter.setOnItemClickListener((adapter1, view, position1) -> {
                ChannelBean item1 = (ChannelBean) adapter1.getItem(position1);
                if (item1.getChannelType() == 5) {
                    AppNavigator.openChannel(xyBaseViewHolder.getContext(), item1);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("channel", item1);
                    AppNavigator.navigateTo("/main/SubstationDetailActivity", bundle);
                }
            });
            rvList.setAdapter(adapter);
            // The bottom padding is applied together with the adapter, so it is set only once.
            rvList.setPadding(0, 0, 0, SizeUtils.dp2px(10.0F));
        }
        // The id stays at its default when no user is logged in or no street has been saved
        // locally.
        String boundStreetId = "";
        if (UserSession.getInstance().hasUserId()) {
            LocalDataManager localDataManager = new LocalDataManager(xyBaseViewHolder.getContext());
            BindRankModularData boundStreet = localDataManager.getBoundStreet();
            if (boundStreet != null) {
                boundStreetId = boundStreet.getRankModilarId();
            }
        }
        int defaultIndex = -1;
        List<ChannelBean> finalList = new ArrayList<>();
        // Each channel's sub-channels are appended in order into one flat list. A channel with no
        // sub-channel list adds nothing.
        for (ChannelBean channelBean : list) {
            List<ChannelBean> subChannelList = channelBean.getSubChannelList();
            if (subChannelList != null) {
                for (int i = 0; i < subChannelList.size(); i++) {
                    if (TextUtils.equals(boundStreetId, subChannelList.get(i).getId())) {
                        // Because this runs before addAll, finalList.size() is the offset of this
                        // channel's block. If earlier channels contributed 3 entries and the match
                        // is at i = 1, the index is 4.
                        defaultIndex = finalList.size() + i;
                        // The break only leaves the inner loop. A match in a later channel
                        // overwrites defaultIndex, so the last match wins.
                        break;
                    }
                }
                finalList.addAll(subChannelList);
            }
        }
        // A match already at index 0 needs no move. The swap puts the previous first entry at the
        // matched position; nothing is shifted.
        if (defaultIndex > 0) {
            Collections.swap(finalList, defaultIndex, 0);
        }
        ((ChannelSubstationAdapter) rvList.getAdapter()).setList(finalList);
    }

}
