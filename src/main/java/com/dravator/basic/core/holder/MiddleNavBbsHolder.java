/*
 * Binds a community-channel row as paged groups of eight channels in a ViewPager2, with a dot
 * indicator when there are two or more pages. getChannelList splits the flat list into pages;
 * bindData gives them to a new pager adapter on each bind and links a CircleNavigator to the
 * pager. Under list style 2 the row root gets a card background and side margins. A null or empty
 * list hides both the pager and the indicator.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.MagicIndicatorBinder;
import com.dravator.basic.core.widget.indicator.CircleNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;

import click.guard.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.news.adapter.ChannelHeaderAdapter;
import app.news.adapter.CommunityChannelPagerAdapter;

/**
 * 中间导航栏 -- > 圈子栏目
 */

public class MiddleNavBbsHolder extends BaseVideoListAdapter<ChannelHeaderAdapter, XYBaseViewHolder
        , ChannelHeaderData> {

    /**
     * 0 means not yet read; it is filled once from the dimension resource on the first styled
     * bind.
     */
    private int horizontalMargin;


    public MiddleNavBbsHolder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    /**
     * An empty list returns an empty page list, because the initial group is never added. Callers
     * must not pass null.
     */
    private List<List<CommunityChannelBean>> getChannelList(List<CommunityChannelBean> datalist) {
        List<List<CommunityChannelBean>> channels = new ArrayList<>();
        //页面分组，每组8个元素
        List<CommunityChannelBean> channelList = new ArrayList<>();
        for (int i = 0; i < datalist.size(); i++) {
            // Every index divisible by 8 starts a new group. For example, 19 channels start groups
            // at 0, 8 and 16, giving pages of 8, 8 and 3.
            if (i % 8 == 0) {
                channelList = new ArrayList<>();
                channels.add(channelList);
            }
            channelList.add(datalist.get(i));
        }
        return channels;
    }

    private void setCardList(XYBaseViewHolder holder) {
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            View viewRoot = holder.getViewOrNull(R.id.rl_item_root);
            if (viewRoot == null) {
                return;
            }
            viewRoot.setBackgroundResource(R.drawable.shape_news_list_card);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewRoot.getLayoutParams();
            if (horizontalMargin == 0) {
                horizontalMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_margin);
            }
            params.leftMargin = params.rightMargin = horizontalMargin;
            viewRoot.setLayoutParams(params);
        }
    }


    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData itemData, int position) {
        setCardList(holder);
        // An unchecked cast: the item data must be a List of CommunityChannelBean or null.
        List<CommunityChannelBean> datalist = ((List<CommunityChannelBean>) itemData.getItemData());
        ViewPager2 viewPager2 = (ViewPager2) holder.findView(R.id.viewPager2_channel);
        // Keeps up to five pages on each side of the current one attached.
        viewPager2.setOffscreenPageLimit(5);
        MagicIndicator indicator = (MagicIndicator) holder.findView(R.id.indicator);
        if (datalist != null && !datalist.isEmpty()) {
            viewPager2.setVisibility(View.VISIBLE);

            List<List<CommunityChannelBean>> channelList = getChannelList(datalist);

            // A new pager adapter is created on every bind rather than updating the old one.
            viewPager2.setAdapter(new CommunityChannelPagerAdapter(channelList));
            // Dots appear only with more than one page. For example, 8 channels make one page and
            // hide the indicator, while 9 make two pages and two dots.
            if (channelList.size() > 1) {
                indicator.setVisibility(View.VISIBLE);

                int circleCount = channelList.size();
                CircleNavigator circleNavigator = new CircleNavigator(holder.getContext());
                circleNavigator.setCircleCount(circleCount);
                // The 4dp radius is converted to pixels for the navigator.
                circleNavigator.setRadius((int) DensityUtils.dpToPx(holder.getContext(), 4));
                circleNavigator.setCircleColor(AppThemeInstance.getInstance().getThemeColorRes());
                circleNavigator.setUnSelectColor(Color.parseColor("#ffdedede"));
                indicator.setNavigator(circleNavigator);
                // The binder keeps the selected dot in step with page changes.
                MagicIndicatorBinder.bindViewPager2(indicator, viewPager2);
            } else {
                indicator.setVisibility(View.GONE);
            }
        } else {
            viewPager2.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
        }
    }
}
